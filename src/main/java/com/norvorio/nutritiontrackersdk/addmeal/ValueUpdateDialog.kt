/*
 * Shows a modal dialog for editing the amount of one consumed food or recipe. The amount is kept
 * as text in remembered state while the user types, and Save is enabled only while that text
 * passes isValidAmount. Pressing Save closes the dialog through onDismiss first, then passes the
 * item and the parsed float to onConfirm. Cancel, the back button and a tap outside all call
 * onDismiss only, so onConfirm never runs on those paths. A preview renders the dialog with a mock
 * food.
 */
package com.norvorio.nutritiontrackersdk.addmeal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.AmountTextField
import com.norvorio.nutritiontrackersdk.util.fmtValue
import com.norvorio.nutritiontrackersdk.util.isValidAmount

@Composable
fun ValueUpdateDialog(
    consumed: FinderResult.Consumed,
    onConfirm: (FinderResult.Consumed, Float) -> Unit,
    onDismiss: () -> Unit,
) {

    // The amount is held as text so that partial input, such as an empty field, can be shown. It
    // is seeded from consumed.amount once, and because remember has no key it is not re-read if
    // consumed changes while the dialog stays shown.
    val updatedValue = remember { mutableStateOf(consumed.amount.fmtValue()) }

    // Save's enabled flag is recomputed on every recomposition caused by typing, so the toFloat()
    // call in its click handler only runs while isValidAmount returns true.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            val validAmount = updatedValue.value.isValidAmount()
            Button(
                onClick = {
                    onDismiss()
                    onConfirm(consumed, updatedValue.value.toFloat())
                },
                enabled = validAmount
            ) {
                Text(text = stringResource(id = R.string.common_save_label))
            }
        },
        dismissButton = {
            Button(onClick = onDismiss) {
                Text(text = stringResource(id = R.string.common_cancel_label))
            }
        },
        title = {
            Text(
                text = consumed.name,
                style = SdkTheme.typography.foodRowTitle,
                color = SdkTheme.colors.contentText
            )
        },
        text = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The field and the unit label both use weight 0.5f, so they split the row's width
                // evenly.
                AmountTextField(
                    modifier = Modifier
                        .weight(0.5f)
                        .align(CenterVertically),
                    value = updatedValue.value,
                    onValueChange = { updatedValue.value = it })

                // Foods show their own stored unit, while recipes show a localized servings label,
                // since a recipe's amount counts servings.
                val unit = when (consumed) {
                    is FinderResult.Meal.ConsumedFood -> consumed.unit
                    is FinderResult.Meal.ConsumedRecipe -> stringResource(id = R.string.servings_unit_label)
                }
                // The 16.dp start padding keeps the unit label clear of the field's edge.
                Text(
                    text = unit,
                    modifier = Modifier
                        .weight(0.5f)
                        .align(CenterVertically)
                        .padding(start = 16.dp),
                    style = SdkTheme.typography.foodDetail,
                    color = SdkTheme.elementColors.servingText
                )
            }
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    )
}

@Preview
@Composable
fun ValueUpdateDialogPreview() {
    SdkTheme {
        // The preview copies a mock food with zeroed ids and an amount of 100f, which fmtValue
        // turns into the field's starting text.
        ValueUpdateDialog(
            consumed = com.norvorio.nutritiontrackersdk.data.mock.consumedFood1.copy(
                id = 0L,
                foodId = 0L,
                amount = 100f,
                name = "Prepared Chicken Breast, Skinless Food Name",
                unit = "g",
            ),
            onConfirm = { _, _ -> },
            onDismiss = {}
        )
    }
}
