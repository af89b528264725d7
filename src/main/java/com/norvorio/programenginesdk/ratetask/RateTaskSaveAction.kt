/*
 * Sends the current rating and difficulty to the view model for a fixed task, reading both states
 * when invoked rather than when constructed.
 */
package com.norvorio.programenginesdk.ratetask

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** Saves the selected rating and difficulty for the task. */
internal class RateTaskSaveAction(
    private val viewModel: RateTaskViewModel,
    private val taskId: Int,
    private val selectedRating: MutableIntState,
    private val selectedDifficulty: MutableState<DifficultyLevel>,
) : () -> Unit {
    override fun invoke() {
        // The difficulty is passed as its numeric level, not as the enum value.
        viewModel.saveRate(
            taskId = taskId,
            rating = selectedRating.intValue,
            difficulty = selectedDifficulty.value.difficultyLevel,
        )
    }
}
