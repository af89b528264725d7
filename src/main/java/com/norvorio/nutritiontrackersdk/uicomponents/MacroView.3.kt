package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoal
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.util.fmtIntValue

// Draws one macro row with its label, values and progress bar.
@Composable
fun MacroCellSu(
    modifier: Modifier = Modifier,
    macro: MacroGoal,
    inverted: Boolean = false
) {

    val labelStyle: TextStyle = SdkTheme.typography.caption2
    // Strictly greater, so a value equal to its goal shows no dot. Protein at 80 of 80 stays
    // unmarked.
    val showCircleOutOfRange: Boolean = macro.value.toFloat() > macro.goal.toFloat()

    val labelTextColor: Color = SdkTheme.elementColors.macroLabelText
    val valueTextStyle: TextStyle = labelStyle.copy(fontWeight = FontWeight.W700)
    val valueTextColor: Color = MaterialTheme.colors.onBackground
    val processTextStyle: TextStyle = labelStyle.copy(fontWeight = FontWeight.W700)
    val processTextColor: Color = MaterialTheme.colors.onBackground

    // Inverted mode shows what is left to reach the goal
    val displayValue: String = if(inverted) {
        // When the value exceeds the goal, the result is negative. Fat gives 80 - 40.4 = 39.6
        // before fmtIntValue formats it.
        fmtIntValue(macro.goal.toFloat()-macro.value.toFloat())
    } else {
        macro.value
    }
    // The row weights add up to 1 (0.12 + 0.76 + 0.12), so the bar takes about three quarters of
    // the width.
    val barLabelsWidthPercent: Float = 0.12f
    val barWidthPercent: Float = 0.76f
    // Merging descendants lets accessibility services read the label, value and goal as one node.
    val columnModifier: Modifier = modifier
        .semantics(mergeDescendants = true){}
        .padding(vertical = 4.dp)

    Column(
        columnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start){
            Text(
                text = "${macro.label} (${macro.unit})",
                modifier = Modifier.align(Alignment.CenterVertically),
                color = labelTextColor,
                style = labelStyle
            )

            // The red dot only marks going over the goal; it does not depend on inverted mode.
            if (showCircleOutOfRange) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 6.dp)
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colors.error)
                )
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
            Text(
                text = displayValue,
                modifier = Modifier
                    .weight(barLabelsWidthPercent)
                    .wrapContentWidth(Alignment.Start)
                    .align(Alignment.CenterVertically),
                color = valueTextColor,
                style = valueTextStyle
            )

            // With no bar, only the two 0.12 weights remain, so the value and goal texts each take
            // half the row.
            if (macro.goal.toInt() != 0) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .weight(barWidthPercent)
                        .align(Alignment.CenterVertically)
                        .height(9.dp)
                        .clip(RoundedCornerShape(20.dp)),
                    progress = macro.progress,
                    color = if(inverted) SdkTheme.elementColors.macroProgressInverted else macro.color,
                    backgroundColor = if(inverted) SdkTheme.elementColors.macroProgressInvertedBkg else SdkTheme.elementColors.macroProgressInverted
                )
            }
            // The goal is shown unchanged in both modes; only the left value switches to the
            // remainder.
            Text(
                text = macro.goal,
                modifier = Modifier
                    .weight(barLabelsWidthPercent)
                    .wrapContentWidth(Alignment.End)
                    .align(Alignment.CenterVertically),
                color = processTextColor,
                style = processTextStyle
            )
        }

    }
}

@Composable
fun MacroCellsRow(
    goal1: MacroGoal,
    goal2: MacroGoal,
    modifier: Modifier = Modifier,
    style: MacroCellStyle = MacroCellStyle.Minimal,
    inverted: Boolean = false
) {
    // The 12 dp spacer is measured first, and the two 0.5 weights split whatever width is left
    // equally.
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        MacroCell(
            goal = goal1,
            modifier = Modifier.weight(0.5f),
            style = style,
            inverted = inverted
        )
        Spacer(Modifier.width(12.dp))
        MacroCell(
            goal = goal2,
            modifier = Modifier.weight(0.5f),
            style = style,
            inverted = inverted
        )
    }
}

@Preview(showBackground = true, showSystemUi = true, device = Devices.PIXEL_7)
@Composable
fun PreviewMacros() {
    val fMacro = MacroGoal(
        label = "Fat",
        unit = "g",
        value = 40.4f,
        goal = 80f,
        color = SdkTheme.elementColors.macroColorFat
    )

    val cMacro = MacroGoal(
        label = "Carbs",
        unit = "g",
        value = 100f,
        goal = 120f,
        color = SdkTheme.elementColors.macroColorCarbs
    )

    val pMacro = MacroGoal(
        label = "Protein",
        unit = "g",
        value = 80f,
        goal = 80f,
        color = SdkTheme.elementColors.macroColorProtein
    )

    val totalMacro = MacroGoal(
        label = "Total",
        unit = "kcal",
        value = 1200f,
        goal = 2000f,
        color = SdkTheme.elementColors.mainColor
    )

    Column(modifier = Modifier
        .background(MaterialTheme.colors.background)
        .padding(horizontal = 16.dp, vertical = 12.dp)) {

        // All three cells use normal mode. Fat and carbs sit below their goals and protein equals
        // its goal, so no red dot appears.
        MacroCellSu(macro = fMacro, modifier = Modifier.padding(vertical=2.dp), inverted = false)
        MacroCellSu(macro = cMacro, modifier = Modifier.padding(vertical=2.dp), inverted = false)
        MacroCellSu(macro = pMacro, modifier = Modifier.padding(vertical=2.dp), inverted = false)
    }

}
