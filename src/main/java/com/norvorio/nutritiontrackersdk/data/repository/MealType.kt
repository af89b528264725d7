/*
 * Defines a closed set of four meal kinds, each carrying the lowercase string it is stored as and
 * parsed from.
 */
package com.norvorio.nutritiontrackersdk.data.repository

sealed class MealType(val value: String) {
    data object Breakfast : MealType("breakfast")
    data object Dinner : MealType("dinner")
    data object Snacks : MealType("snacks")

    data object Lunch : MealType("lunch")

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Lunch" or any unknown string yields null
         * instead of throwing.
         */
        fun fromString(value: String) = when(value) {
            "breakfast" -> MealType.Breakfast
            "dinner" -> MealType.Dinner
            "lunch" -> MealType.Lunch
            "snacks" -> MealType.Snacks
            else -> null
        }
    }
}
