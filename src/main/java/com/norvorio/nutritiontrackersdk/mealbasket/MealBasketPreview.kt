package com.norvorio.nutritiontrackersdk.mealbasket

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density

import com.norvorio.nutritiontrackersdk.data.mock.resultMeal1

/**
 * Renders MealBasket with mock meal data and the sheet starting in the expanded state.
 */
@Composable
fun MealBasketPreview() {
    val meal = resultMeal1
    // Sheet state is created directly (not remembered), with density taken from the context
    MealBasket(
        meal,
        ModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Expanded,
            density = Density(LocalContext.current)
        )
    )
}
