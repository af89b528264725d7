/*
 * Shows an edit screen's title as bold, title-style text in the brand's neutral black, 14dp below
 * whatever comes before it, with a design-time preview that uses sample text.
 */
package com.norvorio.programenginesdk.uicomponents.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvorio.programenginesdk.theme.getBrandNeutralBlack
import com.norvorio.programenginesdk.theme.getTitle2

@Composable
fun EditPlanTitleCard(
    modifier: Modifier = Modifier,
    title: String = "",
) {
    // Bold weight overrides whatever weight the title style carries, and the top padding is
    // appended to the caller's modifier.
    Text(
        text = title,
        modifier = modifier.padding(0.dp, 14.dp, 0.dp, 0.dp),
        style = MaterialTheme.typography.getTitle2(),
        color = getBrandNeutralBlack(),
        fontWeight = FontWeight.Bold
    )
}

@Preview
@Composable
fun EditPlanTitleCardPreview() {
    EditPlanTitleCard(
        title = "Edit My Fitness Details"
    )
}
