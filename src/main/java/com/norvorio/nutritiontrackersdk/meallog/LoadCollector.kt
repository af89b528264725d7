/*
 * Sends each Response<MealLogData> from a meal-log load to MealLogViewModel.processResponse,
 * labelled with the reflected method's name.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.MealLogData
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LoadCollector<T>(
    private val viewModel: MealLogViewModel,
    private val method: KFunction<Flow<Response<MealLogData>>>
): FlowCollector<Response<MealLogData>> {

    override suspend fun emit(response: Response<MealLogData>) {
        // This collector takes no callbacks. A successful response's destructured data goes
        // straight to parseMealLogData, and any other outcome is left to processResponse.
        viewModel.processResponse(
            response = response,
            methodName = method.name,
            onSuccess = { (data) ->
                viewModel.parseMealLogData(data)
            }
        )
    }
}
