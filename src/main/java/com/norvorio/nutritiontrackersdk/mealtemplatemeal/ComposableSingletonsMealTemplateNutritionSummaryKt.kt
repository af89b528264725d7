/*
 * Holds one shared composable lambda that renders MealTemplateNutritionSummary for the mock meal
 * template resultMealTemplate1.
 */
package com.norvorio.nutritiontrackersdk.mealtemplatemeal

import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.resultMealTemplate1

internal object ComposableSingletonsMealTemplateNutritionSummaryKt {
    // Preview content built from mock data.
    internal var lambda_1: @Composable () -> Unit = {
        MealTemplateNutritionSummary(mealTemplate = resultMealTemplate1)
    }
}
