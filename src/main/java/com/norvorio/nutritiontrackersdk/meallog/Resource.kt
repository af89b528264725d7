package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult

/**
 * What MealLogViewModel's call chains read of a repository answer: the data once it arrived, or
 * the loading state. A failure is reported by the view model and reaches the chain as null.
 */
internal sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Loading<out T>(val isLoading: Boolean = true) : Resource<T>()
}

/**
 * A barcode look-up: count 0 when no food matches the code, 1 with the food otherwise.
 */
internal data class UpcResult(val count: Int, val food: FinderResult.Food?)
