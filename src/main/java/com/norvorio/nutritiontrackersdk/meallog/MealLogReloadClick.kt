/*
 * Asks the view model to load the meal log again when invoked.
 */
package com.norvorio.nutritiontrackersdk.meallog

internal class MealLogReloadClick(private val viewModel: MealLogViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.load()
    }
}
