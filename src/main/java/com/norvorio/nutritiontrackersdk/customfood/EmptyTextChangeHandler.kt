/*
 * Text change callback that does nothing, so every edit passed to it is dropped.
 */
package com.norvorio.nutritiontrackersdk.customfood

import androidx.compose.ui.text.input.TextFieldValue

internal object EmptyTextChangeHandler : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        // Intentionally ignores the change
    }
}
