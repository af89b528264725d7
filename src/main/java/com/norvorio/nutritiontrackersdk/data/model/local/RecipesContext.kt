package com.norvorio.nutritiontrackersdk.data.model.local

/**
 * Sealed class representing the screen contexts for recipes; [value] is the screen's label.
 */
sealed class RecipesContext private constructor(val value: String) {
    /**
     * The private constructor limits contexts to the objects declared here.
     */
    data object FoodFinder : RecipesContext("Food Finder screen")
    data object MyRecipes : RecipesContext("My Recipes screen")
}
