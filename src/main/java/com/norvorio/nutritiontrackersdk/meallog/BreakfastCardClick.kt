/*
 * Passes the tapped meal unchanged to the optional card callback, doing nothing when that callback
 * is null.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult

internal class BreakfastCardClick(private val onCardClick : ((FinderResult.Meal) -> Unit)?) : (FinderResult.Meal) -> Unit {
	public override fun invoke(it: FinderResult.Meal) {
		onCardClick?.invoke(it)
	}
}
