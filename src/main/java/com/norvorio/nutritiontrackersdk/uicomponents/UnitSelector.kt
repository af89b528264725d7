/*
 * Offers composables for choosing the serving unit of a food result. The internal overload does
 * the selecting: it shows the chosen unit in a disabled outlined field and, when there is more
 * than one serving, opens a dropdown from a tap on the field or its arrow. Each pick is reported
 * as a Serving through onValueSelected. Selection lives in remembered local state. It is seeded
 * automatically for a lone serving, or once from preSelectedValue, and after that it changes only
 * through menu picks.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.util.withCapScaledSp
import androidx.compose.foundation.clickable
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalFocusManager
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.Food.Serving

@Composable
@Preview(showBackground = true, backgroundColor = 0x0e1d2a)
private fun UnitSelectedPreviewDark() {
    Surface{
        UnitSelector(
            units = emptyList(),
            onOptionSelected = {}
        )
    }
}

/**
 * Draws a full-width Surface holding a centered unit label whose text style is passed through
 * withCapScaledSp(1f).
 */
@Composable
fun UnitSelector(
    modifier: Modifier = Modifier,
    units: List<FinderResult.Food.Serving>,
    selectedUnit: FinderResult.Food.Serving? = null,
    onOptionSelected: (FinderResult.Food.Serving) -> Unit,
    onSelectionChange: () -> Unit = {}
) {

    Box(modifier = modifier.fillMaxWidth()) {
        Surface(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(id = R.string.unit_label),
                color = SdkTheme.colors.contentText,
                textAlign = TextAlign.Center,
                style = SdkTheme.typography.foodDetail.withCapScaledSp(1f)
            )
        }
    }
}

@Composable
internal fun UnitSelector(
    modifier: Modifier = Modifier,
    items: List<Serving>,
    preSelectedValue: String? = null,
    onValueSelected: (serving: Serving) -> Unit,
    onClicked: (() -> Unit)? = null
) {

    // Focus is cleared whenever the menu toggles, so any field focused elsewhere on the screen
    // drops its focus.
    val focusManager = LocalFocusManager.current
    var expanded by remember { mutableStateOf(false) }
    // The preselected unit is applied only once
    var preSelectedApplied by remember { mutableStateOf(false) }

    // onClicked fires on every tap, even when items is empty. The menu toggles only when there is
    // something to list, so an empty menu never opens.
    val onClick: () -> Unit = {
        onClicked?.invoke()
        if (items.isNotEmpty()) {
            expanded = !expanded
            focusManager.clearFocus()
        }
    }

    // The field starts blank and stays blank until a serving is picked, matched from
    // preSelectedValue or forced by a one-item list.
    var selectedValue by remember { mutableStateOf("") }
    val isSingle = items.size == 1

    // A single serving is chosen without user input and reported once for each new serving; no
    // arrow or menu is shown for it.
    if (isSingle) {
        val serving = items.first()
        // Assigned on every recomposition. The effect is keyed by the serving, so a list going
        // from [a] to [b] reports b, while recompositions with the same serving report nothing
        // new.
        selectedValue = serving.unit
        LaunchedEffect(serving) { onValueSelected(serving) }
    } else if (preSelectedValue != null && !preSelectedApplied) {
        // The flag is set before searching, so a preSelectedValue that matches nothing on the
        // first pass, for example while items is still empty, is not tried again. With units ["g",
        // "cup"] and "cup" given, the second serving is shown and reported.
        preSelectedApplied = true
        items.firstOrNull { it.unit == preSelectedValue }?.let { serving ->
            selectedValue = serving.unit
            onValueSelected(serving)
        }
    }

    val icon = if (expanded)
        Icons.Filled.KeyboardArrowUp
    else
        Icons.Filled.KeyboardArrowDown

    // The label follows expanded and serves as the arrow's contentDescription, so accessibility
    // services hear the action the tap will take.
    val clickLabel = stringResource(
        if (expanded) R.string.collapse else R.string.expand
    )

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // With enabled false the field accepts no typing. Its text comes only from selectedValue,
        // and taps go through the clickable modifier, which does nothing for a single serving.
        OutlinedTextField(
            value = selectedValue,
            onValueChange = { selectedValue = it },
            modifier = Modifier
                .fillMaxWidth()
                .clickable { if (!isSingle) onClick() },
            enabled = false,
            readOnly = false,
            textStyle = SdkTheme.typography.foodDetail
                .copy(color = SdkTheme.colors.contentText),
            label = { Text(stringResource(R.string.unit)) },
            trailingIcon = {
                if (!isSingle) {
                    // The arrow carries its own clickable that runs the same onClick as the field,
                    // so tapping either one toggles the menu.
                    Icon(
                        icon,
                        contentDescription = clickLabel,
                        modifier = Modifier
                            .clickable(onClick = onClick)
                    )
                }
            },
        )

        if (!isSingle) {
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
            ) {
                // Entries follow the order of items. A pick is reported first, then shown in the
                // field, and then the menu closes.
                items.forEach { serving ->
                    DropdownMenuItem(
                        onClick = {
                            onValueSelected(serving)
                            selectedValue = serving.unit
                            expanded = false
                        }
                    ) {
                        Text(
                            text = serving.unit,
                            color = SdkTheme.colors.contentText,
                            style = SdkTheme.typography.mealRowFoods
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun UnitSelectorPreview() {
    SdkTheme {
    }
}
