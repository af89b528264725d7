package com.norvorio.nutritiontrackersdk.mealtemplate

import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.getResultMealTemplate1

/**
 * Renders MealTemplateDetail with the mock result from getResultMealTemplate1.
 */
@Composable
fun MealTemplateDetailSample() {
    MealTemplateDetail(
        resultState = getResultMealTemplate1(),
        pageTitle = "New Meal Template"
    )
}
