/*
 * Draws one row of a grouped radio list: a label and a radio button on a gray background. The
 * row's position in the group sets its shape, so stacked rows read as one rounded card. Taps on
 * the row and on the button both report the same option.
 */
package com.dordarix.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dordarix.data.model.local.SelectOption
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.util.weight

/**
 * Selection is passed in as selected; the item keeps no state and only reports taps through
 * onClick.
 */
@Composable
fun SettingsRadioItem(
    modifier: Modifier = Modifier,
    itemLocation: ItemLocation,
    option: SelectOption,
    selected: Boolean,
    onClick: (SelectOption) -> Unit = {},
) {
    // Top rounds only its upper corners by 8dp and Bottom only its lower ones, while Middle stays
    // square, so a Top, Middle, Bottom stack has rounded ends only.
    val shape = when (itemLocation) {
        ItemLocation.Top -> RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
        ItemLocation.Middle -> RoundedCornerShape(0.dp)
        ItemLocation.Bottom -> RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
    }

    // clip comes before background and clickable, so the gray fill and the press ripple are cut to
    // the rounded shape.
    Box(
        modifier = modifier
            .clip(shape = shape)
            .background(SuApplicationTheme.colors.gray1)
            .clickable { onClick(option) },
        contentAlignment = Alignment.TopStart,
    ) {
        // SpaceBetween pushes the label to the start and the radio button to the end edge.
        Row(
            modifier = Modifier.height(53.dp).padding(start = 16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(option.labelResId),
                style = MaterialTheme.typography.footnote.weight(FontWeight.W500),
            )

            // The button reports the same option as the row tap; it shows selected but never
            // changes it.
            RadioButton(
                selected = selected,
                onClick = { onClick(option) },
            )
        }
    }

    // Top and Middle rows get a divider but Bottom does not, so separators appear between rows and
    // none after the last.
    if (itemLocation == ItemLocation.Middle || itemLocation == ItemLocation.Top) {
        Divider(
            modifier = modifier.fillMaxWidth().width(1.dp),
            color = SuApplicationTheme.colors.gray3,
        )
    }
}
