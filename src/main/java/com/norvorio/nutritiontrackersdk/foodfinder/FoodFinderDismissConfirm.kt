/*
 * Dismisses the confirmation dialog by setting its shared visibility flag to false, without
 * deleting anything.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.runtime.MutableState

private class FoodFinderDismissConfirm(private val showConfirmDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showConfirmDialog.value = false
    }
}
