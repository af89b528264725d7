/*
 * Handles saving from the recipe detail bottom sheet: it records the chosen servings, calls the
 * optional save callback only when the name is non-empty, otherwise flags a name error, then hides
 * the sheet either way.
 */
package com.norvorio.nutritiontrackersdk.recipe

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Closure capturing state and callbacks for saving the recipe from the detail screen.
 */
private class RecipeDetailSaveClick(
    private val recipeName: MutableState<TextFieldValue>,
    private val onSaveClick: ((String,String,Int) -> Unit)?,
    private val recipeNotes: MutableState<TextFieldValue>,
    private val scope: CoroutineScope,
    private val totalServings: MutableIntState,
    private val isNameError: MutableState<Boolean>,
    private val bottomSheetState: ModalBottomSheetState
) : (Int) -> Unit {
    override fun invoke(servings: Int) {
        totalServings.intValue = servings
        if(recipeName.value.text.isNotEmpty()) {
            onSaveClick?.invoke(recipeName.value.text, recipeNotes.value.text, servings)
        } else {
            isNameError.value = true
            // When the name is empty, servings go back to 0, undoing the assignment above.
            totalServings.intValue = 0
        }
        scope.launch {
            // hide() suspends, so it runs in a coroutine launched in the captured scope.
            bottomSheetState.hide()
        }
    }
}
