/*
 * Sends each Response<Unit> emitted by a delete flow to MealLogViewModel.processResponse. It
 * labels the response with the name of the reflected function it was given.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class DeleteConsumedRecipeCollector<T>(
    private val viewModel: MealLogViewModel,
    private val method: KFunction<Flow<Response<Unit>>>,
    private val onSuccess: () -> Unit
): FlowCollector<Response<Unit>> {

    /**
     * Outcome handling belongs to processResponse: the stored onSuccess runs only when
     * processResponse calls the lambda passed here, which can happen once per emitted response.
     */
    override suspend fun emit(response: Response<Unit>) {
        viewModel.processResponse(
            response = response,
            methodName = method.name,
            onSuccess = {
                onSuccess()
            }
        )
    }
}
