/*
 * Scales a food's nutrient values to a logged portion and returns a new NutrientGroup rather than
 * changing the input. calcNutrients multiplies every nutrient by the entered amount and an
 * optional gram factor. When an alcohol carb share is given, it instead splits the scaled calories
 * into carbs and fat using calcCarbsFromAlcohol and calcFatFromAlcohol. calcNutrientsForTemplate
 * divides recipe totals by the serving count, then multiplies by the amount. Both return
 * nutrientGroup.empty() when the amount is not a number above zero.
 */
package com.norvorio.nutritiontrackersdk.util

import com.norvorio.nutritiontrackersdk.data.model.local.NutrientGroup

/**
 * Scales every nutrient by amount times grams, where a null grams counts as 1. The unit string is
 * only checked for being non-empty and never enters the arithmetic.
 */
fun calcNutrients(
    nutrientGroup: NutrientGroup,
    amount: String,
    unit: String,
    grams: Float?,
    carbsFromAlcohol: Float?
): NutrientGroup {
    // Input passes only if amount parses to a number above zero and unit is non-empty, so "0",
    // "-1", "abc" or an empty unit all go to the else branch.
    if (amount.isNotEmpty() && amount.isValidAmount() && unit.isNotEmpty()) {
        // This shadows the String parameter with its Float value; toFloat cannot throw here
        // because isValidAmount already parsed it.
        val amount = amount.toFloat()
        // For example, 100 calories, amount "2" and grams 1.5 give 100 × 2 × 1.5 = 300.
        val caloriesValue =
            nutrientGroup.calories.value * amount * (grams ?: 1f)
        // This is read only in the branches where carbsFromAlcohol is non-null, so the 1f fallback
        // never reaches a result.
        val alcoholCalorieRatio = 1 - (carbsFromAlcohol ?: 1f)
        return nutrientGroup.copy(
            calories = nutrientGroup.calories.copy(
                value = caloriesValue
            ),
            totalFat = nutrientGroup.totalFat.copy(
                value = if(carbsFromAlcohol != null){
                    // Fat takes the calorie share not given to carbs. With 300 calories and
                    // carbsFromAlcohol 0.25, the ratio is 0.75 and fat is 300 × 0.75 / 9 = 25.
                    calcFatFromAlcohol(caloriesValue, alcoholCalorieRatio)
                } else {
                    // Without an alcohol share, fat scales like every other nutrient.
                    nutrientGroup.totalFat.value * amount * (grams ?: 1f)
                }
            ),
            satFat = nutrientGroup.satFat.copy(
                value = nutrientGroup.satFat.value * amount * (grams ?: 1f)
            ),
            cholesterol = nutrientGroup.cholesterol.copy(
                value = nutrientGroup.cholesterol.value * amount * (grams ?: 1f)
            ),
            sodium = nutrientGroup.sodium.copy(
                value = nutrientGroup.sodium.value * amount * (grams ?: 1f)
            ),
            totalCarbs = nutrientGroup.totalCarbs.copy(
                value = if (carbsFromAlcohol != null) {
                    // With 300 calories and carbsFromAlcohol 0.25, carbs are 300 × 0.25 / 4 =
                    // 18.75, so the stored totalCarbs value is ignored.
                    calcCarbsFromAlcohol(caloriesValue, carbsFromAlcohol)
                } else {
                    nutrientGroup.totalCarbs.value * amount * (grams ?: 1f)
                }
            ),
            fiber = nutrientGroup.fiber.copy(
                value = nutrientGroup.fiber.value * amount * (grams ?: 1f)
            ),
            sugar = nutrientGroup.sugar.copy(
                value = nutrientGroup.sugar.value * amount * (grams ?: 1f)
            ),
            protein = nutrientGroup.protein.copy(
                value = nutrientGroup.protein.value * amount * (grams ?: 1f)
            ),
            vitamins = nutrientGroup.vitamins.copy(
                value = nutrientGroup.vitamins.value * amount * (grams ?: 1f)
            ),
            vitaminA = nutrientGroup.vitaminA.copy(
                value = nutrientGroup.vitaminA.value * amount * (grams ?: 1f)
            ),
            vitaminC = nutrientGroup.vitaminC.copy(
                value = nutrientGroup.vitaminC.value * amount * (grams ?: 1f)
            ),
            calcium = nutrientGroup.calcium.copy(
                value = nutrientGroup.calcium.value * amount * (grams ?: 1f)
            ),
            iron = nutrientGroup.iron.copy(
                value = nutrientGroup.iron.value * amount * (grams ?: 1f)
            ),
            netCarbs = nutrientGroup.netCarbs.copy(
                value = nutrientGroup.netCarbs.value * amount * (grams ?: 1f)
            ),
            phosphorus = nutrientGroup.phosphorus.copy(
                value = nutrientGroup.phosphorus.value * amount * (grams ?: 1f)
            ),
            potassium = nutrientGroup.potassium.copy(
                value = nutrientGroup.potassium.value * amount * (grams ?: 1f)
            )
        )
    } else {
        // Reached for any amount that is empty, non-numeric or not above zero, or for an empty
        // unit.
        return nutrientGroup.empty()
    }
}

