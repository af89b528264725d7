package com.dordarix.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.dordarix.R
import com.dordarix.data.model.local.ProfileOption
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.util.weight

@Composable
private fun PhoneEntryField(
    modifier: Modifier = Modifier,
    dialCodes: List<ProfileOption.DialCode>,
    phone: String = "",
    onValueChange: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val (dialCodeValue, phoneValue) =
        splitPhoneNumber(
            phone,
            dialCodes.map { it.id },
        )

    // These initial values come only from the first split. Because rememberSaveable has no keys, a
    // later change to phone does not reset the entered values.
    var selectedPhoneValue by rememberSaveable { mutableStateOf(phoneValue) }
    var selectedDialCodeValue by rememberSaveable { mutableStateOf(dialCodeValue) }
    var isDropdownMenuExpanded by rememberSaveable { mutableStateOf(false) }

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
    ) {
        Text(
            text = stringResource(R.string.mobile_phone_number) + "*",
            color = SuApplicationTheme.colors.gray7,
            style = MaterialTheme.typography.footnote.weight(FontWeight.W400),
        )

        Spacer(Modifier.height(4.dp))

        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Plain remember is used here, so focus state is not restored after recreation and
            // starts unfocused.
            var isTextFocused by remember { mutableStateOf(false) }

            // A missing part shows the error border whether focused or not. A complete value has a
            // visible border only while focused.
            val boxBorderColor =
                when {
                    selectedPhoneValue.isNotEmpty() &&
                        selectedDialCodeValue.isNotEmpty() &&
                        isTextFocused ->
                        MaterialTheme.colors.onSurface

                    selectedPhoneValue.isNotEmpty() && selectedDialCodeValue.isNotEmpty() ->
                        Color.Transparent

                    else -> MaterialTheme.colors.error
                }

            // Background and border come before the padding, so they span the full width,
            // including the dial-code area drawn on top. The 75.dp start padding keeps typed text
            // clear of the 75.dp dial-code box, so the two widths must change together.
            BasicTextField(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .defaultMinSize(minHeight = 40.dp)
                        .background(
                            SuApplicationTheme.colors.gray1,
                            RoundedCornerShape(8.dp),
                        ).border(
                            width = 1.dp,
                            color = boxBorderColor,
                            shape = RoundedCornerShape(8.dp),
                        ).wrapContentHeight()
                        .padding(start = 75.dp, end = 8.dp)
                        .onFocusChanged { focusState ->
                            isTextFocused = focusState.isFocused
                        },
                value = selectedPhoneValue,
                onValueChange = {
                    selectedPhoneValue = it
                    onValueChange(selectedDialCodeValue + selectedPhoneValue)
                },
                cursorBrush = SolidColor(MaterialTheme.colors.onBackground),
                textStyle =
                    MaterialTheme.typography.footnote
                        .weight(FontWeight.W500)
                        .copy(
                            color = MaterialTheme.colors.onSurface,
                        ),
                keyboardOptions =
                    KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Done,
                    ),
                keyboardActions =
                    KeyboardActions(
                        onDone = { focusManager.clearFocus() },
                    ),
                singleLine = true,
            )

            // This box is declared after the text field, so it draws over the field's left edge
            // and takes taps there instead of the field.
            Box(
                modifier =
                    Modifier
                        .width(75.dp)
                        .height(40.dp)
                        .clickable { isDropdownMenuExpanded = !isDropdownMenuExpanded },
            ) {
                Text(
                    text = selectedDialCodeValue,
                    color = SuApplicationTheme.colors.gray7,
                    style = MaterialTheme.typography.footnote.weight(FontWeight.W500),
                    modifier =
                        Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 8.dp),
                )

                Icon(
                    imageVector = Icons.Default.ExpandMore,
                    contentDescription = stringResource(R.string.expand),
                    modifier =
                        Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 8.dp),
                    tint = SuApplicationTheme.colors.gray6,
                )
            }

            DropdownMenu(
                expanded = isDropdownMenuExpanded,
                onDismissRequest = { isDropdownMenuExpanded = false },
            ) {
                dialCodes.forEach { dialCode ->
                    DropdownMenuItem(
                        onClick = {
                            selectedDialCodeValue = dialCode.id
                            isDropdownMenuExpanded = false
                            onValueChange(selectedDialCodeValue + selectedPhoneValue)
                        },
                    ) {
                        Text(text = dialCode.id)
                    }
                }
            }
        }

        // This shows the same missing-part condition as the error border, so the two must stay in
        // sync.
        Text(
            text =
                when {
                    selectedPhoneValue.isEmpty() || selectedDialCodeValue.isEmpty() ->
                        stringResource(
                            R.string.this_field_is_required,
                        )

                    else -> ""
                },
            color = MaterialTheme.colors.error,
            style = MaterialTheme.typography.caption2.weight(FontWeight.W400),
        )
    }
}

/**
 * The first dial code in list order that prefixes the number wins, so when one code is a prefix of
 * another, whichever comes first in the list is taken. For example, "+447700" with ["+44"] gives
 * "+44" to "7700". When nothing matches, the whole number is kept as the local part and "+" is
 * shown as the dial code.
 */
private fun splitPhoneNumber(
    phoneNumber: String,
    dialCodes: List<String>,
) = dialCodes
    .firstOrNull { phoneNumber.startsWith(it) }
    ?.let { dialCode ->
        dialCode to phoneNumber.drop(dialCode.length)
    } ?: ("+" to phoneNumber)
