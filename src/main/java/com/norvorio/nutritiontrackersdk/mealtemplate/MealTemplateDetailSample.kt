package com.norvorio.nutritiontrackersdk.mealtemplate

import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.resultMealTemplate1

/**
 * Renders MealTemplateDetail with the mock result from resultMealTemplate1.
 */
@Composable
fun MealTemplateDetailSample() {
    MealTemplateDetail(
        currentMealTemplate = resultMealTemplate1,
        title = "New Meal Template"
    )
}
