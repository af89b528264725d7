/*
 * Shows a plan title in the title style, 14dp from the top, with a preview that uses sample text.
 * Unlike the edit-screen title, it keeps the style's own weight.
 */
package com.norvorio.programenginesdk.uicomponents.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvorio.programenginesdk.theme.getTitle2

@Composable
fun MyPlanTitleCard(
    modifier: Modifier = Modifier,
    title: String = "",
) {
    Text(
        text = title,
        modifier = modifier.padding(0.dp, 14.dp, 0.dp, 0.dp),
        style = MaterialTheme.typography.getTitle2(),
        color = Color.Black,
    )
}

@Preview
@Composable
fun MyPlanTitleCardPreview() {
    MyPlanTitleCard(
        title = "Fitness"
    )
}
