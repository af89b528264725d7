/*
 * Calls the optional row callback with "food", false and false; a null callback does nothing.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

private class FoodFinderRowClick(private val onRowClick: ((String, Boolean, Boolean) -> Unit)?) : () -> Unit {
    override fun invoke() {
        onRowClick?.invoke("food", false, false)
    }
}
