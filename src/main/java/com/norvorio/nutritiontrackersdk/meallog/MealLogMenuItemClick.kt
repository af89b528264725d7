/*
 * Handles a meal option menu pick: it hides the bottom sheet, then reports the picked item along
 * with the meal ident and id held in shared state.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.norvorio.nutritiontrackersdk.data.model.local.MealOptionMenuItem

suspend fun mealLogMenuItemClick(
    bottomSheetState: ModalBottomSheetState,
    onMenuItemClick: ((String, Long, MealOptionMenuItem) -> Unit)?,
    item: MealOptionMenuItem,
    selectedMealIdentDelegate: MutableState<String>,
    selectedMealIdDelegate: MutableState<Long>
) {
    // hide() suspends until the sheet finishes hiding, so the callback runs only after the sheet
    // has closed; if the coroutine is cancelled here, the callback never runs.
    bottomSheetState.hide()
    // The ident and id are read now, after hiding, so they reflect whatever was selected at this
    // moment.
    onMenuItemClick?.invoke(selectedMealIdentDelegate.value, selectedMealIdDelegate.value, item)
}
