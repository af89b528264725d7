/*
 * A callback that hides the info dialog by setting its shared flag to false.
 */
package com.dordarix.ui.dailylog

import androidx.compose.runtime.MutableState

internal class ShowInfoDialogFalse(private val showInfoDialog: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showInfoDialog.value = false
    }
}
