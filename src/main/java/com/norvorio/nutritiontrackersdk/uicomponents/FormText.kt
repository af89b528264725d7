/*
 * A themed single-line form input built on Material TextField, with a preview. The caller owns the
 * TextFieldValue: each edit goes out through onValueChange and shows only once the caller passes
 * the new value back. The isError flag drives three things at once: the field's error colouring, a
 * trailing error icon and a required-field caption under the field. Pressing the keyboard's Done
 * key clears focus first and then calls the optional onDone.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

/**
 * Stateless: if the caller ignores onValueChange and keeps passing the old value, typing leaves
 * the shown text unchanged.
 */
@Composable
internal fun FormText(
    value: TextFieldValue,
    label: String,
    placeholder: String = "",
    enabled: Boolean,
    isError: Boolean,
    onValueChange: (TextFieldValue) -> Unit,
    onDone: (() -> Unit)? = null 
){
    // Read during composition so the Done action below can take focus away from this field.
    val focusManager = LocalFocusManager.current
    
    Column(modifier = Modifier.padding(top = 8.dp)) {
        // Entered text uses the semibold body style dropped to weight W400, while the label keeps
        // the semibold weight.
        val textStyle = SdkTheme.typography.bodySemibold.copy(
            fontWeight = FontWeight.W400,
        )
        // disabledTextColor matches textColor, so text in a disabled field keeps the normal
        // content colour.
        val colors = TextFieldDefaults.textFieldColors(
            textColor = SdkTheme.colors.contentText,
            disabledTextColor = SdkTheme.colors.contentText,
            backgroundColor = SdkTheme.elementColors.entryTextBackground
        )

        // On Done, focus is cleared before onDone runs, so the callback sees the field already
        // unfocused.
        TextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            textStyle = textStyle,
            label = {
                Text(
                    text = label,
                    color = SdkTheme.colors.darkText,
                    textAlign = TextAlign.Center,
                    style = SdkTheme.typography.bodySemibold
                )
            },
            placeholder = {
                if (placeholder.isNotEmpty()){
                    // placeholder defaults to empty, and then no placeholder Text is drawn at all.
                    Text(
                        text = placeholder,
                        color = SdkTheme.colors.greyLighten,
                        textAlign = TextAlign.Center,
                        style = SdkTheme.typography.bodySemibold.copy(fontWeight = FontWeight.W400,)
                    )
                }
            },
            trailingIcon = {
                if (isError){
                    // Shown only while isError is true; its description comes from a string
                    // resource.
                    Icon(
                        Icons.Filled.Error,
                        contentDescription = stringResource(id = R.string.error),
                        tint = MaterialTheme.colors.error
                    )
                }
            },
            isError = isError,

            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    onDone?.invoke()
                }
            ),
            colors = colors
        )
        // The caption is always the required-field message, whatever made the caller set isError.
        if (isError){
            Text(
                text = stringResource(id = R.string.required_field_msg),
                modifier = Modifier.padding(start = 16.dp),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

@Preview
@Composable
internal fun FormTextPreview(
) {
    // Wrapped in SdkTheme, the same theme whose typography and colours FormText reads.
    SdkTheme {
        FormText(
            value = TextFieldValue("Test Field"),
            label = "Title",
            onValueChange = {},
            enabled = true,
            isError = false
        )
    }
}
