/*
 * Writes the difficulty it was built with into the shared selection state whenever it is invoked,
 * replacing any earlier choice.
 */
package com.norvorio.programenginesdk.ratetask

import androidx.compose.runtime.MutableState

/** Selects a difficulty option. */
internal class RateTaskDifficultySelect(
    private val difficulty: DifficultyLevel,
    private val selectedDifficulty: MutableState<DifficultyLevel>,
) : () -> Unit {
    override fun invoke() {
        selectedDifficulty.value = difficulty
    }
}
