/*
 * A no-argument callback that clears focus, then hands the current name text, notes text and image
 * id to an optional handler.
 */
package com.norvorio.nutritiontrackersdk.recipe

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import com.norvorio.nutritiontrackersdk.data.model.local.ImageAsset

class AddFoodAction(private val focusManager: FocusManager, private val onAddFoodClick: ((String, String, Long?) -> Unit)?, private val recipeName: MutableState<TextFieldValue>, private val recipeNotes: MutableState<TextFieldValue>, private val foodImageAsset: ImageAsset?) : () -> Unit  {
    override fun invoke() {
        focusManager.clearFocus()
        // State is read on each call, not at construction, and no image gives a null id.
        onAddFoodClick?.invoke(recipeName.value.text, recipeNotes.value.text, foodImageAsset?.id)
    }
}
