package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TaskWorkoutResponse(
    val action: Action,
) {
    /**
     * Decoding picks the subtype by matching the JSON class discriminator to each subclass's
     * SerialName, so "workout_smart" selects WorkoutSmartAction.
     */
    @Serializable
    sealed class Action

    // Action carrying a "smart" workout payload.
    @Serializable
    @SerialName("workout_smart")
    data class WorkoutSmartAction(
        @SerialName("workout_smart")
        val workoutSmart: WorkoutSmart?,
    ) : Action() {

        /**
         * Fields with defaults may be absent from the JSON. The two CTA texts have no default, so
         * their keys must be present, even if null.
         */
        @Serializable
        data class WorkoutSmart(
            @SerialName("cta_complete_text")
            val ctaCompleteText: String?,
            @SerialName("cta_pending_text")
            val ctaPendingText: String?,
            @SerialName("workout_settings")
            val settings: WorkoutSettings? = null,
            @SerialName("cta_close_text")
            val ctaCloseText: String? = null,
            @SerialName("build_token")
            val buildToken: String? = null,
            val sections: List<SectionPreview>? = null,
        )
    }
}
