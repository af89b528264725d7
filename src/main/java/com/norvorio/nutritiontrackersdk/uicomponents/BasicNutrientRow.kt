/*
 * Renders a two-row nutrient summary from a NutrientGroup: calories alone on top, then protein,
 * carbs, fat and fiber beneath. Each value is formatted with fmtValue and shown through
 * MacroMealTextGroup, while the caller chooses the background colour and how the second row spaces
 * its entries.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvorio.nutritiontrackersdk.data.model.local.NutrientGroup
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.util.fmtValue

@Composable
fun BasicNutrientRow(background: Color = MaterialTheme.colors.background, nutrients: NutrientGroup, spaceBetween: Boolean = false) {
    // The background sits on the Column so a single colour spans both rows.
    Column(
        modifier = Modifier
            .background(background)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Calories get a row of their own so the figure stays apart from the macronutrients
            // below it.
            MacroMealTextGroup(value = nutrients.calories.value.fmtValue(), label = nutrients.calories.name)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            horizontalArrangement = if (spaceBetween) Arrangement.SpaceBetween else Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            MacroMealTextGroup(value = nutrients.protein.value.fmtValue(), label = nutrients.protein.name)
            // Carbs and fat are labelled with shortName, while protein and fiber use the full
            // name.
            MacroMealTextGroup(value = nutrients.totalCarbs.value.fmtValue(), valuePadding = 16.dp, label = nutrients.totalCarbs.shortName)
            MacroMealTextGroup(value = nutrients.totalFat.value.fmtValue(), valuePadding = 16.dp, label = nutrients.totalFat.shortName)
            MacroMealTextGroup(value = nutrients.fiber.value.fmtValue(), valuePadding = 16.dp, label = nutrients.fiber.name)
        }
    }
}

@Preview
@Composable
fun BasicNutrientRowPreview() {
    SdkTheme {
    }
}
