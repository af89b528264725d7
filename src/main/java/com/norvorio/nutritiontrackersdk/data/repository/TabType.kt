/*
 * Defines five fixed search tabs, each with a wire string and a position index from 0 to 4.
 * fromString maps a wire string back to its tab, and toTrackingString maps a tab to a display
 * label.
 */
package com.norvorio.nutritiontrackersdk.data.repository

sealed class TabType(val value: String, val index: Int) {
    data object All : TabType("all", 0)
    data object MyFoods : TabType("my_foods", 1)
    data object MealTemplates : TabType("meal_template", 2)
    data object Recipes : TabType("recipes", 3)
    data object MyMeals : TabType("my_meals", 4)

    companion object {
        /**
         * Matching is exact and case-sensitive, so "All" or an unknown string gives null.
         */
        fun fromString(value: String): TabType? {
            return when (value) {
                "all" -> All
                "my_foods" -> MyFoods
                "meal_template" -> MealTemplates
                "recipes" -> Recipes
                "my_meals" -> MyMeals
                else -> null
            }
        }

        fun toTrackingString(type: TabType): String {
            // This when has no else branch, so a new TabType subclass will not compile until it
            // gets a label here.
            return when (type) {
                All -> "All Foods"
                MyFoods -> "My foods"
                MyMeals -> "My meals"
                MealTemplates -> "Meal Templates"
                Recipes -> "Recipes"
            }
        }
    }
}
