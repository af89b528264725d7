/*
 * Renders an ItemRow for the first mock meal, with its identifier as the title and its icon as the
 * image.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import com.norvorio.nutritiontrackersdk.data.mock.resultMeal1
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

internal val ItemRowLambda10: @Composable () -> Unit = {
    ItemRow(
        title = resultMeal1.mealIdent.capitalize(Locale.current),
        imgUrl = resultMeal1.icon,
        titleStyle = SdkTheme.typography.title
    )
}
