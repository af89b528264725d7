/*
 * Passes each emission of a recipe-deletion flow to the view model's processResponse. The call is
 * labelled with the reflected name of the supplied function rather than with a string passed in.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KFunction

@Suppress("UNCHECKED_CAST")
internal class DeleteRecipeCollector<T>(
    private val viewModel: FoodFinderViewModel,
    private val method: KFunction<Flow<Response<Unit>>>,
) : FlowCollector<Response<Unit>> {

    /**
     * method.name is read again on every emission. A successful response calls forceSearch through
     * DeleteRecipeSuccessHandler and does not reload the basket.
     */
    override suspend fun emit(value: Response<Unit>) {
        viewModel.processResponse(
            response = value,
            methodName = method.name,
            onSuccess = DeleteRecipeSuccessHandler(viewModel),
        )
    }
}
