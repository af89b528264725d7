/*
 * Renders a small cell showing an icon with a label, either stacked vertically or laid out side by
 * side. The public composable chooses a Column or Row container and replaces its children's
 * accessibility semantics with one content description. Both branches then hand the same arguments
 * to a private composable, which draws the tinted icon followed by the label.
 */
package com.norvorio.programenginesdk.uicomponents.headers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvorio.programenginesdk.theme.caption2

/**
 * The icon is a drawable resource id passed to painterResource. Because child semantics are
 * cleared, contentDescription is the only text accessibility services get for the whole cell.
 */
@Composable
fun TaskAttributeCell(
    modifier: Modifier = Modifier,
    label: String,
    icon: Int,
    iconColor: Color,
    textColor: Color,
    iconSize: Dp = 24.dp,
    textStyle: TextStyle = MaterialTheme.typography.caption2,
    contentDescription: String = "",
    useColumn: Boolean = false
) {
    if (useColumn) {
        // Only the stacked layout adds 4dp end padding; in both layouts the icon and label are 4dp
        // apart.
        Column(
            modifier = modifier
                .padding(end = 4.dp)
                .clearAndSetSemantics { this.contentDescription = contentDescription },
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TaskAttributeCellContent(iconSize, icon, iconColor, label, textStyle, textColor)
        }
    } else {
        Row(
            modifier = modifier
                .clearAndSetSemantics { this.contentDescription = contentDescription },
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TaskAttributeCellContent(iconSize, icon, iconColor, label, textStyle, textColor)
        }
    }
}

@Composable
private fun TaskAttributeCellContent(
    iconSize: Dp,
    icon: Int,
    iconColor: Color,
    label: String,
    textStyle: TextStyle,
    textColor: Color
) {
    // The icon has a null description, so it is not announced on its own, and the tint recolours
    // the drawable with iconColor.
    Image(
        modifier = Modifier.size(iconSize),
        painter = painterResource(id = icon),
        contentDescription = null,
        colorFilter = ColorFilter.tint(iconColor)
    )
    // Centre alignment keeps wrapped label lines centred under the icon in the stacked layout.
    Text(
        text = label,
        color = textColor,
        style = textStyle,
        textAlign = TextAlign.Center
    )
}
