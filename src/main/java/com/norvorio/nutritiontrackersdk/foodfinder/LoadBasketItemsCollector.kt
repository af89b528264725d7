/*
 * Feeds each Response<FinderResult.Meal> from a basket-loading flow into
 * FoodFinderViewModel.processResponse, labelled with the referenced function's name, with a
 * success callback that copies the meal into view-model state.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KFunction

@Suppress("UNCHECKED_CAST")
internal class LoadBasketItemsCollector<T>(
    private val viewModel: FoodFinderViewModel,
    private val method: KFunction<Flow<Response<FinderResult.Meal>>>,
) : FlowCollector<Response<FinderResult.Meal>> {

    /**
     * Every emission, including repeated successes, goes through processResponse; each success
     * overwrites basket content, so the last emitted meal wins.
     */
    override suspend fun emit(value: Response<FinderResult.Meal>) {
        viewModel.processResponse(
            response = value,
            methodName = method.name,
            onSuccess = LoadBasketItemsSuccessHandler(viewModel),
        )
    }
}
