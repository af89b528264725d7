/*
 * Sets the add-image dialog flag to true, and repeated calls leave it true.
 */
package com.norvorio.nutritiontrackersdk.recipe

import androidx.compose.runtime.MutableState

class ShowAddImageDialogAction(private val showAddImageDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showAddImageDialog.value = true
    }
}
