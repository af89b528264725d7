/*
 * Creates a fresh observable flag that starts false and tracks whether the confirmation dialog is
 * shown.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object FoodFinderConfirmDialogInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(
        value = false
    )
}
