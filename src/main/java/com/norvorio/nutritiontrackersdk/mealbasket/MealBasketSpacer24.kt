/*
 * Adds a fixed 24 dp vertical gap between items of a lazy list.
 */
package com.norvorio.nutritiontrackersdk.mealbasket

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The receiver means it can only be called from inside lazy list item content.
 */
@Composable
fun LazyItemScope.MealBasketSpacer24() {
    Spacer(modifier = Modifier.height(24.dp))
}
