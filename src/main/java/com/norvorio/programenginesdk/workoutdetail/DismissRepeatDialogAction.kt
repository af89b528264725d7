/*
 * Closes the repeat dialog as a no-argument callback, re-enabling the start button before hiding
 * the dialog.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.runtime.MutableState

class DismissRepeatDialogAction(
    private val startButtonEnabled: MutableState<Boolean>,
    private val showRepeatDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        startButtonEnabled.value = true
        showRepeatDialogState.value = false
    }
}
