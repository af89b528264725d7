/*
 * Click callback that opens the add-image dialog by setting its shown flag to true.
 */
package com.norvorio.nutritiontrackersdk.customfood

import androidx.compose.runtime.MutableState

internal class ShowAddImageDialogHandler(
    private val showAddImageDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showAddImageDialog.value = true
    }
}
