/*
 * Wraps onSuccess as a handler for a Unit Success response, ignoring the response argument.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.repository.Response

internal class CopyConsumedFoodSuccessCallback(
    private val onSuccess: () -> Unit
) : (Response.Success<Unit>) -> Unit {

    override fun invoke(response: Response.Success<Unit>) {
        onSuccess()
    }
}
