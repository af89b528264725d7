/*
 * Bundles one FinderResult.Recipe with the MealLogData.MacroGoalValues that accompany it.
 */
package com.norvorio.nutritiontrackersdk.data.model.local

data class RecipeDetailData(
    val recipe: FinderResult.Recipe,
    val macroGoalValues: MealLogData.MacroGoalValues,
)
