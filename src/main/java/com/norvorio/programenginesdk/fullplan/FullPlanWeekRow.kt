/*
 * Fills a lazy row with the week's cards: a 14 dp spacer, then one card per task from the state's
 * current list, then a closing 14 dp spacer. Each card is keyed by card id and drawn by
 * FullPlanIndexedItem, which gets the same list that the count was taken from.
 */
package com.norvorio.programenginesdk.fullplan

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.data.model.local.AppointmentTaskModel
import com.norvorio.programenginesdk.data.model.local.Task

internal class FullPlanWeekRow(
    private val weekWorkouts: State<List<Task>?>,
    private val viewModel: FullPlanViewModel,
    private val onWorkoutCardClick: ((Int) -> Unit)?,
    private val onAppointmentCardClick: ((AppointmentTaskModel) -> Unit)?
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.item {
            Spacer14()
        }

        // A null list and an empty list both leave only the two spacers in the row.
        weekWorkouts.value?.let { items ->
            lazyRow.items(
                count = items.size,
                key = FullPlanIndexedKey(
                    FullPlanItemKey,
                    items
                ),
                contentType = FullPlanIndexedContentType(
                    items
                )
            ) { index ->
                with(
                    FullPlanIndexedItem(
                        items,
                        viewModel,
                        onWorkoutCardClick,
                        onAppointmentCardClick
                    )
                ) {
                    // invoke is an extension on LazyItemScope, so it has to run inside with(...)
                    // to get that receiver.
                    invoke(index)
                }
            }
        }

        lazyRow.item {
            Spacer14()
        }
    }
}

/** Gap before the first and after the last card of the week row. */
@Composable
private fun Spacer14() {
    Spacer(modifier = Modifier.width(14.dp))
}
