/*
 * Renders one macronutrient as a Compose cell: its label, the current or remaining amount, a dot
 * in the theme's error color when the value exceeds the goal, and a progress bar with goal text
 * when the goal is non-zero. All text styles and colors are read from SdkTheme, and the brand's
 * app design decides whether the amount carries its unit. The two previews render the same
 * over-goal sample under two brands.
 */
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.config.Brand
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoal
import com.norvorio.nutritiontrackersdk.theme.AppDesign
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.util.fmtIntValue

/**
 * The macro's value and goal are strings parsed with toFloat, so non-numeric text throws
 * NumberFormatException. clipStart and clipEnd give the bar's start or end corners a 20dp radius;
 * passing false leaves that side square.
 */
@Composable
fun MacroCell(
    modifier: Modifier = Modifier,
    macro: MacroGoal,
    inverted: Boolean = false,
    clipStart: Boolean = true,
    clipEnd: Boolean  = true
) {
    val labelStyle = SdkTheme.designStyles.macroCellLabel
    val labelColor = SdkTheme.elementColors.macroCellLabel
    val fontStyle = SdkTheme.designStyles.macroCellValue
    val fontColor = SdkTheme.elementColors.macroCellValue
    val goalStyle = SdkTheme.designStyles.macroCellGoal
    val goalColor = SdkTheme.elementColors.macroCellGoal
    val appDesign = SdkTheme.brand.appTheme.design
    // V1Design shows the amount with no unit, and V2Design appends macro.unit. Because the when is
    // used as a value without an else branch, each AppDesign case needs its own branch here.
    val unit = when (appDesign) {
        AppDesign.V1Design -> ""
        AppDesign.V2Design -> macro.unit
    }
    // In inverted mode the remaining amount (goal - value) is shown
    val value = if (inverted) (macro.goal.toFloat() - macro.value.toFloat()).fmtIntValue() else macro.value
    // Accessibility services then read the label, amount and goal as one element.
    Column(
        modifier = modifier.semantics(mergeDescendants = true) {}, // Merge subtree
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(start = 4.dp),
            text = macro.label,
            color = labelColor,
            style = labelStyle
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both this text and the dot take weight 1f, so when the dot is shown each gets half
            // the row. wrapContentWidth keeps the text at the start of its half, and without the
            // dot the text takes the full width.
            Text(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .weight(1f)
                    .wrapContentWidth(Alignment.Start),
                text = value + unit,
                color = fontColor,
                style = fontStyle
            )
            // Dot marking that the goal has been exceeded
            if (macro.value.toFloat() > macro.goal.toFloat()) {
                // A 10dp circle pushed to the end of its half of the row, 8dp in from the edge.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f)
                        .wrapContentWidth(Alignment.End)
                        .padding(end = 8.dp)
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colors.error)
                )
            }
        }
        // goal is parsed as a float here, as elsewhere, so text like "50.5" is accepted.
        // A goal of zero skips the bar and the goal label.
        if (macro.goal.toFloat() != 0f) {
            // Each side is rounded at both its top and bottom, so a false flag squares that whole
            // side of the bar.
            val shape = RoundedCornerShape(
                topStart = if (clipStart) 20.dp else 0.dp,
                topEnd = if (clipEnd) 20.dp else 0.dp,
                bottomEnd = if (clipEnd) 20.dp else 0.dp,
                bottomStart = if (clipStart) 20.dp else 0.dp,
            )
            val progress = macro.progress
            // Inverted mode replaces the macro's own colors with the theme's inverted pair.
            val color = if (inverted) SdkTheme.elementColors.macroProgressInverted else macro.color
            val background = if (inverted) SdkTheme.elementColors.macroProgressInvertedBkg else macro.background
            LinearProgressIndicator(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(shape),
                progress = progress,
                color = color,
                backgroundColor = background
            )
            // Unlike the amount text, the goal always appends macro.unit, whatever the app design.
            Text(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 4.dp, end = 4.dp),
                text = macro.goal + macro.unit,
                color = goalColor,
                style = goalStyle
            )
        } else {
            // Reserves some vertical space when the bar and goal text are skipped.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
/**
 * The value 50 exceeds the goal 29, so the dot shows. The progress of 1.725f is roughly 50 divided
 * by 29.
 */
@Preview
@Composable
fun MacroCellPreview() {
    val title = "PROTEIN"
    val green = Color(0XFF3CD5C3)
    val background = Color(0XFF273A37)
    SdkTheme(brand = Brand.SU) {
        MacroCell(
            macro = MacroGoal(
                label = title,
                progress = 1.725f,
                color = green,
                background = background,
                value = "50",
                goal = "29",
                unit = "g"
            )
        )
    }
}

/**
 * Uses the same sample as MacroCellPreview but under Brand.SU2, so the two brands' styling can be
 * compared.
 */
@Preview
@Composable
fun MacroCellPreviewSU() {
    val title = "PROTEIN"
    val green = Color(0XFF3CD5C3)
    val background = Color(0XFF273A37)
    SdkTheme(brand = Brand.SU2) {
        MacroCell(
            macro = MacroGoal(
                label = title,
                progress = 1.725f,
                color = green,
                background = background,
                value = "50",
                goal = "29",
                unit = "g"
            )
        )
    }
}
