/*
 * A no-argument callback that reloads the view model by calling load().
 */
package com.norvorio.nutritiontrackersdk.meallog

internal class MoveFoodCallback(
    private val viewModel: MealLogViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.load()
    }
}
