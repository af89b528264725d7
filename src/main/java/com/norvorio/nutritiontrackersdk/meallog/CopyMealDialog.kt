/*
 * Shows a modal dialog for choosing which meal type a meal is copied or moved to, and reports the
 * chosen meal string through onConfirm. The options come from the four MealType values, with the
 * source meal optionally removed. The current choice is held in remembered Compose state: the
 * radio rows write it and the confirm button reads it. Pressing back, tapping outside the dialog
 * or pressing Cancel all call onDismiss.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.repository.MealType
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

@Composable
fun CopyMealDialog(
    selectedMealIdent: String,
    isMove: Boolean = false,
    filterSelected: Boolean = true,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val radioOptions = listOf(
        MealType.Breakfast.value,
        MealType.Lunch.value,
        MealType.Dinner.value,
        MealType.Snacks.value,
    )
    /** when filterSelected is set, exclude the ident of the meal passed in from the options */
    val listMeals = if (filterSelected) {
        // Uses exact string equality, so a selectedMealIdent that matches no MealType value
        // removes nothing. For example, if it equals MealType.Lunch.value, three rows remain:
        // Breakfast, Dinner and Snacks.
        radioOptions.filter { it != selectedMealIdent }
    } else {
        // When the list is not filtered, the source meal stays in it, so the initial selection
        // below lands on that meal; when it is filtered, the first remaining option starts
        // selected.
        radioOptions
    }

    // Note that Modifier.selectableGroup() is essential to ensure correct accessibility behavior
    var selectedOption by remember { mutableStateOf(listMeals.firstOrNull { it == selectedMealIdent } ?: listMeals[0]) }

    // Both flags route back presses and outside taps to onDismissRequest, which calls the same
    // onDismiss as the Cancel button.
    val dialogProperties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
    )

    AlertDialog(
        title = {
            Text("Select meal")
        },
        text = {
            Column(Modifier.selectableGroup()) {
                // Each row is selectable as a whole, so tapping anywhere on it, not just on the
                // radio circle, updates selectedOption.
                listMeals.forEach { mealIdent ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .selectable(
                                selected = (mealIdent == selectedOption),
                                onClick = { selectedOption = mealIdent },
                                role = Role.RadioButton
                            )
                            .padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With onClick left null, the row's selectable modifier handles every
                        // click, and screen readers see a single control per row.
                        RadioButton(
                            selected = (mealIdent == selectedOption),
                            onClick = null // null recommended for accessibility with screenreaders
                        )
                        // Capitalization only affects the displayed text; onConfirm still receives
                        // the raw ident string.
                        Text(
                            text = mealIdent.capitalize(Locale.current),
                            style = SdkTheme.typography.foodRowTitle,
                            modifier = Modifier.padding(start = 16.dp)
                        )
                    }
                }
            }
        },
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = { onConfirm(selectedOption) }) {
                // isMove only swaps the button label between the move and copy strings; the
                // callback and the value passed to it are the same in both cases.
                Text(
                    text = stringResource(if (isMove) R.string.move_label else R.string.copy_label),
                    style = SdkTheme.typography.waterBtnUnit,
                )
            }
        },
        dismissButton = {
            Button(onDismiss) {
                Text("Cancel")
            }
        },
        properties = dialogProperties,
    )
}

@Preview
@Composable
fun CopyMealDialogPreview() {
    SdkTheme {
        // filterSelected defaults to true, so "BreakFast" is removed from the list only if it
        // equals a MealType value exactly; otherwise all four options appear and the first one
        // starts selected.
        CopyMealDialog(
            selectedMealIdent = "BreakFast",
            onConfirm = { _ -> },
            onDismiss = {},
        )
    }
}
