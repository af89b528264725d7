/*
 * Hides the add-image dialog by setting its shared visibility state to false.
 */
package com.norvorio.nutritiontrackersdk.customfood

import androidx.compose.runtime.MutableState

internal class DismissImageDialogAction(
    private val showAddImageDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showAddImageDialog.value = false
    }
}
