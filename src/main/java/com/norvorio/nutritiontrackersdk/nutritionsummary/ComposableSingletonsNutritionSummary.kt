package com.norvorio.nutritiontrackersdk.nutritionsummary

import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.resultMeal1

/**
 * The lambda is stored once in this object and shared by every caller.
 */
object ComposableSingletons_NutritionSummaryKt {
    // Renders NutritionSummary with mock meal data and the default modifier.
    internal val `lambda-1`: @Composable () -> Unit = { NutritionSummary(meal = resultMeal1) }
}
