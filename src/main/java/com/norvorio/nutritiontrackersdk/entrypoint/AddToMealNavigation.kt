/*
 * Maps a found item's type to a route and navigates there, passing the edit and template flags
 * only for food and recipe.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.navigation.NavController

/**
 * Navigation from finding a food to add to the meal
 */
internal class AddToMealNavigation(private val navController: NavController) :
    (String, Boolean, Boolean) -> Unit {

    override fun invoke(type: String, isEditMeal: Boolean, isAddMealTemplate: Boolean) {
        // Matching is exact and case-sensitive; for example "food" with true, false gives
        // "foodDetail/true/false/false".
        val route = when (type) {
            "food" -> {
                "foodDetail/$isEditMeal/$isAddMealTemplate/false"
            }
            "recipe" -> {
                "addRecipeToMeal/$isEditMeal/$isAddMealTemplate"
            }
            "meal" -> {
                "addMeal"
            }
            "mealTemplate" -> "addMealTemplateToMeal"
            else -> ""
        }

        // unknown types do not navigate
        if (route.isNotEmpty()) {
            navigateSafe(navController, route)
        }
    }
}
