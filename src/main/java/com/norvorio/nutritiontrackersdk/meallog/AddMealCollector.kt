/*
 * Forwards every Response<Unit> a flow emits to MealLogViewModel.processResponse, labelled with
 * the wrapped function's name and paired with an AddMealSuccessCallback that runs onSuccess.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddMealCollector(
    private val model: MealLogViewModel,
    private val method: KFunction<Flow<Response<Unit>>>,
    private val onSuccess: () -> Unit
) : FlowCollector<Response<Unit>> {
    override suspend fun emit(value: Response<Unit>) {
        model.processResponse(response = value, methodName = method.name, onSuccess = AddMealSuccessCallback(onSuccess))
    }
}
