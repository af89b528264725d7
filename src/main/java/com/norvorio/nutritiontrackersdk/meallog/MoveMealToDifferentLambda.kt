package com.norvorio.nutritiontrackersdk.meallog

/**
 * Moves the meal to targetMealIdent on sdkConfig.date; a successful apply triggers a full reload.
 */
internal class MoveMealToDifferentLambda(
    private val model: MealLogViewModel,
    private val targetMealIdent: String
) : () -> Unit {
    override fun invoke() {
        // When moving the meal to a different meal, we update the meal
        model.applyMeal(
            date = model.sdkConfig.date,
            mealIdent = targetMealIdent,
            onSuccess = MoveMealToDifferentInnerLambda(model = model)
        )
    }
}
