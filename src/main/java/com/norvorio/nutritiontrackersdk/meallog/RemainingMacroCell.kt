/*
 * Compose cell that shows how much of one macro goal is left, with the macro's label under it, in
 * a top-aligned column. Colours and text styles come from SdkTheme.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvorio.nutritiontrackersdk.data.mock.macroGoalCarbs
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoal
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.util.fmtIntValue

@Composable
internal fun RemainingMacroCell(modifier: Modifier = Modifier, macro: MacroGoal) {
    // mergeDescendants makes accessibility services read the number and label as one item.
    Column(
        modifier = modifier.semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Remaining is goal minus value, e.g. goal 250 and value 180 give 70 before fmtIntValue
        // formats it; a value above the goal gives a negative number.
        Text(
            text = (macro.goal.toFloat() - macro.value.toFloat()).fmtIntValue(),
            modifier = Modifier.padding(start = 4.dp),
            color = SdkTheme.colors.contentText,
            style = SdkTheme.typography.remainingMacroValue
        )
        Text(
            text = macro.label,
            modifier = Modifier.padding(start = 4.dp),
            color = SdkTheme.colors.greyCustomDarkest,
            style = SdkTheme.typography.macroLabel
        )
    }
}

/**
 * Preview with the mock carbs goal, wrapped in SdkTheme, whose colours and styles the cell reads.
 */
@Preview
@Composable
internal fun RemainingMacroCellPreview() {
    SdkTheme {
        RemainingMacroCell(macro = macroGoalCarbs)
    }
}
