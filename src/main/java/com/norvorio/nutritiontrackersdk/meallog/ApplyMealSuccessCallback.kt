/*
 * Turns onSuccess into a handler for a successful save; the FinderResult.Meal carried by the
 * Success response is discarded and only the action runs.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.repository.Response

internal class ApplyMealSuccessCallback(
    private val onSuccess: () -> Unit
) : (Response.Success<FinderResult.Meal>) -> Unit {

    override fun invoke(response: Response.Success<FinderResult.Meal>) {
        onSuccess()
    }
}
