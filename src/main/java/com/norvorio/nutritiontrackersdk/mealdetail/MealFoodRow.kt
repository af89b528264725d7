/*
 * Renders one consumed food of a meal as a full-width, tappable column, with the food's name,
 * image, amount and unit above its nutrient group, plus a themed preview fed with mock data.
 */
package com.norvorio.nutritiontrackersdk.mealdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norvorio.nutritiontrackersdk.data.mock.consumedFood1
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.BasicConsumedRow
import com.norvorio.nutritiontrackersdk.uicomponents.BasicNutrientRow

@Composable
fun MealFoodRow(
    food: FinderResult.Meal.ConsumedFood,
    onRowClick: ((FinderResult.Meal.ConsumedFood) -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The modifier is clickable even when the callback is left at its null default, so
                // a tap then does nothing.
                onRowClick?.invoke(food)
            },
        verticalArrangement = Arrangement.Top
    ) {
        BasicConsumedRow(
            name = food.name,
            imgUrl = food.imgUrl,
            amount = food.amount,
            unit = food.unit,
        )

        BasicNutrientRow(
            nutrients = food.nutrientGroup
        )
    }
}

@Preview
@Composable
fun MealFoodRowPreview() {
    SdkTheme {
        Surface {
            // Leaves onRowClick unset, so the preview shows the non-reacting default.
            MealFoodRow(
                food = consumedFood1,
            )
        }
    }
}
