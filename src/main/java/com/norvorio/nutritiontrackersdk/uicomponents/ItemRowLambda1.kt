/*
 * Renders one ItemRow for the first mock meal template, showing its name and serving label.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.resultMealTemplate1

/**
 * Both click callbacks are empty, so taps do nothing.
 */
internal val ItemRowLambda1: @Composable () -> Unit = {
    ItemRow(
        title = resultMealTemplate1.name,
        subTitle = resultMealTemplate1.nutrientServingLabel,
        onAddClick = { },
        onRowClick = { }
    )
}
