/*
 * Renders an ItemRow for the first mock meal with a locale-capitalized identifier, its icon and
 * serving label, and a description taken from getConsumedList.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import com.norvorio.nutritiontrackersdk.data.mock.resultMeal1

internal val ItemRowLambda14: @Composable () -> Unit = {
    ItemRow(
        title = resultMeal1.mealIdent.capitalize(Locale.current),
        imgUrl = resultMeal1.icon,
        description = resultMeal1.getConsumedList(),
        subTitle = resultMeal1.nutrientServingLabel,
        onRowClick = { }
    )
}
