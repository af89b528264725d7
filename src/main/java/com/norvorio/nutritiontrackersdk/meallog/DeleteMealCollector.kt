/*
 * Sends each Response<Unit> from a meal deletion flow to MealLogViewModel.processResponse,
 * labelled with the reflected method's name.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class DeleteMealCollector<T>(
    private val viewModel: MealLogViewModel,
    private val method: KFunction<Flow<Response<Unit>>>,
    private val onFinishDelete: (() -> Unit)? = null
): FlowCollector<Response<Unit>> {

    /**
     * onFinishDelete defaults to null. The safe call then makes a success do nothing beyond what
     * processResponse itself does.
     */
    override suspend fun emit(response: Response<Unit>) {
        viewModel.processResponse(
            response = response,
            methodName = method.name,
            onSuccess = {
                onFinishDelete?.invoke()
            }
        )
    }
}
