/*
 * Stores the edited name and clears its error flag, so typing removes the empty-name error that
 * SaveClickHandler sets.
 */
package com.norvorio.nutritiontrackersdk.customfood

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class NameChangeHandler(
    private val isNameError: MutableState<Boolean>,
    private val name: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {

    override fun invoke(it: TextFieldValue) {
        isNameError.value = false
        name.value = it
    }
}
