/*
 * Draws a labeled food-entry input: a label, a Material TextField, an optional unit shown over the
 * field's right end, and an error icon with a required-field message. When the field is numeric,
 * edits that fail the amount check are dropped, and only accepted text goes to the caller, who
 * holds the value. The keyboard's action key depends on isDone: Done clears focus and runs
 * onDoneAction, and Next moves focus down. Focus gained inside the column triggers onSelected.
 */
package com.norvorio.nutritiontrackersdk.customfood

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.util.isValidAmountOrEmpty

/**
 * Some defaults copy other parameters: value comes from text, or is empty if text is null;
 * placeholder comes from pendingText; unit comes from trailingText. isNumeric is true for every
 * keyboardType except Text, so the default Number type filters input.
 */
@Composable
fun CustomFoodText(
    text: TextFieldValue? = null,
    value: TextFieldValue = text ?: TextFieldValue(""),
    label: String,
    pendingText: String = "",
    placeholder: String = pendingText,
    trailingText: String? = null,
    unit: String? = trailingText,
    isHighlightTrailingText: Boolean = false,
    isHighlightLabel: Boolean = false,
    isOptional: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Number,
    isNumeric: Boolean = keyboardType != KeyboardType.Text,
    enabled: Boolean = true,
    isError: Boolean,
    isDone: Boolean = false,
    onValueChange: (value: TextFieldValue) -> Unit,
    onSelected: (() -> Unit)? = null,
    onDoneAction: (() -> Unit)? = null,
) {
    // Read here during composition so the keyboard action lambdas below can move or clear focus
    // later.
    val focusManager = LocalFocusManager.current

    Column(
            modifier = Modifier
                    .padding(top = 8.dp)
                    .onFocusChanged {
                        // Only focus gains call onSelected; losing focus is ignored, and a later
                        // focus gain calls it again.
                        if (it.isFocused) {
                            onSelected?.invoke()
                        }
                    }
    ) {
        Text(
            text = label,
            style = SdkTheme.typography.bodySemibold,
            color = SdkTheme.colors.darkText,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(start = 16.dp)
                .padding(top = 2.dp)
        )
        Box(contentAlignment = Alignment.TopStart) {
            // isDone picks the action key: Done clears focus and then calls onDoneAction if one
            // was given, while Next only moves focus to the field below and makes no callback.
            TextField(
                value = value,
                onValueChange = {
                    if (!isNumeric || it.text.isValidAmountOrEmpty()) {
                        // Only edits that pass the filter are forwarded. The field shows the
                        // caller's value, so a rejected keystroke leaves the text as it was. With
                        // keyboardType Text, isNumeric is false and every edit is forwarded.
                        onValueChange.invoke(it)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                textStyle = SdkTheme.typography.bodySemibold.copy(fontWeight = FontWeight.W400),
                placeholder = {
                    if (placeholder.isNotEmpty()) {
                        // Drawn only when the placeholder is non-empty, so an empty pendingText
                        // shows no hint.
                        Text(
                            text = placeholder,
                            style = SdkTheme.typography.bodySemibold.copy(fontWeight = FontWeight.W400),
                            color = SdkTheme.colors.greyLighten,
                            textAlign = TextAlign.Center
                        )
                    }
                },
                trailingIcon = {
                    if (isError) {
                        // The icon's content description comes from a string resource, which gives
                        // the error state an accessible label.
                        Icon(
                            imageVector = Icons.Filled.Error,
                            contentDescription = stringResource(id = R.string.error),
                            tint = MaterialTheme.colors.error
                        )
                    }
                },
                isError = isError,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = keyboardType,
                    imeAction = if (isDone) ImeAction.Done else ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                            onDoneAction?.invoke()
                        },
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        }
                ),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = SdkTheme.colors.contentText,
                    disabledTextColor = SdkTheme.colors.contentText,
                    backgroundColor = SdkTheme.elementColors.entryTextBackground
                )
            )
            // The unit is laid over the field's right end, not passed as a trailing slot. It shows
            // only when there is text and no error, so it never overlaps the error icon. For
            // example, value "10" with unit "units" shows "units", but the same value with isError
            // true hides it.
            if (unit != null && value.text.isNotEmpty() && !isError) {
                Text(
                    text = unit,
                    style = SdkTheme.typography.bodySemibold.copy(fontWeight = FontWeight.W400),
                    color = SdkTheme.colors.contentText,
                    modifier = Modifier
                        .align(alignment = Alignment.CenterEnd)
                        .padding(end = 16.dp)
                )
            }
        }
        if (isError) {
            // The message always uses the required-field string, whatever caused the error.
            Text(
                    text = stringResource(id = R.string.required_field_msg),
                    style = MaterialTheme.typography.caption,
                    color = MaterialTheme.colors.error,
                    modifier = Modifier.padding(start = 16.dp)
            )
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun CustomFoodTextPreview() {
    SdkTheme {
        // With empty text, the unit "units" stays hidden and no placeholder is drawn, because
        // pendingText defaults to empty.
        CustomFoodText(
            value = TextFieldValue(""),
            label = "Food Weight",
            unit = "units",
            enabled = true,
            isError = false,
            onValueChange = {
            }
        )
    }
}

@Preview(showSystemUi = true)
@Composable
fun CustomFoodTextErrorPreview() {
    SdkTheme {
        // Here isError is true, so the unit is hidden even though the text is "10", and the error
        // icon and required-field message appear.
        CustomFoodText(
            value = TextFieldValue("10"),
            label = "Food Weight",
            unit = "units",
            enabled = true,
            isError = true,
            onValueChange = {
            }
        )
    }
}
