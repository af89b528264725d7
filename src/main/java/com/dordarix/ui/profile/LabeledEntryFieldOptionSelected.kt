/*
 * Handles choosing an option: it closes the dropdown first, then passes the option's id, not its
 * label, to onValueChange.
 */
package com.dordarix.ui.profile

import androidx.compose.runtime.MutableState
import com.dordarix.data.model.local.ProfileOption

private class LabeledEntryFieldOptionSelected(
    private val onValueChange: (String) -> Unit,
    private val option: ProfileOption,
    private val isDropdownMenuExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isDropdownMenuExpanded.value = false
        onValueChange(option.id)
    }
}
