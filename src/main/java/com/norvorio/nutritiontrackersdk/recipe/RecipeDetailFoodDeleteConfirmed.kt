/*
 * Forwards a confirmed food deletion to an optional callback with the recipe name and notes text
 * as they are when it runs, plus the captured image asset's id.
 */
package com.norvorio.nutritiontrackersdk.recipe

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.norvorio.nutritiontrackersdk.data.model.local.ImageAsset

private class RecipeDetailFoodDeleteConfirmed(
    private val onFoodDeleteConfirmed: ((String,String,Long?) -> Unit)?,
    private val recipeName: MutableState<TextFieldValue>,
    private val recipeNotes: MutableState<TextFieldValue>,
    private val foodImageAsset: ImageAsset?
) : () -> Unit {
    override fun invoke() {
        // A null callback makes this a no-op, and a null asset passes a null id.
        onFoodDeleteConfirmed?.invoke(recipeName.value.text, recipeNotes.value.text, foodImageAsset?.id)
    }
}
