/*
 * Draws a workout as a vertical timeline: exercises are grouped by their section name, and each
 * group gets a PreviewSet row followed by one PreviewExercise row per exercise. The badge is
 * passed to every PreviewSet and also tints the closing ring, while the smart-workout flag and
 * video callback go to every exercise row. Nothing inside the Column is drawn when workoutData is
 * null.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.norvorio.programenginesdk.data.model.local.ExerciseData
import com.norvorio.programenginesdk.data.model.local.Workout
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.sdkColors

@Composable
fun WorkoutPreview(
    modifier: Modifier = Modifier,
    workout: Workout,
    isDisableSmartWorkouts: Boolean,
    onVideoClick: (ExerciseData) -> Unit
){
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // groupBy keeps the order in which each sectionName first appears, and it merges exercises
        // that share a name even if they are not adjacent. For example, names A, B, A give section
        // A with two exercises, then section B.
        workout.workoutData?.groupBy { it.sectionName }?.let {
            it.entries.forEachIndexed { sectionIndex, section ->
                PreviewSet(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max)
                        .padding(top = 4.dp, bottom = 8.dp),
                    section.key,
                    workout.badge
                )
                // exerciseIndex restarts at zero for each group, so isFirstBlock is true only for
                // the first exercise of every section.
                section.value.forEachIndexed { exerciseIndex, exerciseItem ->

                    PreviewExercise(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Max),
                        exercise = exerciseItem,
                        isFirstBlock = exerciseIndex == 0,
                        isDisableSmartWorkouts = isDisableSmartWorkouts,
                        onVideoClick = onVideoClick
                    )

                }
                // Closing circle marker after the last section
                if (sectionIndex == it.size - 1){
                    // it.size is the number of distinct section names, so this row is added once,
                    // right after the last group's exercises.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The 16dp circle has a 2dp border and no fill, so only an outline in the
                        // badge's card background colour shows.
                        Box(
                            modifier = Modifier
                                .size(16.dp)
                                .clip(CircleShape)
                                .border(
                                    width = 2.dp,
                                    color = getColor(sdkColors, workout.badge.cardBackgroundColor),
                                    shape = CircleShape
                                )
                        )
                    }
                }
            }
        }

    }

}
