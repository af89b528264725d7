/*
 * Callable action that closes the info dialog by setting its shared visibility state to false.
 */
package com.dordarix.ui.progress

import androidx.compose.runtime.MutableState

internal class HideInfoDialogAction(
    private val showInfoDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showInfoDialog.value = false
    }
}
