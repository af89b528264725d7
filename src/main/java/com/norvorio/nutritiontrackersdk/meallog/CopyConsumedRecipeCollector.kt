/*
 * Routes each Response<Unit> from a flow to MealLogViewModel.processResponse, naming it by
 * method.name and supplying a CopyConsumedRecipeSuccessCallback that invokes onSuccess.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CopyConsumedRecipeCollector(
    private val model: MealLogViewModel,
    private val method: KFunction<Flow<Response<Unit>>>,
    private val onSuccess: () -> Unit
) : FlowCollector<Response<Unit>> {
    override suspend fun emit(value: Response<Unit>) {
        model.processResponse(response = value, methodName = method.name, onSuccess = CopyConsumedRecipeSuccessCallback(onSuccess))
    }
}
