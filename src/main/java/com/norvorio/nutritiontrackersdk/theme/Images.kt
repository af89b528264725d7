/*
 * Holds two Int icon values; as a data class, equality compares both.
 */
package com.norvorio.nutritiontrackersdk.theme

data class Images(
    val customFoodIcon: Int,
    val recipeIcon: Int
)
