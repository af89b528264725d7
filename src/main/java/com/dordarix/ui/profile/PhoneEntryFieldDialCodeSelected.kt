/*
 * Handles picking a dial code: closes the dropdown, stores the code's id, then reports the dial
 * code id and the phone text together as one string.
 */
package com.dordarix.ui.profile

import androidx.compose.runtime.MutableState
import com.dordarix.data.model.local.ProfileOption

private class PhoneEntryFieldDialCodeSelected(
    private val dialCode: ProfileOption.DialCode,
    private val onValueChange: (String) -> Unit,
    private val isDropdownMenuExpanded: MutableState<Boolean>,
    private val selectedDialCodeValue: MutableState<String>,
    private val selectedPhoneValue: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        isDropdownMenuExpanded.value = false
        selectedDialCodeValue.value = dialCode.id
        // The two parts are joined with no separator, so id "12" and phone "345" give "12345".
        onValueChange(selectedDialCodeValue.value + selectedPhoneValue.value)
    }
}
