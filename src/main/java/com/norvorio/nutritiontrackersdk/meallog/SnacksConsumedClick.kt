/*
 * Turns a consumed-item tap into the two-argument callback by prepending the snacks meal type
 * value; nothing happens when the callback is null.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.repository.MealType

internal class SnacksConsumedClick(private val onConsumedClick : ((String, FinderResult.Consumed) -> Unit)?) : (FinderResult.Consumed) -> Unit {
	public override fun invoke(it: FinderResult.Consumed) {
		onConsumedClick?.invoke(
			MealType.Snacks.value,
			it
		)
	}
}
