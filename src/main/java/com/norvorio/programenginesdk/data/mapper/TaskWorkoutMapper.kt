/*
 * Converts a remote task workout response into the local Workout model, substituting empty
 * strings, zero or false where the response leaves values null. The response's action decides a
 * group of fields: the smart-action and WorkoutAf variants each supply call-to-action texts, a
 * build token, settings and sectioned exercise previews, while any other action leaves them empty
 * or null. Pillar, equipment, body part and alternative-workout conversions go to injected
 * mappers.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.local.Pillar
import com.norvorio.programenginesdk.data.model.local.Workout
import com.norvorio.programenginesdk.data.model.remote.BodyPart
import com.norvorio.programenginesdk.data.model.remote.Equipment
import com.norvorio.programenginesdk.data.model.remote.PillarRemote
import com.norvorio.programenginesdk.data.model.remote.TaskWorkoutAlternateResponse
import com.norvorio.programenginesdk.data.model.remote.TaskWorkoutResponse
import com.norvorio.programenginesdk.data.model.remote.TaskWorkoutResponse.WorkoutAf
import com.norvorio.programenginesdk.data.model.remote.TaskWorkoutResponse.WorkoutSmartAction
import javax.inject.Inject

/**
 * Holds only the injected mappers and no per-call state, so one instance can map any number of
 * responses.
 */
class TaskWorkoutMapper @Inject constructor(
    private val pillarBadgeMapper: Mapper<PillarRemote, Pillar>,
    private val equipmentListMapper: NullableInputListMapper<Equipment, String>,
    private val bodyPartListMapper: NullableInputListMapper<
            BodyPart,
            String,
            >,
    private val alternativeWorkoutListMapper: NullableInputListMapper<
            TaskWorkoutAlternateResponse,
            Workout,
            >,
) : Mapper<TaskWorkoutResponse, Workout> {

    /**
     * Builds the Workout in a single constructor call; every value comes from the input or the
     * delegated mappers.
     */
    override fun map(
        input: TaskWorkoutResponse,
    ): Workout {

        // Reading action once into a local val lets each when branch below smart-cast it to
        // WorkoutAf or WorkoutSmartAction and reach that variant's nested object.
        val action = input.action
        val isSmartAction =
            action is WorkoutSmartAction

        // Unlike the list mappers, this mapper takes a non-null PillarRemote.
        val pillar =
            pillarBadgeMapper.map(input.pillar)

        // Arguments are positional up to workoutData, so their order must match the Workout
        // constructor exactly; inserting one shifts every later value. When the variant or its
        // nested object is missing, actionId falls back to 0, CTA texts to empty, buildToken and
        // settings to null. Preview sections are flattened in order, each exercise tagged with its
        // section name: Warm-up with two exercises and Main with one give three ExerciseData, the
        // first two labelled Warm-up. A section with null exercises adds nothing, while null
        // sections leave workoutData null.
        return Workout(
            input.id,
            input.brandUserId,
            input.memberId,
            isSmartAction,

            when (action) {
                is WorkoutAf ->
                    action.workoutAf?.actionId ?: 0
                else -> 0
            },

            pillar,

            input.videoUrl,
            input.posterUrl,
            "",

            input.graphicUrl,
            input.graphicUrlDetails,

            input.name.orEmpty(),

            when {

                // A smart action with a known id gets no description; otherwise an empty
                // description becomes null, so callers never see an empty string here. The
                // body-part focus that follows does the reverse: an empty string for smart
                // actions, null for all others.
                action is WorkoutSmartAction && input.id != null ->
                    null

                else ->
                    input.description
                        .takeIf { !it.isNullOrEmpty() }
            },

            when (action) {

                is WorkoutSmartAction ->
                    action.workoutSmart?.settings?.bodypartFocus.orEmpty()

                else ->
                    null
            },

            input.creatorName.orEmpty(),
            input.creatorAvatar,

            input.coachName.orEmpty(),
            input.coachAvatar,

            "",

            input.duration,
            input.intensity,

            input.location,
            input.startStr,

            input.orderText.orEmpty(),

            input.isCompleted == true,
            input.isManuallyCompleted == true,
            input.completedInt,

            // Equipment
            equipmentListMapper.map(input.equipment),

            // ACTIONS
            when (action) {
                is WorkoutAf ->
                    action.workoutAf?.ctaPendingText.orEmpty()
                is WorkoutSmartAction ->
                    action.workoutSmart?.ctaPendingText.orEmpty()
                else -> ""
            },

            when (action) {
                is WorkoutAf ->
                    action.workoutAf?.ctaCompleteText.orEmpty()
                is WorkoutSmartAction ->
                    action.workoutSmart?.ctaCompleteText.orEmpty()
                else -> ""
            },

            when (action) {
                is WorkoutAf ->
                    action.workoutAf?.ctaCloseText.orEmpty()
                is WorkoutSmartAction ->
                    action.workoutSmart?.ctaCloseText.orEmpty()
                else -> ""
            },

            input.programId,
            input.programName.orEmpty(),
            input.assignmentId ?: 0,

            input.isStarted == true,
            input.isNoEditing == true,
            input.isNoRepeating == true,
            input.isCompleted == true,

            input.workoutType.orEmpty(),
            bodyPartListMapper.map(input.workoutBodyParts),

            when (action) {

                is WorkoutSmartAction ->
                    action.workoutSmart?.buildToken

                is WorkoutAf ->
                    action.workoutAf?.buildToken

                else -> null
            },

            // Exercise previews of all sections, flattened in order
            workoutData =
                when (action) {

                    is WorkoutSmartAction ->
                        action.workoutSmart?.sections
                            ?.flatMap { section ->
                                section.exercises.orEmpty().map { exercise ->
                                    WorkoutPreviewExerciseMapper(section.name).map(exercise)
                                }
                            }

                    is WorkoutAf ->
                        action.workoutAf?.sections
                            ?.flatMap { section ->
                                section.exercises.orEmpty().map { exercise ->
                                    WorkoutPreviewExerciseMapper(section.name).map(exercise)
                                }
                            }

                    else -> null
                },

            smartSettings = when (action) {

                is WorkoutSmartAction ->
                    action.workoutSmart?.settings

                is WorkoutAf ->
                    action.workoutAf?.settings

                else -> null
            },

            alternativeWorkouts =
                alternativeWorkoutListMapper.map(input.alternateWorkouts),

            summary = input.summary,

            isLiked = input.isLiked,
        )
    }
}
