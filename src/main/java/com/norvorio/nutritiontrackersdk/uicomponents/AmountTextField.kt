/*
 * Renders a numeric "Amount" input whose shown text comes from the caller's value, with each edit
 * reported back through onValueChange rather than stored locally. A saveable state holds the text
 * and is rebuilt whenever value changes, so the caller drives what appears. On focus, a value of
 * "0" or "0.00" is blanked so typing starts empty. With integerOnly set, non-digit characters are
 * stripped before the edit is passed up.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvorio.nutritiontrackersdk.theme.SdkIcons
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

@Composable
fun AmountTextField(
    modifier: Modifier = Modifier,
    value: String,
    integerOnly: Boolean = false,
    onValueChange : (String) -> Unit
) {
    val focusManager = LocalFocusManager.current

    // Keyed on value, so each new value from the caller recreates this state with it; edits never
    // write here, so typed text appears only after the caller passes it back as value.
    val text = rememberSaveable(value) {
        mutableStateOf(value)
    }

    val keyboardActions = KeyboardActions(
        onDone = {
            focusManager.clearFocus()
        }
    )

    val keyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done
    )

    OutlinedTextField(
        modifier = modifier
            .onFocusChanged { state ->
                // Clear a zero placeholder once the field gains focus
                if(state.isFocused && (value == "0" || value == "0.00") ) {
                    // The check reads value, not text, so the blank shows only while the caller
                    // still holds "0" or "0.00" and lasts until a different value arrives.
                    text.value = ""
                }
            },
        value = text.value,
        onValueChange = {
            val formatted = if(integerOnly) {
                // With integerOnly, every non-digit is dropped, so "12.5" becomes "125" and "-3"
                // becomes "3" before the caller sees it.
                it.filter {
                    it.isDigit()
                }
            }else{
                it
            }
            onValueChange(formatted)
        },
        textStyle = SdkTheme.typography.foodDetail,
        label = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The icon is drawn only when SdkIcons.amount is non-null; the label text shows
                // either way.
                SdkIcons.amount?.let {
                    Icon(
                        painter = it,
                        contentDescription = "",
                    )
                }
                Text(
                    text = "Amount",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = SdkTheme.colors.contentText
                )
            }
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}

@Preview(showBackground = true)
@Composable
fun AmountTextFieldPreview(){
    SdkTheme {
        // With a no-op callback, the field keeps showing "2" whatever is typed.
        AmountTextField(
            value = "2",
            onValueChange = {

            }
        )
    }

}
