/*
 * Stores each edited fiber text as is, with no error flag, since saving never validates fiber.
 */
package com.norvorio.nutritiontrackersdk.customfood

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class FiberChangeHandler(
    private val fiber: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {

    override fun invoke(it: TextFieldValue) {
        fiber.value = it
    }
}
