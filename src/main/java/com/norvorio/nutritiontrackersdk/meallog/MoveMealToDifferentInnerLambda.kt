/*
 * Function object that reloads the view model's meal log when invoked.
 */
package com.norvorio.nutritiontrackersdk.meallog

internal class MoveMealToDifferentInnerLambda(private val model: MealLogViewModel) : () -> Unit {
    override fun invoke() {
        model.load()
    }
}
