package com.dordarix.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.tooling.preview.Preview
import com.dordarix.ui.theme.SuApplicationTheme

/**
 * Reading .value during composition makes the caller recompose when the state changes.
 */
private fun readProfileScreenUiState0(state: State<ProfileUiState>): ProfileUiState = state.value
private fun readProfileScreenSaveState1(state: State<SaveState>): SaveState = state.value
private fun readProfileScreenUploadState2(state: State<UploadImageState>): UploadImageState = state.value

/**
 * Each setter replaces the whole value, and composables that read this state recompose.
 */
private fun setProfileScreenText6(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText8(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText10(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText12(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText14(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText16(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText18(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText20(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText23(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText25(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText27(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText29(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText31(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText33(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText35(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText37(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText39(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setProfileScreenText41(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun readPhoneEntryText99(state: MutableState<String>): String = state.value

private fun setPhoneEntryText100(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun readPhoneEntryText102(state: MutableState<String>): String = state.value

internal fun setPhoneEntryText103(state: MutableState<String>, value: String) {
    state.value = value
}

private fun readPhoneEntryFlag104(state: MutableState<Boolean>): Boolean = state.value

internal fun setPhoneEntryFlag105(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readPhoneEntryNestedFlag107(state: MutableState<Boolean>): Boolean = state.value

private fun setPhoneEntryNestedFlag108(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// Splits a phone number into the first matching dial code and the rest of the number.
private fun splitPhoneNumber(
    phoneNumber: String,
    dialCodes: List<String>,
): Pair<String, String> {
    // An empty number yields two empty parts without scanning the dial codes.
    if (phoneNumber.isEmpty()) return Pair("", "")
    // With no matching dial code, the result is an empty code and the whole number unchanged.
    var matchedDialCode = ""
    var matchedLocalNumber = phoneNumber
    // The first dial code that prefixes the number wins, so list order matters: with "+1" before
    // "+1264", "+1264..." splits as "+1" and "264...".
    for (dialCode in dialCodes) {
        if (phoneNumber.startsWith(dialCode)) {
            matchedDialCode = dialCode
            // "+15550100000" with "+1" splits into "+1" and "5550100000".
            matchedLocalNumber = phoneNumber.substring(dialCode.length)
            break
        }
    }
    return Pair(matchedDialCode, matchedLocalNumber)
}

@Composable
@Preview
private fun DefaultPreview() {
    SuApplicationTheme {
        // The preview's updatedAt is five hours before now: 5 * 60 * 60 * 1_000L = 18,000,000 ms.
        // The L suffix makes the product a Long, matching System.currentTimeMillis().
        ProfileScreen(
            onSignOut = {},
            viewModel = MockProfileViewModel(
                ProfileUiState(
                    fullName = "Sample User",
                    email = "sample.user@example.com",
                    phone = "+15550100000",
                    sex = "MALE",
                    country = "United States",
                    state = "Ohio",
                    city = "Springfield",
                    subscriptionPlan = "Su Health Plan",
                    updatedAt = System.currentTimeMillis() - 5 * 60 * 60 * 1_000L,
                ),
            ),
        )
    }
}
