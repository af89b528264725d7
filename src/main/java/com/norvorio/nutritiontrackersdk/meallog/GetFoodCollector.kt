/*
 * Sends each Response<FinderResult.Food> from a food lookup to MealLogViewModel.processResponse.
 * It supplies separate handlers for the not-found and success outcomes.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class GetFoodCollector<T>(
    private val viewModel: MealLogViewModel,
    private val method: KFunction<Flow<Response<FinderResult.Food>>>,
    private val onNotFound: () -> Unit,
    private val onFinishScan: () -> Unit
): FlowCollector<Response<FinderResult.Food>> {

    override suspend fun emit(response: Response<FinderResult.Food>) {
        // On success the payload is destructured and its first component is taken as the food. Its
        // id is stored on the view model before onFinishScan runs, so the callback already sees
        // the new selection.
        viewModel.processResponse(
            response = response,
            methodName = method.name,
            onNotFound = {
                onNotFound()
            },
            onSuccess = { (food) ->
                viewModel.setSelectedFoodId(food.id)
                onFinishScan()
            }
        )
    }
}
