/*
 * A no-argument action that reloads the model through model.load().
 */
package com.norvorio.nutritiontrackersdk.meallog

internal class CopyMealToDifferentReload(
    private val model: MealLogViewModel
) : () -> Unit {
    override fun invoke() {
        model.load()
    }
}
