/*
 * Click handler that passes a barcode-button press on to the supplied scanner callback.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

private class FoodFinderBarcodeClick(
    private val onShowBarcodeScanner: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onShowBarcodeScanner()
    }
}
