/*
 * Creates the add-image dialog's visibility state, starting as false so the dialog begins hidden.
 */
package com.norvorio.nutritiontrackersdk.customfood

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object AddImageDialogInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
