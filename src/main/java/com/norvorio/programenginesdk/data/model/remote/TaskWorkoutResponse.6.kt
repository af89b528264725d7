package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TaskWorkoutResponse {

    /**
     * The serial name "workout_af" is the type discriminator polymorphic decoding matches when
     * this is read as an Action.
     */
    @SerialName("workout_af")
    @Serializable
    data class WorkoutAf(
        // Resolves to the nested WorkoutAf payload class below
        val workoutAf: WorkoutAf,
    ) : Action() {

        /**
         * By default, the first three keys must be present in the JSON, though they may be null.
         * The defaulted fields become null when absent.
         */
        @Serializable
        data class WorkoutAf(
            @SerialName("action_id")
            val actionId: Int?,
            @SerialName("cta_complete_text")
            val ctaCompleteText: String?,
            @SerialName("cta_pending_text")
            val ctaPendingText: String?,
            @SerialName("cta_close_text")
            val ctaCloseText: String? = null,
            @SerialName("workout_settings")
            val settings: WorkoutSettings? = null,
            @SerialName("sections")
            val sections: List<SectionPreview>? = null,
            @SerialName("build_token")
            val buildToken: String? = null
        )
    }


    @Serializable
    data class WorkoutSettings(
        var repeatWorkoutId: Int? = null,
        var isCreatingTask: Boolean? = null,
        var memberId: Int? = null,
        var regionIdent: String? = null,
        var ctaPendingText: String? = null,
        var ctaCompleteText: String? = null,
        val ctaCloseText: String? = null,
        var isUsingSections: Boolean? = null,
        val companyTaskId: Int? = null,
        val companyWorkoutId: Int? = null,
        val companyUserId: String? = null,
        val isStarted: Boolean? = null,
        val workoutId: Int? = null,
        val companyCoachId: String? = null,
        val coachName: String? = null,
        val coachAvatar: String? = null,
        val bodypartFocus: String? = null,
        var durationSeconds: Int? = null,
        val equipment: String? = null,
        val selectedEquipment: String? = null,
        val name: String? = null,
        val programIdent: String? = null,
        val streamId: Int? = null,
        val workoutType: String? = null,
        val intensityMod: String? = null,
        var intensity: Int? = null,
        var assignmentId: Int? = null,
        var buildToken: String? = null,
        var creatorAvatar: String? = null,
        var creatorName: String? = null,
    )
}
