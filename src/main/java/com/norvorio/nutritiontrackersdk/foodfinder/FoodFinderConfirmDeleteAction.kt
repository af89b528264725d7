/*
 * Confirms a deletion: it first hides the confirmation dialog by clearing its shared flag, then
 * runs the delete callback.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.runtime.MutableState

private class FoodFinderConfirmDeleteAction(
    private val deleteMeal: () -> Unit,
    private val showConfirmDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showConfirmDialog.value = false
        deleteMeal()
    }
}
