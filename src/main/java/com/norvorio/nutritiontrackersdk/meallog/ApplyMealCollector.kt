/*
 * Feeds each Response<FinderResult.Meal> a flow emits into MealLogViewModel.processResponse,
 * tagged with method.name. An ApplyMealSuccessCallback around onSuccess serves as the success
 * handler.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ApplyMealCollector(
    private val model: MealLogViewModel,
    private val method: KFunction<Flow<Response<FinderResult.Meal>>>,
    private val onSuccess: () -> Unit
) : FlowCollector<Response<FinderResult.Meal>> {
    /**
     * Runs once per emitted value, so a flow emitting several responses calls processResponse once
     * for each.
     */
    override suspend fun emit(value: Response<FinderResult.Meal>) {
        model.processResponse(response = value, methodName = method.name, onSuccess = ApplyMealSuccessCallback(onSuccess))
    }
}
