/*
 * Describes one difficulty option for accessibility with a fixed description built from its label,
 * the button role, and a selected flag taken from the shared selection state.
 */
package com.norvorio.programenginesdk.ratetask

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected

/** Semantics of a difficulty option button; selected when it is the chosen difficulty. */
internal class RateTaskDifficultySemantics(
    private val labelDifficulty: String,
    private val difficulty: DifficultyLevel,
    private val selectedDifficulty: MutableState<DifficultyLevel>,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "Difficulty Rating: $labelDifficulty"
        semantics.role = Role.Button
        // The comparison is made on every run, so the flag follows whatever
        // RateTaskDifficultySelect last wrote.
        semantics.selected = selectedDifficulty.value == difficulty
    }
}
