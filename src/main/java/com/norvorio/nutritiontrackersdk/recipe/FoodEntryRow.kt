/*
 * Renders one recipe ingredient as an ItemRow and, from its trailing lambda, reports the food
 * together with the current recipe name, notes and image id.
 */
package com.norvorio.nutritiontrackersdk.recipe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.ImageAsset
import com.norvorio.nutritiontrackersdk.uicomponents.ItemRow
import com.norvorio.nutritiontrackersdk.util.fmtValue

@Composable
internal fun FoodEntryRow( food: FinderResult.TemplateFood, onFoodClick: ((FinderResult.TemplateFood, String, String, Long?) -> Unit)?, recipeName: MutableState<TextFieldValue>, recipeNotes: MutableState<TextFieldValue>, foodImageAsset: ImageAsset?) {
    ItemRow(
        title = food.name,
        subTitle = fmtValue(food.amount) + " " + food.unit,
        description = food.nutrientServingLabel,
        imgUrl = food.imgUrl,
    ) {
        onFoodClick?.invoke(food, recipeName.value.text, recipeNotes.value.text, foodImageAsset?.id)
    }
}
