/*
 * Passes each typed query string to the view model's search term unchanged.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import kotlin.Unit

private class SearchTermSetter(private val viewModel: FoodFinderViewModel) : (String) -> Unit {
    override fun invoke(query: String) = viewModel.setSearchTerm(query)
}
