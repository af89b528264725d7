/*
 * Success handler for a water update: takes the data out of the response, publishes it through
 * parseMealLogData so that client goals apply, then calls onSuccess if one was given.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.MealLogData
import com.norvorio.nutritiontrackersdk.data.repository.Response

internal class UpdateWaterResponseLambda(
    private val model: MealLogViewModel,
    private val onSuccess: (() -> Unit)?
) : (Response.Success<MealLogData>) -> Unit {
    override fun invoke(success: Response.Success<MealLogData>) {
        val (data) = success
        model.parseMealLogData(response = data)
        onSuccess?.invoke()
    }
}
