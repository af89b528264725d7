/*
 * Shows a text label as a small chip with rounded corners, a light grey background and a dark
 * footnote-style text, plus a preview entry point.
 */
package com.norvorio.programenginesdk.uicomponents.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvorio.programenginesdk.theme.darkestGrey
import com.norvorio.programenginesdk.theme.defaultRegularFootnote
import com.norvorio.programenginesdk.theme.systemLightGrey

@Composable
fun EquipmentChip(
    label: String = ""
) {
    // Order matters: clip comes before background so the grey fill is rounded, padding comes after
    // background so the fill covers it, and wrapContentHeight centres the text vertically inside
    // the 22dp minimum height.
    Text(
        text = label,
        modifier = Modifier
            .clip(RoundedCornerShape(CornerSize(12.dp)))
            .background(systemLightGrey)
            .padding(horizontal = 8.dp)
            .defaultMinSize(
                minHeight = 22.dp
            )
            .wrapContentHeight(align = Alignment.CenterVertically),
        color = darkestGrey,
        style = MaterialTheme.typography.defaultRegularFootnote
    )
}

@Preview(showBackground = false)
@Composable
private fun EquipmentChipPreview() {
    // The preview draws only an empty Surface.
    Surface {
    }
}
