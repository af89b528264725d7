/*
 * Routes each response from saving a meal through the view model's processResponse. Only a success
 * callback is supplied, and that callback marks the finder as done. The reflected function name is
 * passed as the method name.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.Flow

/**
 * [FlowCollector] for [com.norvorio.nutritiontrackersdk.data.repository.BasketRepository.saveMeal]
 */
internal class SaveMealCollector<T>(
    private val viewModel: FoodFinderViewModel,
    private val method: KFunction<Flow<Response<FinderResult.Meal>>>,
) : FlowCollector<Response<FinderResult.Meal>> {

    override suspend fun emit(value: Response<FinderResult.Meal>) {
        // A fresh SaveMealSuccessHandler is created per emission. No onLoading handler is given
        // here, unlike the search collector.
        viewModel.processResponse(
            response = value,
            methodName = method.name,
            onSuccess = SaveMealSuccessHandler(
                viewModel = viewModel,
            ),
        )
    }
}
