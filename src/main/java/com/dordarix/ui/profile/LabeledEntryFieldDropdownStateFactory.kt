/*
 * Creates a new Compose boolean state set to false, so each dropdown it backs starts closed.
 */
package com.dordarix.ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object LabeledEntryFieldDropdownStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
