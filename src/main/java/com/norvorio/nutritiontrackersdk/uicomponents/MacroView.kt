package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalGroup
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

// A titled block with an optional subtitle, an optional "show remaining" control,
// a calorie summary with progress, and a row of macro cells.
@Composable
fun MacroView(
    title: String,
    subtitle: @Composable (() -> Unit)? = null,
    macroGoals: MacroGoalGroup,
    showRemainingBtn: Boolean = false,
    onShowRemainingClick: (() -> Unit)? = null
) {
    // Vertical and horizontal padding are applied as two steps; together they give 12dp at the
    // sides and 8dp at top and bottom.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp)
            .padding(horizontal = 12.dp, vertical = 0.dp)){

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Marked as a heading so accessibility services can navigate to it.
            Text(
                text = title,
                style = SdkTheme.typography.title,
                color = MaterialTheme.colors.onSurface,
                modifier = Modifier.weight(1f)
                    .semantics(mergeDescendants = false) { heading() }
            )

            if (showRemainingBtn){
                // Icon and label merge into one clickable node, so they read as a single control.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clickable {
                            // If no callback is given, the control is still clickable but does
                            // nothing.
                            onShowRemainingClick?.invoke()
                        }
                        .semantics(mergeDescendants = true){},
                ) {
                    // The label text describes the control, so the icon has no description of its
                    // own.
                    Icon(
                        painter = painterResource(R.drawable.ic_show),
                        contentDescription = null,
                        tint = SdkTheme.colors.greyCustomDarkest,
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 0.dp)
                            .align(Alignment.CenterVertically)
                    )
                    Text(
                        text = stringResource(R.string.show_remaining_lbl),
                        style = SdkTheme.typography.macroGoal,
                        color = SdkTheme.colors.greyCustomDarker
                    )
                }
            }

        }

        subtitle?.invoke()

        //calories
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(start = 4.dp, top = 6.dp)
                .semantics(mergeDescendants = true){}
        ) {
            Text(
                text = macroGoals.calories.value,
                color = SdkTheme.colors.contentText,
                style = SdkTheme.typography.macroValue,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            Text(
                text = macroGoals.calories.label,
                color = SdkTheme.colors.greyCustomDarkest,
                style = SdkTheme.typography.macroLabelBold,
                modifier = Modifier.align(Alignment.CenterVertically)
                    .padding(start = 8.dp)
            )
            // value and goal are strings parsed with toFloat(), so a non-numeric one throws
            // NumberFormatException. The dot shows only when value strictly exceeds goal: "2100"
            // against "2000" shows it, while "2000" against "2000" does not.
            if (macroGoals.calories.value.toFloat() > macroGoals.calories.goal.toFloat()){
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 6.dp)
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(color = MaterialTheme.colors.error)
                )

            }
        }

        // goal is parsed with toInt(), so it must be a whole number: "2000.5" throws here, even
        // though the toFloat() check above accepts it. A zero goal hides the bar and the goal
        // text.
        if (macroGoals.calories.goal.toInt() != 0) {
            LinearProgressIndicator(
                progress = macroGoals.calories.progress,
                backgroundColor = macroGoals.calories.background,
                color = macroGoals.calories.color,
                modifier = Modifier.fillMaxWidth()
                    .padding(top = 4.dp)
                    .height(8.dp)
                    .clip(RoundedCornerShape(20.dp))
            )

            Text(
                text = macroGoals.calories.goal,
                color = SdkTheme.colors.greyDarken,
                style = SdkTheme.typography.macroGoalBold,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 4.dp, end = 4.dp)
            )
        } else {
            // With no goal, this fixed gap stands in for the bar and goal text, so the macro row
            // below keeps some spacing.
            Spacer(modifier = Modifier.height(16.dp))
        }

        // IntrinsicSize.Min gives the row a definite height, the tallest cell's minimum intrinsic
        // height, so children that fill the height line up with it.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(top = 6.dp)
        ) {
            // The four equal weights split the width left over after the dividers evenly. Padding
            // is turned off on each cell edge that sits beside a divider.
            MacroCell(
                modifier = Modifier.weight(0.25f),
                macroData = macroGoals.carbs,
                endPadding = false
            )

            DashedDivider()

            MacroCell(
                modifier = Modifier.weight(0.25f),
                macroData = macroGoals.fat,
                startPadding = false,
                endPadding = false
            )

            DashedDivider()

            MacroCell(
                modifier = Modifier.weight(0.25f),
                macroData = macroGoals.protein,
                startPadding = false,
                endPadding = false
            )

            DashedDivider()

            MacroCell(
                modifier = Modifier.weight(0.25f),
                macroData = macroGoals.fiber,
                startPadding = false
            )
        }
    }
}
