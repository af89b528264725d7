/*
 * Creates a new Compose boolean state set to false, so the phone field's dropdown starts closed.
 */
package com.dordarix.ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object PhoneEntryFieldDropdownStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
