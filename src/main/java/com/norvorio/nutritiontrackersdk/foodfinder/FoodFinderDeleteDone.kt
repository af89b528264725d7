/*
 * Completion handler that calls the optional done callback and does nothing when none was
 * supplied.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

private class FoodFinderDeleteDone(private val onDoneSaving: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onDoneSaving?.invoke()
    }
}
