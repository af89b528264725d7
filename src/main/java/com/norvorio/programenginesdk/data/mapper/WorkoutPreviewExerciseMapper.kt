/*
 * Turns one remote exercise preview into the local ExerciseData, stamping it with a section name
 * and converting each of its sets to SetData. Null id, name, description and set list become empty
 * values, other fields are copied as given, and the set side is parsed through SetSide.fromString.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.local.ExerciseData
import com.norvorio.programenginesdk.data.model.local.SetData
import com.norvorio.programenginesdk.data.model.local.SetSide
import com.norvorio.programenginesdk.data.model.remote.ExercisePreview

/**
 * Callers here construct one per exercise, passing that exercise's section name, which is fixed at
 * construction.
 */
class WorkoutPreviewExerciseMapper(
    private val sectionName: String,
) : Mapper<ExercisePreview, ExerciseData> {
    override fun map(input: ExercisePreview): ExerciseData {
        return ExerciseData(
            input.id.orEmpty(),
            input.name.orEmpty(),
            input.description.orEmpty(),
            sectionName,
            input.poster,
            input.demoMp4,
            input.totalSeconds,
            input.sets.orEmpty().map { set ->
                val restTarget = set.restTarget
                // Both values are read into locals so the null checks below can smart-cast them;
                // rest 45 with restTarget 60 keeps 45.
                val rest = set.rest
                SetData(
                    set.id,
                    set.setLabel,
                    set.setPosition,
                    set.subtitle,
                    SetSide.fromString(set.side),
                    if (restTarget != null && rest != null) {
                        // The rest performed is the rest taken, as recorded.
                        rest
                    } else {
                        // If either value is missing, the rest is left null rather than defaulted.
                        null
                    },
                    set.restTarget,
                    set.seconds,
                    set.reps,
                    set.distanceNumber,
                    set.distance,
                    set.distanceUnits,
                    set.resistNumber,
                    set.resistance,
                    set.resistUnits,
                    set.resistString,
                    set.speedNumber,
                    set.speedString,
                    set.speedUnits,
                    set.bikePosition,
                    set.completedInt,
                    set.incline,
                )
            },
            input.altLabel,
            input.setCount,
        )
    }
}
