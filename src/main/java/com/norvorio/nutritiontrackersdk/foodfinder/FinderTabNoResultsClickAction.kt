/*
 * Requests a new food seeded with the search term read at click time, not at construction.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

internal class FinderTabNoResultsClickAction(
    private val onNewFoodClick: ((String?) -> Unit)?,
    private val viewModel: FoodFinderViewModel
) : () -> Unit {

    override fun invoke()  {
        onNewFoodClick?.invoke(viewModel.searchTerm.value)
    }
}
