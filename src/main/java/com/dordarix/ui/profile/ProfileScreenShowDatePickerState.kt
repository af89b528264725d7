/*
 * Creates a new Compose boolean state at false; each call returns a separate, unshared state.
 */
package com.dordarix.ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ProfileScreenShowDatePickerState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
