/*
 * Draws one tappable row for a media selector dialog, with a text label at the start and an icon
 * at the end. Both take a single colour from the Material theme. Setting isWarning switches that
 * colour from onSurface to error, so a warning option stands out while the layout stays the same.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

@Composable
public fun MediaSelectorDialogItem(
    modifier: Modifier = Modifier,
    copy: String,
    icon: ImageVector,
    isWarning: Boolean = false,
    onClick: () -> Unit,
) {
    // Text and icon both use this colour, so their tints always match.
    val color = if (isWarning) MaterialTheme.colors.error else MaterialTheme.colors.onSurface
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .semantics(mergeDescendants = true) { },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .padding(start = 16.dp),
            text = copy,
            color = color,
            style = SdkTheme.typography.body,
        )
        Icon(
            modifier =
                Modifier
                    .padding(vertical = 16.dp)
                    .padding(end = 16.dp),
            imageVector = icon,
            tint = color,
            contentDescription = null,
        )
    }
}
