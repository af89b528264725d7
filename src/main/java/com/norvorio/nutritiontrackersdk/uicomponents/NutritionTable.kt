/*
 * Renders a nutrition-facts style table in Jetpack Compose from a NutrientGroup. NutritionTable
 * lays out a calories line and then a fixed sequence of nutrient lines. It hands each line to
 * TableRow, HeaderRow or FooterRow and each separator to TableDivider. All text colors and text
 * styles come from SdkTheme. The vitamin and mineral part is emitted only when showAllNutrients is
 * true.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norvorio.nutritiontrackersdk.data.model.local.NutrientGroup
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.util.fmtValue

@Composable
fun NutritionTable(
    modifier: Modifier = Modifier,
    nutrients: NutrientGroup,
    showAllNutrients: Boolean = false,
    highlightForAlcohol: Boolean = false,
) {
    val elementColors = SdkTheme.elementColors
    val textControlColor = elementColors.nutritionSummaryText

    Column(
        modifier = modifier
    ) {
        // Merging descendants makes accessibility services read the calories name and value as one
        // item. The value's weight(1f) takes the rest of the row, and TextAlign.End pushes the
        // number to the right edge.
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
        ) {
            Text(
                text = nutrients.calories.name,
                color = textControlColor,
                style = SdkTheme.typography.foodDetailCal
            )

            Text(
                text = nutrients.calories.value.fmtValue(),
                color = textControlColor,
                style = SdkTheme.typography.foodDetail,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .weight(1f)
            )
        }

        TableDivider()

        // Only the fat and carbohydrate rows receive highlightForAlcohol. The main groups are
        // bold, while the sub-rows below them get 8.dp of top spacing instead of a divider.
        TableRow(nutrients.totalFat, isBold = true, highlightForAlcohol = highlightForAlcohol)

        TableRow(nutrients.satFat, topPadding = 8.dp)

        TableDivider()

        TableRow(nutrients.cholesterol)

        TableDivider()

        TableRow(nutrients.sodium)

        TableDivider()

        TableRow(nutrients.totalCarbs, isBold = true, highlightForAlcohol = highlightForAlcohol)

        TableRow(nutrients.fiber, topPadding = 8.dp)
        TableRow(nutrients.sugar, topPadding = 8.dp)

        TableDivider()

        TableRow(nutrients.protein, isBold = true)

        // When false, the table ends at the protein row.
        if (showAllNutrients) {
            TableDivider()

            HeaderRow(nutrients.vitamins)

            TableRow(nutrients.vitaminA, topPadding = 8.dp)

            TableDivider()

            TableRow(nutrients.vitaminC)

            TableDivider()

            TableRow(nutrients.calcium)

            TableDivider()

            TableRow(nutrients.iron)

            // The 32.dp gap sets off the footer lines, which use a compact "name: value" layout
            // instead of the two-column row.
            Spacer(modifier = Modifier.height(32.dp))

            FooterRow(nutrients.phosphorus)
            FooterRow(nutrients.potassium)
        }
    }
}

/**
 * Shows one nutrient as its name on the left and its scaled value on the right. The value is value
 * times multiplyFactor, formatted by fmtValue, with unit appended and no space. For example, value
 * 2 with multiplyFactor 1.5 and unit "g" shows fmtValue of 3.0 followed by "g".
 */
@Composable
fun TableRow(nutrient: NutrientGroup.Nutrient, topPadding: Dp = 0.dp, isBold: Boolean = false, highlightForAlcohol: Boolean = false) {
    val elementColors = SdkTheme.elementColors
    val textControlColor = elementColors.nutritionSummaryText
    // Bold rows reuse the foodDetail style and the other rows use mealRowFoods.
    val textStyle = if (isBold) SdkTheme.typography.foodDetail else SdkTheme.typography.mealRowFoods
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .padding(top = topPadding)
            .semantics(mergeDescendants = true) {}
    ) {
        Text(
            text = nutrient.name,
            color = textControlColor,
            style = textStyle
        )

        // The Box takes the weighted remaining width. Because wrapContentWidth(Alignment.End)
        // comes before background, the rounded background is drawn only around the padded text at
        // the right end, not across the whole space.
        if (highlightForAlcohol) {
            Box(
                modifier = Modifier
                    .wrapContentWidth(Alignment.End)
                    .weight(1F)
                    .background(color = SdkTheme.colors.secondarySurface, shape = RoundedCornerShape(6.dp))
            ) {
                // The 12.dp and 4.dp padding keeps the text off the edges of the rounded
                // highlight.
                Text(
                    text = nutrient.value.times(nutrient.multiplyFactor).fmtValue() + nutrient.unit,
                    color = textControlColor,
                    style = textStyle,
                    textAlign = TextAlign.End,
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                )
            }
        } else {
            Text(
                text = nutrient.value.times(nutrient.multiplyFactor).fmtValue() + nutrient.unit,
                color = textControlColor,
                style = textStyle,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .weight(1f)
            )
        }
    }
}

/**
 * Puts a colon after the name, then starts the value 4.dp later, left-aligned. Both parts use the
 * smaller macroGoal style, and the value is scaled by multiplyFactor as in TableRow.
 */
@Composable
fun FooterRow(nutrient: NutrientGroup.Nutrient) {
    val elementColors = SdkTheme.elementColors
    val textControlColor = elementColors.nutritionSummaryText
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .padding(top = 4.dp)
            .semantics(mergeDescendants = true) {}
    ) {
        Text(
            text = "${nutrient.name}:",
            color = textControlColor,
            style = SdkTheme.typography.macroGoal,
        )

        Text(
            text = nutrient.value.times(nutrient.multiplyFactor).fmtValue() + nutrient.unit,
            color = textControlColor,
            style = SdkTheme.typography.macroGoal,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .weight(1f)
                .padding(start = 4.dp)
        )
    }
}

/**
 * Shows only the nutrient's name as a section title, with no value and no merged semantics.
 */
@Composable
fun HeaderRow(nutrient: NutrientGroup.Nutrient) {
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .padding(top = 4.dp)
    ) {
        Text(
            text = nutrient.name,
            color = SdkTheme.elementColors.nutritionSummaryText,
            style = SdkTheme.typography.foodDetail
        )
    }

}

/**
 * The 8.dp vertical padding gives the even spacing above and below every separator line.
 */
@Composable
fun TableDivider() {
    Divider(
        modifier = Modifier.padding(vertical = 8.dp),
        color = SdkTheme.elementColors.tableDivider
    )
}

@Preview
@Composable
fun NutritionTablePreview() {
    SdkTheme {

    }
}
