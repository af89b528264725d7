/*
 * Shows a modal bottom sheet for choosing a whole number of servings, either by scrolling a number
 * picker or by typing into an amount field, with a keypad button toggling between the two. Both
 * inputs write to one remembered string, selectedValue, so the current value carries over when the
 * mode switches: the picker parses it on entry and the text field edits it directly. The Set
 * button is enabled only while that string is non-empty and passes isValidAmount; it then clears
 * focus and hands the parsed Int to onValueSelected. Opening and closing depend entirely on the
 * caller's ModalBottomSheetState.
 */
package com.norvorio.nutritiontrackersdk.recipe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.AmountTextField
import com.norvorio.nutritiontrackersdk.uicomponents.NumberPicker
import com.norvorio.nutritiontrackersdk.util.isValidAmount

/**
 * remember keeps both states across recompositions only while this composable stays in
 * composition; leaving it resets the value to "1" and the mode to picker.
 */
@Composable
fun ServingSelectorSheet(
    state: ModalBottomSheetState,
    focusManager: FocusManager,
    onValueSelected: ((Int) -> Unit)? = null
) {

    // default state sets the value to 1 if entering for first time
    var selectedValue by remember { mutableStateOf("1") }
    // False shows the number picker in the second row and true shows the text field in the first
    // row, so exactly one input is visible at a time.
    var keypadMode by remember { mutableStateOf(false) }

    // content is empty, so the sheet draws nothing of its own behind it and only overlays whatever
    // the caller places around it.
    ModalBottomSheetLayout(
        sheetContent = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(SdkTheme.colors.secondaryBackground),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weights 0.3, 0.4 and 0.3 split the space left after the unweighted label. In
                // picker mode the 0.4 field is absent, so the toggle and the Set button each get
                // half of the row.
                TextButton(
                    onClick = {
                        keypadMode = !keypadMode
                    },
                    modifier = Modifier
                        .weight(0.3F)
                        .padding(start = 16.dp)
                        .align(Alignment.CenterVertically)
                        .wrapContentWidth(Alignment.Start)
                ) {
                    // The icon and the content description switch together on keypadMode; the
                    // description uses keypad_off while the keypad is on and keypad_on while it is
                    // off.
                    Image(
                        painter = painterResource(
                            if (keypadMode) R.drawable.ic_keypad_on else R.drawable.ic_keypad_off
                        ),
                        contentDescription = stringResource(
                            if (keypadMode) R.string.keypad_off else R.string.keypad_on
                        ),
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                    // In keypad mode the text is empty, so only the icon sits beside the field.
                    Text(
                        text = if (keypadMode) "" else stringResource(R.string.keypad_mode),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 4.dp),
                        color = SdkTheme.colors.darkText,
                        style = SdkTheme.typography.mealRowFoods,
                    )
                }
                if (keypadMode) {
                    // Every edit replaces selectedValue as typed, so it can become empty or
                    // invalid; the Set button's enabled check is what guards against that.
                    AmountTextField(
                        Modifier
                            .weight(0.4F)
                            .padding(vertical = 4.dp)
                            .align(Alignment.CenterVertically),
                        value = selectedValue,
                        integerOnly = true,
                        onValueChange = { newValue ->
                            selectedValue = newValue
                        }
                    )
                    ServingsLabel(modifier = Modifier.align(Alignment.CenterVertically))
                }
                // For example, "" disables the button before isValidAmount is even called, and any
                // string isValidAmount rejects also disables it.
                val isEnabled: Boolean =
                    (selectedValue.isNotEmpty() && selectedValue.isValidAmount())
                // toInt relies on isEnabled having already checked the string. Clearing focus
                // first drops the text field's focus before the caller receives the value.
                Button(
                    onClick = {
                        focusManager.clearFocus()
                        onValueSelected?.invoke(selectedValue.toInt())
                    },
                    modifier = Modifier
                        .weight(0.3F)
                        .padding(end = 16.dp)
                        .align(Alignment.CenterVertically)
                        .wrapContentWidth(Alignment.End),
                    enabled = isEnabled,
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = SdkTheme.elementColors.servingBtn,
                    ),
                ) { Text(stringResource(R.string.set_btn_txt), color = SdkTheme.elementColors.servingText) }
            }
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // initialValue parses the shared string, with an empty string falling back to 1.
                // So clearing the field and toggling back starts the picker at 1; picker values
                // are capped at 1000.
                if (!keypadMode) {
                    NumberPicker(
                        style = SdkTheme.typography.numberPicker,
                        textColor = SdkTheme.elementColors.servingText,
                        initialValue = if (selectedValue.isNotEmpty()) Integer.parseInt(selectedValue) else 1,
                        maxValue = 1000,
                        onValueSelected = { newValue ->
                            selectedValue = newValue.toString()
                        }
                    )
                    ServingsLabel(modifier = Modifier.align(Alignment.CenterVertically))
                }
            }
            val navigationBarsPadding = WindowInsets.navigationBars.asPaddingValues()
            Spacer(Modifier.height(navigationBarsPadding.calculateBottomPadding()))
        },
        sheetState = state,
        content = {},
    )
}

/**
 * Used in both modes. The caller passes the vertical alignment, and the start padding is added on
 * top of it.
 */
@Composable
private fun ServingsLabel(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.servings_unit_label),
        modifier = modifier.padding(start = 8.dp),
        color = SdkTheme.elementColors.servingText,
        textAlign = TextAlign.Center,
        style = SdkTheme.typography.numberPicker
    )
}
