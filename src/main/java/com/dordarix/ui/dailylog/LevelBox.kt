/*
 * Shows a titled row of tappable level tiles, one per entry in a list of Level values, for picking
 * one level. LevelBox lays out the heading and the row, and LevelItemView draws each tile and
 * reports taps. No selection state is kept here: the caller passes the current selection in and
 * receives the new one (or null) through onValueChange. The two previews render the same sample in
 * light and dark mode.
 */
package com.dordarix.ui.dailylog

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dordarix.data.model.local.EnergyLevel
import com.dordarix.data.model.local.HungerLevel
import com.dordarix.data.model.local.Level
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.theme.title2
import com.dordarix.ui.util.weight

/**
 * Only the caller's selected argument decides which tile is highlighted, so a tap changes nothing
 * on screen until the caller feeds the new value back; a null selected highlights no tile.
 */
@Composable
fun LevelBox(
    modifier: Modifier = Modifier,
    title: String,
    levels: List<Level>,
    selected: Level? = null,
    onValueChange: (Level?) -> Unit = {},
) {
    Column(
        modifier = modifier.background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Marked as a heading so screen readers can jump between sections by heading.
        Text(
            modifier = Modifier.semantics { heading() },
            text = title,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.title2.weight(FontWeight.W700)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Each tile gets weight 1f, so all tiles share the width left after the 12dp gaps equally;
        // with five levels, four gaps take 48dp and each tile gets a fifth of the rest.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A tile counts as selected when it equals selected by ==, so matching depends on how
            // the Level types define equality.
            levels.forEach { level ->
                LevelItemView(
                    modifier = Modifier.weight(1f),
                    level = level,
                    isSelected = selected == level,
                    onValueChange = { onValueChange(it) }
                )
            }
        }
    }
}

/**
 * Draws one fixed-height tile and turns a tap into either the tile's level or null, according to
 * isSelected.
 */
@Composable
fun LevelItemView(
    modifier: Modifier = Modifier,
    level: Level,
    isSelected: Boolean = false,
    onValueChange: (Level?) -> Unit = {}
) {
    // The selected tile uses the primary colour for its icon, label and border; an unselected tile
    // takes its colours from the app theme.
    val color = if (isSelected) MaterialTheme.colors.primary
    else SuApplicationTheme.colors.gray5

    val borderColor = if (isSelected) MaterialTheme.colors.primary
    else SuApplicationTheme.elementColors.levelBoxBorder

    // clip comes before clickable so the touch ripple stays inside the rounded corners;
    // mergeDescendants makes the icon and label read as a single accessible element.
    Box(
        modifier = modifier
            .height(126.dp)
            .clip(RoundedCornerShape(10.dp))
            // Tapping the selected item clears the selection.
            .clickable { onValueChange(if (isSelected) null else level) }
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(10.dp)
            )
            .semantics(mergeDescendants = true) {},
        contentAlignment = Alignment.TopStart
    ) {
        // The icon has no content description because the merged label text already names the
        // level.
        Icon(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(bottom = 8.dp),
            painter = painterResource(level.iconResId),
            contentDescription = null,
            tint = color
        )
        // The label sits at the bottom centre, 8dp above the edge, below the centred icon.
        Text(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp),
            text = stringResource(level.labelResId),
            color = color,
            style = MaterialTheme.typography.footnote.weight(FontWeight.W700)
        )
    }
}

/**
 * The sample mixes EnergyLevel and HungerLevel values to show that any Level can share one row,
 * with Fatigued preselected.
 */
@Preview
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
        LevelBox(
            title = "Sleep quality",
            selected = EnergyLevel.Fatigued,
            levels = listOf(
                EnergyLevel.Fatigued,
                EnergyLevel.Normal,
                EnergyLevel.Energetic,
                HungerLevel.Hungry,
                HungerLevel.Stuffed,
            ),
        )
    }
}

/**
 * Same sample as the default preview, rendered with night mode on to check the dark theme colours.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun DarkModePreview() {
    SuApplicationTheme {
        LevelBox(
            title = "Sleep quality",
            selected = EnergyLevel.Fatigued,
            levels = listOf(
                EnergyLevel.Fatigued,
                EnergyLevel.Normal,
                EnergyLevel.Energetic,
                HungerLevel.Hungry,
                HungerLevel.Stuffed,
            ),
        )
    }
}
