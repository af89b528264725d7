/*
 * Deletes a list of basket foods one at a time, then reloads the basket once at the end.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

internal class RemoveFoodsCoroutine(
    private val foodIds: List<Long>,
    private val viewModel: FoodFinderViewModel,
) {

    internal suspend operator fun invoke() {
        // Each flow is collected to completion before the next id starts, so deletions happen in
        // list order. An empty list goes straight to the reload.
        foodIds.forEach { foodId ->
            val method = viewModel.basketRepository::deleteMealFood
            method(foodId).collect(
                RemoveFoodsCollector<Unit>(
                    viewModel = viewModel,
                    method = method,
                )
            )
        }
        viewModel.loadBasketItems()
    }
}
