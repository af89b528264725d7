/*
 * Passes a clicked meal straight to the optional card callback, and does nothing when that
 * callback is null.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult

/**
 * The meal card click.
 */
class MealLogMealCardClick(private val onCardClick: ((FinderResult.Meal) -> Unit)?) :
    (FinderResult.Meal) -> Unit {
    override fun invoke(it: FinderResult.Meal) {
        onCardClick?.invoke(it)
    }
}
