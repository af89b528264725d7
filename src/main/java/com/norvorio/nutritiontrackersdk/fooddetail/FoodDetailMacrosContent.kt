/*
 * Draws the daily-macros-left card of the food detail. It shows a bold heading, then a calories
 * row, then carbs, fat, protein and fiber rows inside a flow row that wraps onto new lines when
 * the width runs out. Each row gets its goal from macroGoals, the pre-filled amount and that
 * nutrient's current value from resultNutrientsState. The class is private to this file, where
 * only FoodDetailCardContent builds it, wrapping plain arguments in new state objects and invoking
 * it at once.
 */
package com.norvorio.nutritiontrackersdk.fooddetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalGroup
import com.norvorio.nutritiontrackersdk.data.model.local.NutrientGroup
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

private class FoodDetailMacrosContent(
    private val macroGoals: MacroGoalGroup?,
    private val resultNutrientsState: MutableState<NutrientGroup>,
    private val initialAmountState: MutableFloatState,
) {
    /**
     * FlowRow belongs to the experimental layout API, so the opt-in is needed for it to compile
     * without warnings.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.daily_macros_left),
                color = MaterialTheme.colors.onSurface,
                style = SdkTheme.typography.body.copy(
                    fontWeight = FontWeight.W600,
                ),
            )
            // Calories get a full-width row above the macros; a null macroGoals gives a null goal
            // to every row here and below.
            MacrosLeftNutrientRow(
                modifier = Modifier.padding(top = 8.dp),
                goal = macroGoals?.calories,
                initialAmount = initialAmountState.floatValue,
                nutrientValue = resultNutrientsState.value.calories.value,
            )
            // The four macro rows sit side by side and wrap to a new line when they do not fit the
            // card width.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                // Every macro row shares the same pre-filled amount and differs only in its goal
                // and nutrient value.
                MacrosLeftNutrientRow(
                    goal = macroGoals?.carbs,
                    initialAmount = initialAmountState.floatValue,
                    nutrientValue = resultNutrientsState.value.totalCarbs.value,
                )
                MacrosLeftNutrientRow(
                    goal = macroGoals?.fat,
                    initialAmount = initialAmountState.floatValue,
                    nutrientValue = resultNutrientsState.value.totalFat.value,
                )
                MacrosLeftNutrientRow(
                    goal = macroGoals?.protein,
                    initialAmount = initialAmountState.floatValue,
                    nutrientValue = resultNutrientsState.value.protein.value,
                )
                MacrosLeftNutrientRow(
                    goal = macroGoals?.fiber,
                    initialAmount = initialAmountState.floatValue,
                    nutrientValue = resultNutrientsState.value.fiber.value,
                )
            }
        }
    }
}

/** The daily-macros-left card of the food detail, for the current nutrients and pre-filled amount. */
@Composable
internal fun FoodDetailCardContent(
    macroGoals: MacroGoalGroup?,
    resultNutrients: NutrientGroup,
    initialAmount: Float,
) {
    // The state holders are created on each call without remember, so they keep nothing between
    // recompositions and only the current parameters matter; the trailing () runs the composable
    // invoke immediately.
    FoodDetailMacrosContent(
        macroGoals,
        androidx.compose.runtime.mutableStateOf(resultNutrients),
        androidx.compose.runtime.mutableFloatStateOf(initialAmount),
    )()
}
