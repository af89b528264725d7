/*
 * Notes text-change handler that stores the full TextFieldValue, so selection and composition are
 * kept along with the text.
 */
package com.norvorio.nutritiontrackersdk.recipe

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class RecipeNotesChangeAction(private val recipeNotes: MutableState<TextFieldValue>) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        recipeNotes.value = it
    }
}
