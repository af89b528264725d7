/*
 * A callback that shows the info dialog by setting its shared flag to true.
 */
package com.dordarix.ui.dailylog

import androidx.compose.runtime.MutableState

internal class ShowInfoDialogTrue(private val showInfoDialog: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showInfoDialog.value = true
    }
}
