/*
 * Handles a press on an entry field by input type: options open the dropdown, dates call the
 * optional date picker callback, and any other type closes the dropdown.
 */
package com.dordarix.ui.profile

import androidx.compose.runtime.MutableState

private class LabeledEntryFieldDropdownLambda(
    private val inputType: InputType,
    private val onDatePickerRequested: (() -> Unit)?,
    private val isDropdownMenuExpanded: MutableState<Boolean>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        when (inputType) {
            is InputType.Options -> isDropdownMenuExpanded.value = true
            is InputType.Date -> onDatePickerRequested?.invoke()
            else -> isDropdownMenuExpanded.value = false
        }
        // Reports true for every input type.
        return true
    }
}
