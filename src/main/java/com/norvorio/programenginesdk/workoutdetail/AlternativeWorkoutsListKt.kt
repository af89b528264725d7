/*
 * Shows a titled, horizontally scrolling row of alternative workout cards. Tapping a card starts a
 * jump of the caller's ScrollState back to position 0 and passes that card's trainingWorkoutId to
 * the click callback. The coroutine scope and scroll state belong to the caller, so the jump moves
 * the enclosing screen, not this row.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.Workout
import com.norvorio.programenginesdk.theme.getSdkStrings
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.title3
import com.norvorio.programenginesdk.uicomponents.cards.WorkoutCardVertical

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * If onAlternativeWorkoutClick is null, a tap still scrolls the screen to the top but reports no
 * id.
 */
@Composable
fun AlternativeWorkoutsList(
    alternativeWorkouts: List<Workout>,
    coroutineScope: CoroutineScope,
    scrollState: ScrollState,
    onAlternativeWorkoutClick: ((Int) -> Unit)?
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 16dp padding on every side matches the 16dp gaps between cards, so the title lines
        // up with the first card.
        Text(
            text = getString(getSdkStrings(), LocalizationKey.AlternativeWorkoutsTitle),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.title3
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // This zero-width item still gets the row's 16dp spacedBy gap after it, which puts a
            // 16dp inset before the first card.
            item {
                Spacer(modifier = Modifier.width(0.dp))
            }

            // Keys must be unique within the LazyRow, so two workouts with the same
            // trainingWorkoutId make it throw; the keys also let cards keep their state when the
            // list reorders.
            itemsIndexed(
                items = alternativeWorkouts,
                key = { _, workout -> workout.trainingWorkoutId }
            ) { _, workout ->
                WorkoutCardVertical(
                    badge = workout.badge,
                    title = workout.title,
                    orderText = workout.orderText,
                    graphicUrl = workout.graphicUrl,
                    complete = workout.isComplete,
                    onClick = {
                        // Bring the enclosing screen back to the top before switching workouts
                        coroutineScope.launch {
                            // scrollTo suspends, which is why it runs inside launch. It jumps
                            // without animation, and the callback below runs without waiting for
                            // it to finish.
                            scrollState.scrollTo(0)
                        }
                        onAlternativeWorkoutClick?.invoke(workout.trainingWorkoutId)
                    },
                    location = workout.location,
                    startTime = workout.startTime,
                    duration = workout.duration,
                    isWorkoutSmart = workout.isSmartWorkout
                )
            }

            // This mirrors the leading spacer and leaves a 16dp gap after the last card.
            item {
                Spacer(modifier = Modifier.width(0.dp))
            }
        }
    }
}
