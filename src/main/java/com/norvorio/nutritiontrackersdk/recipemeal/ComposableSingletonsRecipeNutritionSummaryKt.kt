/*
 * Holds one composable lambda that draws RecipeNutritionSummary for the fixed sample recipe.
 */
package com.norvorio.nutritiontrackersdk.recipemeal

import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.resultRecipe1

object ComposableSingletonsRecipeNutritionSummaryKt {
  internal val lambda_1: @Composable () -> Unit = {
    RecipeNutritionSummary(
      recipe = resultRecipe1
    )
  }
}
