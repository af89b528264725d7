/*
 * Collects add-food responses and, on success, marks the operation done and reloads the recipe.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.FlowCollector

internal class FoodCollector<T: Any>(private val model: RecipeViewModel, private val method: FoodAddMethod): FlowCollector<Response<Unit>> {

        override suspend fun emit(value: Response<Unit>) {
            // The block runs for a successful response, first flagging completion and then
            // reloading.
            model.processResponse(value, method.name) {
                model._isDone.postValue(true)
                model.loadRecipe()
            }
        }

    }
