/*
 * Save action that branches on the shared applied flag. While the flag reads false, the view model
 * saves the meal; once it is true, the empty-meal check callback runs instead.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.runtime.State

private class FoodFinderSaveMealAction(
    private val viewModel: FoodFinderViewModel,
    private val checkEmptyMeal: () -> Unit,
    private val isMealApplied: State<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (isMealApplied.value == false) {
            viewModel.saveMeal()
        } else {
            checkEmptyMeal()
        }
    }
}
