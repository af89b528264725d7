/*
 * Packs a date, a target meal identifier and a completion action into a no-argument function that
 * calls model.applyMeal with them, in that order, when invoked.
 */
package com.norvorio.nutritiontrackersdk.meallog

internal class CopyMeal(
    private val model: MealLogViewModel,
    private val date: String,
    private val targetMealIdent: String,
    private val onFinishCopy: () -> Unit
) : () -> Unit {
    override fun invoke() {
        model.applyMeal(
            date,
            targetMealIdent,
            onFinishCopy
        )
    }
}
