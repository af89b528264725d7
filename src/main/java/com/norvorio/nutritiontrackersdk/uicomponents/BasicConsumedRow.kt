/*
 * Shows one consumed food entry as an ItemRow. The food name is the title and the subtitle reads
 * "amount unit", with fonts and the subtitle colour taken from SdkTheme. A preview draws a sample
 * entry.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.util.fmtValue

/**
 * The default background is read from MaterialTheme at the call site, so it follows the theme the
 * row is placed in.
 */
@Composable
fun BasicConsumedRow(
    background: Color = MaterialTheme.colors.background,
    name: String,
    imgUrl: String,
    amount: Float,
    unit: String
) {
    // For the subtitle, fmtValue formats the amount and then a space and the unit are added, so an
    // amount of 1 with unit "Cup" gives fmtValue's text for 1 followed by " Cup".
    ItemRow(
        title = name,
        background = background,
        titleStyle = SdkTheme.typography.addMealLabel,
        subTitle = "${amount.fmtValue()} $unit",
        subTitleStyle = SdkTheme.typography.macroLabel,
        subTitleColor = SdkTheme.colors.greyCustomDarker,
        imgUrl = imgUrl
    )
}

@Composable
@Preview
fun BasicFoodRowPreview() {
    SdkTheme {
        BasicConsumedRow(
            name = "2% Chocolate Milk",
            imgUrl = "",
            amount = 1f,
            unit = "Cup"
        )
    }
}
