/*
 * Creates a fresh observable scanner state that starts at NONE and stays there until other code
 * updates it.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.norvorio.nutritiontrackersdk.barcode.ScannerState

private object FoodFinderScannerStateInit :
    () -> MutableState<ScannerState> {
    override fun invoke(): MutableState<ScannerState> = mutableStateOf(
        value = ScannerState.NONE
    )
}