/**
 * Treats nutrientGroup as whole-recipe totals and returns the nutrients for amount servings. There
 * is no unit or grams factor here.
 */
fun calcNutrientsForTemplate(
    nutrientGroup: NutrientGroup,
    recipeServings: Int,
    amount: String
): NutrientGroup {
    // Unlike calcNutrients, this needs no unit; only the amount must parse to a number above zero.
    if (amount.isNotEmpty() && amount.isValidAmount()) {
        val amount = amount.toFloat()
        // Each value is divided by recipeServings before multiplying. For example, 600 calories, 4
        // servings and amount "1.5" give 600 / 4 × 1.5 = 225. A recipeServings of 0 makes this
        // Float division give Infinity, or NaN for a zero value.
        return nutrientGroup.copy(
            calories = nutrientGroup.calories.copy(
                value = nutrientGroup.calories.value / recipeServings * amount
            ),
            totalFat = nutrientGroup.totalFat.copy(
                value = nutrientGroup.totalFat.value / recipeServings * amount
            ),
            satFat = nutrientGroup.satFat.copy(
                value = nutrientGroup.satFat.value / recipeServings * amount
            ),
            cholesterol = nutrientGroup.cholesterol.copy(
                value =
                nutrientGroup.cholesterol.value / recipeServings * amount
            ),
            sodium = nutrientGroup.sodium.copy(
                value = nutrientGroup.sodium.value / recipeServings * amount
            ),
            totalCarbs = nutrientGroup.totalCarbs.copy(
                value = nutrientGroup.totalCarbs.value / recipeServings * amount
            ),
            fiber = nutrientGroup.fiber.copy(
                value = nutrientGroup.fiber.value / recipeServings * amount
            ),
            sugar = nutrientGroup.sugar.copy(
                value = nutrientGroup.sugar.value / recipeServings * amount
            ),
            protein = nutrientGroup.protein.copy(
                value = nutrientGroup.protein.value / recipeServings * amount
            ),
            vitamins = nutrientGroup.vitamins.copy(
                value = nutrientGroup.vitamins.value / recipeServings * amount
            ),
            vitaminA = nutrientGroup.vitaminA.copy(
                value = nutrientGroup.vitaminA.value / recipeServings * amount
            ),
            vitaminC = nutrientGroup.vitaminC.copy(
                value = nutrientGroup.vitaminC.value / recipeServings * amount
            ),
            calcium = nutrientGroup.calcium.copy(
                value = nutrientGroup.calcium.value / recipeServings * amount
            ),
            iron = nutrientGroup.iron.copy(
                value = nutrientGroup.iron.value / recipeServings * amount
            ),
            netCarbs = nutrientGroup.netCarbs.copy(
                value = nutrientGroup.netCarbs.value / recipeServings * amount
            ),
            phosphorus = nutrientGroup.phosphorus.copy(
                value = nutrientGroup.phosphorus.value / recipeServings * amount
            ),
            potassium = nutrientGroup.potassium.copy(
                value = nutrientGroup.potassium.value / recipeServings * amount
            )
        )
    } else {
        // Returned when amount is empty, non-numeric or not above zero.
        return nutrientGroup.empty()
    }
}

/**
 * Converts the percentage share of calories to grams, dividing by 4 calories per gram of
 * carbohydrate.
 */
fun calcCarbsFromAlcohol(calories: Float, percentage: Float): Float {
    return calories * percentage / 4f
}

/**
 * Converts the share of calories to grams of fat, dividing by 9 calories per gram of fat.
 */
fun calcFatFromAlcohol(calories: Float, percentage: Float): Float {
    return calories * percentage / 9f
}
