package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.unit.sp
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

/**
 * The custom selector with state to display goal macro sets in a dropdown menu.
 *
 * @param modifier The style [Modifier] for this view.
 * @param items A list of the available macro goal sets.
 * @param preSelectedSetId The id of the currently selected macro goal set.
 * @param onValueSelected An action to invoke when an item is selected.
 */
@Composable
internal fun MacroGoalSetSelector(
    modifier: Modifier = Modifier,
    items: List<MacroGoalSet>,
    preSelectedSetId: Int,
    onValueSelected: (Int) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    // Starts empty, so the field is blank until the effect above resolves a name.
    val selectedValue = remember { mutableStateOf("") }
    // Runs on first composition and again whenever items changes, showing the name of the set
    // whose id matches preSelectedSetId, or an empty field when none matches.
    LaunchedEffect(items) {
        val set = items.find { it.id == preSelectedSetId }
        selectedValue.value = set?.name ?: ""
    }
    // Toggling does nothing on an empty list, so the menu never opens with no entries.
    val expand = { if (items.isNotEmpty()) expanded.value = !expanded.value }
    val icon = if (expanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown
    val iconDescription =
        stringResource(id = if (expanded.value) R.string.collapse else R.string.expand)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        OutlinedTextField(
            value = selectedValue.value,
            onValueChange = { selectedValue.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expand() }
                .clearAndSetSemantics {
                    contentDescription = selectedValue.value
                    // The action is labelled "expand" or "collapse" to match the current state,
                    // and returning true reports it as handled.
                    onClick(label = iconDescription) { expand(); true }
                },
            textStyle = SdkTheme.typography.foodDetail.copy(
                color = SdkTheme.colors.contentText
            ),
            label = {
                Text(
                    text = stringResource(id = R.string.macro_goals),
                    color = SdkTheme.colors.contentText.copy(alpha = 0.6f),
                    style = SdkTheme.typography.foodDetail.copy(fontSize = 10.sp)
                )
            },
            trailingIcon = {
                Icon(
                    imageVector = icon,
                    contentDescription = iconDescription,
                    modifier = Modifier.clickable { expand() }
                )
            }
        )

        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            // Choosing an item sets the shown name locally, so it appears at once without waiting
            // for items to change.
            items.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        onValueSelected(item.id)
                        selectedValue.value = item.name
                        expanded.value = false
                    }
                ) {
                    Text(
                        text = item.name,
                        style = SdkTheme.typography.foodDetail.copy(
                            fontSize = 16.sp,
                            letterSpacing = 0.5.sp
                        )
                    )
                }
            }
        }
    }
}
