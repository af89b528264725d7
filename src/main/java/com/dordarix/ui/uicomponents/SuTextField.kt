/*
 * Renders a small pill-shaped, single-line number input with centered bold text, an optional
 * border and an optional read-only mode. The caller owns the value: edits go out through
 * onValueChange, and the field shows a local copy that is re-seeded whenever the caller passes a
 * new value. Focus changes blank a zero while editing and put "0" back if the field is left empty.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.footnote

/**
 * The typed text only appears once the caller feeds the reported string back in as value, because
 * the field displays edtText and never writes edits to it itself.
 */
@Composable
fun SuTextField(
    modifier: Modifier = Modifier,
    value: String,
    integerOnly: Boolean = false,
    hasBorder: Boolean = false,
    readOnly: Boolean = false,
    width: Dp = 84.dp,
    height: Dp = 42.dp,
    onValueChange: (String) -> Unit = { },
    onDone: (() -> Unit)? = null
) {
    // Shared with the decoration box so its focus-dependent styling follows the inner field.
    val source = remember { MutableInteractionSource() }
    // The Done action clears focus first, which runs the blur branch of onFocusChanged before
    // onDone is called.
    val focusManager = LocalFocusManager.current
    // Keyed on value, so a new caller value replaces the local text. The "" and "0" set by the
    // focus handler live only here and are not reported through onValueChange.
    val edtText = rememberSaveable(value) { mutableStateOf(value) }

    // The number keyboard does not limit input by itself. With integerOnly, typing "1a.5" reports
    // "15".
    BasicTextField(
        value = edtText.value,
        onValueChange = { newValue ->
            onValueChange(
                if (integerOnly) newValue.filter { it.isDigit() } else newValue
            )
        },
        modifier = modifier
            .size(width, height)
            .background(
                color = MaterialTheme.colors.background,
                shape = RoundedCornerShape(45.dp)
            )
            .onFocusChanged {
                // Clear a zero value while editing and restore "0" when left empty
                if (!readOnly)
                    // Read-only fields skip this handling.
                    if (it.isFocused) {
                        // Compares the caller's value, not the shown text. "0" and "0.00" are
                        // blanked, but "0.0" is kept.
                        if (value == "0" || value == "0.00") edtText.value = ""
                    } else {
                        // Focusing a "0" field and leaving it untouched ends with "0" shown again,
                        // and no callback fires.
                        if (edtText.value.isEmpty()) edtText.value = "0"
                    }
            }
            .then(
                if (hasBorder) {
                    // Uses the same 45 dp shape as the background, so the border traces the pill.
                    Modifier.border(
                        width = 1.dp,
                        color = SuApplicationTheme.colors.gray4,
                        shape = RoundedCornerShape(45.dp)
                    )
                } else {
                    // The empty Modifier leaves the chain unchanged.
                    Modifier
                }
            ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                onDone?.invoke()
            }
        ),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        readOnly = readOnly,
        textStyle = MaterialTheme.typography.footnote.copy(
            color = SuApplicationTheme.colors.primaryVariantTheme,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center
        ),
        singleLine = true,
        interactionSource = source,
        cursorBrush = SolidColor(MaterialTheme.colors.onBackground),
        decorationBox = @Composable { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = edtText.value,
                visualTransformation = VisualTransformation.None,
                interactionSource = source,
                singleLine = true,
                enabled = true,
                innerTextField = innerTextField,
                contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                    top = 0.dp,
                    bottom = 0.dp
                )
            )
        })
}
