/*
 * Renders an ItemRow for a mock consumed food, with SdkTheme typography and colors and no click
 * callbacks.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.consumedFood1
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.util.fmtValue

internal val ItemRowLambda5: @Composable () -> Unit = {
    ItemRow(
        title = consumedFood1.name,
        titleStyle = SdkTheme.typography.addMealLabel,
        subTitle = "${consumedFood1.amount.fmtValue()} ${consumedFood1.unit}",
        subTitleStyle = SdkTheme.typography.macroLabel,
        subTitleColor = SdkTheme.colors.greyCustomDarker,
        imgUrl = consumedFood1.imgUrl
    )
}
