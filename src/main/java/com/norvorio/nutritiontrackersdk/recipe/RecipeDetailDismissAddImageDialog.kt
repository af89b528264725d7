package com.norvorio.nutritiontrackersdk.recipe

import androidx.compose.runtime.MutableState

/**
 * Closure capturing mutable state for hiding the add image dialog.
 */
private class RecipeDetailDismissAddImageDialog(
    private val showAddImageDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The state object is shared with the caller, so this hides the dialog there.
        showAddImageDialog.value = false
    }
}
