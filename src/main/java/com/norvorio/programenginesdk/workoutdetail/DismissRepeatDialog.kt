/*
 * Callable that closes the repeat dialog by writing false into the shared state that shows it.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.runtime.MutableState

internal class DismissRepeatDialog(
    private val showRepeatDialog: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        showRepeatDialog.value = false
    }
}
