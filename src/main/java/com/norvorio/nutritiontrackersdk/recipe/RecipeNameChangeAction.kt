/*
 * Text-change handler for the name field that stores the new value and clears any name error set
 * by DoneAction.
 */
package com.norvorio.nutritiontrackersdk.recipe

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class RecipeNameChangeAction(private val recipeName: MutableState<TextFieldValue>, private val isNameError: MutableState<Boolean>) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        isNameError.value = false
        recipeName.value = it
    }
}
