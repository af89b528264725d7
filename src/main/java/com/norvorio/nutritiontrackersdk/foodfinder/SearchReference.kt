/*
 * Exposes the search repository's searchFoods as a callable object taking a date, meal time, term
 * and two boolean checks. The resulting flow is returned uncollected.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FoodFinderData
import com.norvorio.nutritiontrackersdk.data.repository.Response
import com.norvorio.nutritiontrackersdk.data.repository.SearchRepository
import kotlinx.coroutines.flow.Flow

/**
 * Reference for [SearchRepository.search]
 */
internal class SearchReference(
    private val repository: SearchRepository,
) {

    suspend operator fun invoke(
        date: String,
        mealTime: String,
        term: String,
        dateCheck: Boolean,
        mealTimeCheck: Boolean,
    ): Flow<Response<FoodFinderData>> {
        // Arguments map by name: date becomes type, mealTime becomes mealKey, dateCheck becomes
        // withDebounce and mealTimeCheck becomes recordSpeed.
        return repository.searchFoods(
            type = date,
            mealKey = mealTime,
            searchTerm = term,
            withDebounce = dateCheck,
            recordSpeed = mealTimeCheck,
        )
    }
}
