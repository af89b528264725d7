/*
 * Final step of moveFood as a function object: saves the destination meal on the view model's
 * date, then runs MoveFoodCallback.
 */
package com.norvorio.nutritiontrackersdk.meallog

internal class MoveFoodLambda(
    private val model: MealLogViewModel,
    private val destinationMealIdent: String
) : () -> Unit {
    override fun invoke() {
        model.applyMeal(
            date = model.sdkConfig.date,
            mealIdent = destinationMealIdent,
            onSuccess = MoveFoodCallback(model)
        )
    }
}
