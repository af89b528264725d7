/*
 * Flow collector for water-update responses that hands each one to the view model's
 * processResponse and routes successes to UpdateWaterResponseLambda.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.MealLogData
import com.norvorio.nutritiontrackersdk.data.repository.Response

import kotlin.reflect.KFunction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateWaterCollector(
    private val model: MealLogViewModel,
    private val method: KFunction<Flow<Response<MealLogData>>>,
    private val onSuccess: (() -> Unit)?
) : FlowCollector<Response<MealLogData>> {
    override suspend fun emit(value: Response<MealLogData>) {
        // method.name is the Kotlin function's name, e.g. updateWater for repository::updateWater.
        model.processResponse(
            response = value,
            methodName = method.name,
            onSuccess = UpdateWaterResponseLambda(
                model = model,
                onSuccess = onSuccess
            )
        )
    }
}
