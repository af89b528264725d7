/*
 * Holds one prebuilt composable lambda that draws ExerciseSection for Cardio with the completed
 * options, 16 dp horizontal padding and fixed literal arguments.
 */
package com.dordarix.ui.workout

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dordarix.data.model.local.ExerciseType
import com.dordarix.data.model.local.exerciseCompletedOptions

/**
 * As an object, it builds the lambda once and every caller shares it.
 */
object ExerciseSectionSingletons {
    // Sample exercise section for a cardio exercise with the completed options.
    internal val lambda1: @Composable () -> Unit = {
        ExerciseSection(
            Modifier.padding(horizontal = 16.dp),
            exerciseCompletedOptions,
            ExerciseType.Cardio,
            "0",
            null,
            ""
        )
    }
}
