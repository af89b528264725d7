/*
 * Draws a tappable row made of a rounded, tinted icon tile followed by a text label, both styled
 * from SdkTheme colors and typography. A preview shows the row with platform resources and a no-op
 * click handler.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

/**
 * The caller's onClick fires when the user taps anywhere on the row, not only the icon. Merging
 * descendants makes accessibility services read the row as one element, so the text label also
 * names the row.
 */
@Composable
fun AddButtonRow(@DrawableRes iconRes: Int, @StringRes stringRes: Int, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        //Icon
        Box(modifier = Modifier.size(57.dp).clip(RoundedCornerShape(8.dp)).background(SdkTheme.elementColors.actionRowIconBackground)) {
             // The content description is null because the label beside the icon already describes
             // the action; the icon shares its tint with the text.
             Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = SdkTheme.elementColors.actionRowTint,

            )
        }

        // The row aligns children to the top, but this label overrides that to center itself
        // vertically against the 57dp icon tile. It fills the remaining width after the tile.
        Text(
            text = stringResource(stringRes), modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterVertically)
                .padding(start = 8.dp),
            color = SdkTheme.elementColors.actionRowTint,
            style = SdkTheme.typography.foodRowTitle
        )
    }
}

@Preview
@Composable
fun AddButtonRowPreview() {
    SdkTheme {
        // Platform resources stand in for the icon and label, so the preview needs no resources
        // from this package.
        AddButtonRow(
            iconRes = android.R.drawable.ic_input_add,
            stringRes = android.R.string.ok,
            onClick = {}
        )
    }
}
