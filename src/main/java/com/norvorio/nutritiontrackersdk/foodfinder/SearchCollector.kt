/*
 * Handles each search response by handing it to the view model's processResponse with two
 * callbacks. The loading callback drives the searching indicator. The success callback logs a
 * tracking event and publishes the results. The search term is kept so the success callback can
 * report it.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FoodFinderData
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.Flow

/**
 * [FlowCollector] for [SearchRepository.search]
 */
internal class SearchCollector<T>(
    private val viewModel: FoodFinderViewModel,
    private val method: KFunction<Flow<Response<FoodFinderData>>>,
    private val term: String?,
) : FlowCollector<Response<FoodFinderData>> {

    override suspend fun emit(value: Response<FoodFinderData>) {
        // Both handlers are rebuilt for every emitted value. term may be null, and the success
        // handler then skips tracking.
        viewModel.processResponse(
            response = value,
            methodName = method.name,
            onLoading = SearchLoadingHandler(
                viewModel = viewModel,
            ),
            onSuccess = SearchSuccessHandler(
                term = term,
                viewModel = viewModel,
            ),
        )
    }
}
