/*
 * Sends each Response<MealLogData> from a day request to MealLogViewModel.processResponse, using
 * the reflected method's name as the label.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.MealLogData
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class GetDayCollector<T>(
    private val viewModel: MealLogViewModel,
    private val method: KFunction<Flow<Response<MealLogData>>>,
    private val onSuccess: () -> Unit
): FlowCollector<Response<MealLogData>> {

    override suspend fun emit(response: Response<MealLogData>) {
        // The success lambda ignores the MealLogData payload. The onSuccess callback only signals
        // that a successful response arrived, so anything that needs the day's data has to get it
        // elsewhere.
        viewModel.processResponse(
            response = response,
            methodName = method.name,
            onSuccess = {
                onSuccess()
            }
        )
    }
}
