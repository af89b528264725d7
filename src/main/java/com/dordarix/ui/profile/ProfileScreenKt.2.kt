package com.dordarix.ui.profile

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.norvorio.nutritiontrackersdk.util.dateTimeFormatter
import com.dordarix.R
import com.dordarix.data.model.local.ProfileOption
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.util.isNumericOrEmpty
import com.dordarix.ui.util.profileBirthDayFormatter
import com.dordarix.ui.util.weight
import java.time.LocalDate
import java.time.format.DateTimeParseException

// Labelled text input that can also open a date picker or a dropdown of options.
@Composable
private fun LabeledEntryField(
    modifier: Modifier = Modifier,
    labelCopy: String? = null,
    value: String = "",
    onValueChange: (String) -> Unit,
    inputType: InputType = InputType.Default,
    requiredField: Boolean = false,
    onDatePickerRequested: (() -> Unit)? = null
) {
    val focusManager = LocalFocusManager.current
    val isDatePicker = inputType is InputType.Date
    // This text becomes the accessibility click label for option and date fields. Other types get
    // an empty label.
    val fieldPlaceholderText = when (inputType) {
        is InputType.Options -> stringResource(R.string.expand)
        is InputType.Date -> stringResource(R.string.select_date)
        else -> ""
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (labelCopy != null) {
            Text(
                text = "${labelCopy}${if (requiredField) "*" else ""}",
                style = MaterialTheme.typography.footnote.weight(FontWeight.W400),
                color = SuApplicationTheme.colors.gray7
            )

            Spacer(modifier = Modifier.height(4.dp))
        }

        // rememberSaveable keeps an open menu open across configuration changes. Focus state below
        // uses plain remember and resets.
        var dropdownMenuExpanded by rememberSaveable {
            mutableStateOf(false)
        }
        // Merging descendants lets the text field and the trailing icon be announced as one
        // element.
        Box (
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true, properties = {}),
            contentAlignment = Alignment.TopStart
        ) {
            var textFocused by remember { mutableStateOf(false) }
            val onFieldClick = {
                if (inputType is InputType.Date) {
                    onDatePickerRequested?.invoke()
                } else {
                    // Clicking a plain text field sets the menu flag to false. Only Options fields
                    // ever open it.
                    dropdownMenuExpanded = inputType is InputType.Options
                }
            }
            val fieldBorderColor = when {
                // A required field left empty shows the error border even while focused, because
                // this check comes before the focus check.
                requiredField && value.isEmpty() -> MaterialTheme.colors.error
                textFocused -> MaterialTheme.colors.onSurface
                else -> Color.Transparent
            }
            val fieldShellModifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onFieldClick)
                .height(40.dp)
                .defaultMinSize(minHeight = 40.dp)
                .background(
                    color = SuApplicationTheme.colors.gray1,
                    shape = RoundedCornerShape(8.dp)
                )
                .border(
                    width = 1.dp,
                    color = fieldBorderColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(horizontal = 8.dp)
                .onFocusChanged {
                    textFocused = it.isFocused
                }
            // Clearing semantics here gives screen readers one node that reads the current value.
            // Its click action mirrors onFieldClick and is labelled with the placeholder text.
            val fieldAccessibilityModifier = if (isDatePicker || inputType is InputType.Options) {
                Modifier.clearAndSetSemantics {
                    contentDescription = value
                    onClick(label = fieldPlaceholderText) {
                        if (inputType is InputType.Date) {
                            onDatePickerRequested?.invoke()
                        } else {
                            dropdownMenuExpanded = inputType is InputType.Options
                        }
                        true
                    }
                }
            } else {
                Modifier
            }
            val finalFieldModifier = fieldShellModifier.then(fieldAccessibilityModifier)
            val displayedText = if (isDatePicker && value.isNotEmpty()) {
                val parsedDate = try {
                    // A date value that dateTimeFormatter cannot parse is displayed as today's
                    // date. The stored value is left unchanged, and only the shown text is
                    // reformatted with profileBirthDayFormatter.
                    LocalDate.parse(value, dateTimeFormatter)
                } catch (e: DateTimeParseException) { LocalDate.now() }
                parsedDate.format(profileBirthDayFormatter)
            } else {
                value
            }
            val fieldTextStyle = MaterialTheme.typography.footnote.weight(FontWeight.W500)
                .copy(color = MaterialTheme.colors.onSurface)
            val fieldCursorBrush = SolidColor(MaterialTheme.colors.onBackground)
            // Option and date fields are disabled so no keyboard opens and typing cannot change
            // them. Their value changes only through the date picker callback or a dropdown item.
            val isReadOnlyField = inputType is InputType.Options || isDatePicker
            val onTextChange = { newValue: String ->
                when (inputType) {
                    is InputType.Numeric -> {
                        // TextUtils.isDigitsOnly returns true for an empty string, so the field
                        // can still be cleared. Signs and decimal points are rejected.
                        if (TextUtils.isDigitsOnly(newValue)) {
                            onValueChange(newValue)
                        }
                    }

                    is InputType.Decimal -> {
                        if (isNumericOrEmpty(newValue)) {
                            onValueChange(newValue)
                        }
                    }

                    is InputType.Options -> {
                        // options are only set through the dropdown menu
                    }

                    is InputType.Default, is InputType.Date -> {
                        onValueChange(newValue)
                    }
                }
                dropdownMenuExpanded = inputType is InputType.Options
            }

            BasicTextField(
                value = displayedText,
                onValueChange = onTextChange,
                modifier = finalFieldModifier,
                enabled = !isReadOnlyField,
                textStyle = fieldTextStyle,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = when (inputType) {
                        is InputType.Numeric -> KeyboardType.Number
                        is InputType.Decimal -> KeyboardType.Decimal
                        else -> KeyboardType.Text
                    },
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() }
                ),
                singleLine = true,
                cursorBrush = fieldCursorBrush
            )

            if (inputType is InputType.Options) {
                Icon(
                    imageVector = Icons.Default.ExpandMore,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp),
                    tint = SuApplicationTheme.colors.gray6
                )

                DropdownMenu(
                    expanded = dropdownMenuExpanded,
                    onDismissRequest = { dropdownMenuExpanded = false }
                ) {
                    (inputType as InputType.Options).options.forEach { option ->
                        val onOptionClick = {
                            onValueChange(option.name)
                            dropdownMenuExpanded = false
                        }
                        DropdownMenuItem(onClick = onOptionClick) {
                            val optionLabelName = when (option) {
                                is ProfileOption.Gender -> stringResource(option.resId)
                                is ProfileOption.Goal -> stringResource(option.resId)
                            }
                            Text(text = optionLabelName)
                        }
                    }
                }
            }
        }

        // The error Text is always composed, even with an empty string. An empty Text still takes
        // one line of height, so the layout does not shift when the message appears.
        val requiredErrorLabel = if (requiredField && value.isEmpty()) stringResource(R.string.this_field_is_required) else ""
        Text(
            text = requiredErrorLabel,
            style = MaterialTheme.typography.caption2.weight(FontWeight.W400),
            color = MaterialTheme.colors.error
        )
    }
}
