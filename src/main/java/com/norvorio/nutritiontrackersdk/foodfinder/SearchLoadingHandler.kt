/*
 * Loading callback for search: it copies the loading flag from each Loading response into the view
 * model's _isSearching state. A Loading with isLoading false therefore clears the indicator.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FoodFinderData
import com.norvorio.nutritiontrackersdk.data.repository.Response

/**
 * onLoading handler for [com.norvorio.nutritiontrackersdk.data.repository.SearchRepository.search]
 */
internal class SearchLoadingHandler(
    private val viewModel: FoodFinderViewModel,
) : (Response.Loading<FoodFinderData>) -> Unit {

    override fun invoke(loading: Response.Loading<FoodFinderData>) {
        viewModel._isSearching.value = loading.isLoading
    }
}
