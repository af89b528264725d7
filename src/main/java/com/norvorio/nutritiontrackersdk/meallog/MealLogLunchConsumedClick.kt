/*
 * Forwards a consumed-item click to the optional callback, tagged with the lunch meal type value.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.repository.MealType

class MealLogLunchConsumedClick(private val onConsumedClick: ((String, FinderResult.Consumed) -> Unit)?) :
    (FinderResult.Consumed) -> Unit {
    override fun invoke(it: FinderResult.Consumed) {
        // If the callback is null, the click does nothing.
        onConsumedClick?.invoke(MealType.Lunch.value, it)
    }
}
