/*
 * Checks the recipe name before finishing: a non-empty name clears focus and reports name, notes
 * and image id, while an empty one only sets the name error flag.
 */
package com.norvorio.nutritiontrackersdk.recipe

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import com.norvorio.nutritiontrackersdk.data.model.local.ImageAsset

class DoneAction(private val recipeName: MutableState<TextFieldValue>, private val focusManager: FocusManager, private val onDoneClick: ((String, String, Long?) -> Unit)?, private val recipeNotes: MutableState<TextFieldValue>, private val foodImageAsset: ImageAsset?, private val isNameError: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        if (recipeName.value.text.isNotEmpty()) {
            focusManager.clearFocus()
            onDoneClick?.invoke(recipeName.value.text, recipeNotes.value.text, foodImageAsset?.id)
        } else {
            // The flag stays set until RecipeNameChangeAction clears it on the next name edit.
            isNameError.value = true
        }
    }
}
