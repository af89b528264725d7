/*
 * Passes a my-meals click to the optional callback; with a null callback it does nothing.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

private class FoodFinderMyMealsClick(
    private val onMyMealsClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onMyMealsClick?.invoke()
    }
}
