/*
 * Shows one consumed recipe from a meal as a full-width clickable column, with a header row of
 * name, image and amount above a row of its nutrients. A tap passes the same recipe object back to
 * the caller's callback.
 */
package com.norvorio.nutritiontrackersdk.mealdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.BasicConsumedRow
import com.norvorio.nutritiontrackersdk.uicomponents.BasicNutrientRow

@Composable
fun MealRecipeRow(
    recipe: FinderResult.Meal.ConsumedRecipe,
    onRowClick: ((FinderResult.Meal.ConsumedRecipe) -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable{
                // With no onRowClick the row still reacts to taps, but the safe call makes them do
                // nothing.
                onRowClick?.invoke(recipe)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The unit is always the servings label, so amount is shown as a number of servings.
        BasicConsumedRow(
            name = recipe.name,
            imgUrl = recipe.imgUrl,
            amount = recipe.amount,
            unit = stringResource(R.string.servings_unit_label)
        )
        BasicNutrientRow(nutrients = recipe.nutrientGroup)
    }
}

@Composable
@Preview
fun MealRecipeRowPreview() {
    SdkTheme {

    }
}
