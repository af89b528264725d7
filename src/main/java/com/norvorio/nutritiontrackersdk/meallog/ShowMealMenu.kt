/*
 * Opens the given bottom sheet, suspending until the show animation completes.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.material.ModalBottomSheetState

suspend fun showMealMenu(
    bottomSheetState: ModalBottomSheetState,
) {
    bottomSheetState.show()
}
