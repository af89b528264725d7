/*
 * Adapts a plain onSuccess action into a success handler by ignoring the Success response itself.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.repository.Response

internal class AddMealSuccessCallback(
    private val onSuccess: () -> Unit
) : (Response.Success<Unit>) -> Unit {

    override fun invoke(response: Response.Success<Unit>) {
        onSuccess()
    }
}
