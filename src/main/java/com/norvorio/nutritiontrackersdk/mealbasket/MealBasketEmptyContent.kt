/*
 * Composable for the meal basket's empty state that emits no UI elements.
 */
package com.norvorio.nutritiontrackersdk.mealbasket

import androidx.compose.runtime.Composable

@Composable
fun MealBasketEmptyContent() {

}
