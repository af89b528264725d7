/*
 * Builds a UI Workout from a remote alternate task workout response. Pillar, equipment and
 * body-part values go through injected mappers, while the response's action variant decides the
 * workout id, button texts, settings and exercise list. Nullable strings fall back to empty text,
 * nullable flags to false and the assignment id to 0, so the Workout never gets nulls for those
 * fields.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.local.Pillar
import com.norvorio.programenginesdk.data.model.local.Workout
import com.norvorio.programenginesdk.data.model.remote.BodyPart
import com.norvorio.programenginesdk.data.model.remote.Equipment
import com.norvorio.programenginesdk.data.model.remote.PillarRemote
import com.norvorio.programenginesdk.data.model.remote.TaskWorkoutAlternateResponse
import com.norvorio.programenginesdk.data.model.remote.TaskWorkoutResponse
import javax.inject.Inject

/**
 * Maps [TaskWorkoutAlternateResponse] to the UI [Workout] model.
 */
class TaskWorkoutAlternateMapper @Inject constructor(
    private val pillarBadgeMapper: Mapper<PillarRemote, Pillar>,
    private val equipmentListMapper: NullableInputListMapper<Equipment, String>,
    private val bodyPartListMapper: NullableInputListMapper<BodyPart, String>
) : Mapper<TaskWorkoutAlternateResponse, Workout> {

    /**
     * Reads each value once from the input with no shared state, so repeated calls on the same
     * input give equal results. Only a WorkoutAf action supplies trainingWorkoutId; a smart action
     * or any other action gives 0. Both isComplete and isCompleted come from the same isCompleted
     * flag, and posterDescription is always empty.
     */
    override fun map(input: TaskWorkoutAlternateResponse): Workout {
        // The workoutData branch flattens all sections into one list in section order. Each
        // exercise goes through a new WorkoutPreviewExerciseMapper made with its section's name.
        // For example, sections with 2 and 3 exercises give 5 items, and a section with null
        // exercises adds none. Null sections, or an action that is neither variant, leave
        // workoutData null, and smartSettings follows the same null rule.
        return Workout(
            taskId = input.id,
            brandUserId = input.brandUserId,
            memberId = input.memberId,
            trainingWorkoutId = when (val wa = input.action) {
                is TaskWorkoutResponse.WorkoutAf -> wa.workoutAf?.actionId ?: 0
                else -> 0
            },
            badge = pillarBadgeMapper.map(input.pillar),
            videoUri = input.videoUrl,
            posterUrl = input.posterUrl,
            posterDescription = "",
            graphicUrl = input.graphicUrl,
            graphicUrlDetails = input.graphicUrlDetails,
            title = input.name ?: "",
            creator = input.creatorName ?: "",
            creatorAvatarUrl = input.creatorAvatar,
            recommender = input.coachName ?: "",
            recommenderAvatarUrl = input.coachAvatar,
            duration = input.duration,
            intensity = input.intensity,
            location = input.location,
            startTime = input.startStr,
            orderText = input.orderText ?: "",
            isComplete = input.isCompleted ?: false,
            isManuallyCompleted = input.isManuallyCompleted ?: false,
            equipment = equipmentListMapper.map(input.equipment),
            buttonText = when (val wa = input.action) {
                is TaskWorkoutResponse.WorkoutAf -> wa.workoutAf?.ctaPendingText ?: ""
                is TaskWorkoutResponse.WorkoutSmartAction -> wa.workoutSmart?.ctaPendingText ?: ""
                else -> ""
            },
            buttonTextAlt = when (val wa = input.action) {
                is TaskWorkoutResponse.WorkoutAf -> wa.workoutAf?.ctaCompleteText ?: ""
                is TaskWorkoutResponse.WorkoutSmartAction -> wa.workoutSmart?.ctaCompleteText ?: ""
                else -> ""
            },
            buttonTextClose = when (val wa = input.action) {
                is TaskWorkoutResponse.WorkoutAf -> wa.workoutAf?.ctaCloseText ?: ""
                is TaskWorkoutResponse.WorkoutSmartAction -> wa.workoutSmart?.ctaCloseText ?: ""
                else -> ""
            },
            programId = input.programId,
            programName = input.programName ?: "",
            assignmentId = input.assignmentId ?: 0,
            isStarted = input.isStarted ?: false,
            isCompleted = input.isCompleted ?: false,
            workoutType = input.workoutType ?: "",
            workoutBodyParts = bodyPartListMapper.map(input.workoutBodyParts),
            smartSettings = when (val wa = input.action) {
                is TaskWorkoutResponse.WorkoutSmartAction -> wa.workoutSmart?.settings
                is TaskWorkoutResponse.WorkoutAf -> wa.workoutAf?.settings
                else -> null
            },
            workoutData = when (val wa = input.action) {
                is TaskWorkoutResponse.WorkoutSmartAction -> wa.workoutSmart?.sections?.flatMap { section ->
                    section.exercises?.map { exercise ->
                        WorkoutPreviewExerciseMapper(section.name).map(exercise)
                    } ?: emptyList()
                }
                is TaskWorkoutResponse.WorkoutAf -> wa.workoutAf?.sections?.flatMap { section ->
                    section.exercises?.map { exercise ->
                        WorkoutPreviewExerciseMapper(section.name).map(exercise)
                    } ?: emptyList()
                }
                else -> null
            },
        )
    }
}
