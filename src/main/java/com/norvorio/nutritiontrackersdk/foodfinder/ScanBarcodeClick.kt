/*
 * Drives a barcode scan from a click by logging a tracking event and writing to a scanner state
 * shared through Compose.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.runtime.MutableState
import com.norvorio.nutritiontrackersdk.barcode.ScannerState
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingScreen

/** The barcode scan button: tracks the screen and starts the scanner. */
private class ScanBarcodeClick(
    private val viewModel: FoodFinderViewModel,
    private val scannerState: MutableState<ScannerState>,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackScreen(TrackingScreen.BarcodeScanStarted)
        // The event is logged first, and this write to the shared MutableState then triggers
        // recomposition of whatever reads it.
        scannerState.value = ScannerState.USER_STARTED
    }
}
