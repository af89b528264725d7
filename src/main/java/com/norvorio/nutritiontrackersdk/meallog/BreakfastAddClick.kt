/*
 * Forwards an add-meal tap with the breakfast meal type value; a null callback makes it a no-op.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.repository.MealType

internal class BreakfastAddClick(private val onAddMealClick : ((String) -> Unit)?) : () -> Unit {
	public override fun invoke() {
		onAddMealClick?.invoke(MealType.Breakfast.value)
	}
}
