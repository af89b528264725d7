package com.norvorio.nutritiontrackersdk.meallog

/**
 * Reloads the meal log after a consumed item deletion is confirmed.
 */
internal class MealLogConsumedDeleteConfirmed(private val viewModel: MealLogViewModel) : () -> Unit {
    override fun invoke() {
        // Reloads the whole log so the deleted item no longer shows.
        viewModel.load()
    }
}
