/*
 * Wraps BasketRepository.saveMeal so a meal can be saved for a date and meal time by invoking this
 * object. The repository's response flow is returned for the caller to collect.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.SaveMealRequest
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow

/**
 * Reference for [com.norvorio.nutritiontrackersdk.data.repository.BasketRepository.saveMeal]
 */
internal class SaveMealReference(
    private val repository: BasketRepository,
) {

    suspend operator fun invoke(
        date: String,
        mealTime: String,
        request: SaveMealRequest,
    ): Flow<Response<FinderResult.Meal>> {
        // mealTime goes to the repository's meal parameter and request to its data parameter.
        // Nothing is collected here.
        return repository.saveMeal(
            date = date,
            meal = mealTime,
            data = request,
        )
    }
}
