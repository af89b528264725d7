/*
 * Renders a plan's title as a header with an optional edit icon beside it, in one row padded 16dp
 * below. The icon appears only when a click callback is passed, and tapping it calls that
 * callback. With the default null callback the row is just the text.
 */
package com.norvorio.programenginesdk.uicomponents.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.theme.SdkIcons
import com.norvorio.programenginesdk.theme.getBrandNeutralBlack
import com.norvorio.programenginesdk.theme.getHeader1
import com.norvorio.programenginesdk.theme.getIcon
import com.norvorio.programenginesdk.theme.getSdkStrings
import com.norvorio.programenginesdk.theme.getString

@Composable
fun EditPlanNameCard(
    modifier: Modifier = Modifier,
    planTitle: String = "",
    onEditPlanNameClick: (() -> Unit)? = null,
) {
    // The caller's modifier comes first, so the 16dp bottom padding is added after whatever it
    // sets. Bottom alignment lines the 24dp icon up with the text's lower edge.
    Row(
        modifier = modifier.padding(0.dp, 0.dp, 0.dp, 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(
            text = planTitle,
            style = MaterialTheme.typography.getHeader1(),
            color = getBrandNeutralBlack(),
        )
        // A null callback gives a read-only title with no icon and no click target. The icon's
        // spoken label joins the localized edit word with the plan title.
        onEditPlanNameClick?.let { onClick ->
            Image(
                painter = painterResource(getIcon(SdkIcons.Edit)),
                contentDescription = "${getSdkStrings().getString(LocalizationKey.AdaEdit)} $planTitle",
                modifier = Modifier.padding(12.dp, 0.dp, 0.dp, 0.dp).size(24.dp)
                    .clickable { onClick() },
            )
        }
    }
}
