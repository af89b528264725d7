/*
 * Converts a remote workouts preview response into WorkoutData, gathering the exercises of all
 * sections into one ordered list and filling missing notes, poster and coach fields with empty
 * strings. Intensity and workout type are parsed from strings, and equipment goes through the
 * injected mapper.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.local.CoachData
import com.norvorio.programenginesdk.data.model.local.ExerciseData
import com.norvorio.programenginesdk.data.model.local.IntensityType
import com.norvorio.programenginesdk.data.model.local.WorkoutData
import com.norvorio.programenginesdk.data.model.local.WorkoutType
import com.norvorio.programenginesdk.data.model.remote.Equipment
import com.norvorio.programenginesdk.data.model.remote.WorkoutsPreviewResponse
import javax.inject.Inject

class WorkoutsPreviewMapper @Inject constructor(
    private val equipmentListMapper:
    NullableInputListMapper<Equipment, String>,
) : Mapper<WorkoutsPreviewResponse, WorkoutData> {
    override fun map(input: WorkoutsPreviewResponse): WorkoutData {
        val exerciseData =
            mutableListOf<ExerciseData>()
        // Sections and exercises are walked in response order; null sections or exercise lists add
        // nothing, so exerciseData ends up empty rather than null.
        input.sections?.forEach { section ->
            section.exercises?.forEach { exerciseItem ->
                val exercise =
                    WorkoutPreviewExerciseMapper(
                        section.name,
                    ).map(exerciseItem)
                exerciseData.add(exercise)
            }
        }

        // The poster fills two consecutive positions, both empty when it is null.
        return WorkoutData(
            input.id,
            input.buildToken,
            input.name,
            input.description,
            input.notes.orEmpty(),
            input.poster.orEmpty(),
            input.poster.orEmpty(),
            CoachData(
                input.coachName.orEmpty(),
                input.coachAvatar.orEmpty(),
            ),
            IntensityType.fromString(
                input.intensityMod,
            ),
            exerciseData,
            WorkoutType.fromString(
                input.workoutType,
            ),
            equipmentListMapper.map(input.equipmentList),
            input.durationSeconds,
            input.bodypartFocus.orEmpty(),
            input.intensity,
        )
    }
}
