/*
 * Success callback for search: when a term exists, it logs a FoodSearch tracking event with the
 * number of results. It then publishes the returned data to the view model.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FoodFinderData
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingEvent
import com.norvorio.nutritiontrackersdk.data.repository.Response

/**
 * onSuccess handler for [com.norvorio.nutritiontrackersdk.data.repository.SearchRepository.search]
 */
internal class SearchSuccessHandler(
    private val term: String?,
    private val viewModel: FoodFinderViewModel,
) : (Response.Success<FoodFinderData>) -> Unit {

    override fun invoke(success: Response.Success<FoodFinderData>) {
        val data = success.data

        // A null or empty term skips tracking, but the data is still published below.
        if (!term.isNullOrEmpty()) {
            // resultsShown is the sum of item counts across all sections. For example, sections
            // holding 3 and 2 items report 5.
            viewModel.trackEvent(
                event = TrackingEvent.FoodSearch(
                    properties = TrackingEvent.FoodSearch.Properties(
                        searchTerm = term,
                        resultsShown = data.sections.sumOf { section ->
                            section.items.size
                        },
                    ),
                ),
            )
        }

        // Runs after tracking, so the event is sent before the new results become visible in
        // _foodFinderData.
        viewModel._foodFinderData.value = data
    }
}
