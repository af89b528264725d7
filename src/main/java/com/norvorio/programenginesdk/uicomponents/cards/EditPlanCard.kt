/*
 * Renders a flat, rounded card that summarizes one plan setting. A header row shows the title and
 * an edit action, and below it an icon sits beside the chosen options, which are stacked with
 * dividers between them. Both callbacks are optional and do nothing when null. The edit text has
 * its own clickable, so taps on it go to onEditClick, while taps elsewhere on the card go to
 * onCardClick. Colors are looked up from the SDK palette by key.
 */
package com.norvorio.programenginesdk.uicomponents.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.getSdkColors
import com.norvorio.programenginesdk.theme.getHeader2
import com.norvorio.programenginesdk.theme.getHeader3
import com.norvorio.programenginesdk.theme.getTextAction
import com.norvorio.programenginesdk.uicomponents.misc.AsyncImageView

/**
 * All text and the icon URL are required. Only the modifier and the two callbacks have defaults.
 */
@Composable
fun EditPlanCard(
    modifier: Modifier = Modifier,
    title: String,
    selectedOptions: List<String>,
    iconUrl: String,
    editText: String,
    onCardClick: (() -> Unit)? = null,
    onEditClick: (() -> Unit)? = null
) {
    val cardColor = getSdkColors().getColor("white")
    // The clickable is appended after the caller's modifier, so it wraps whatever size or padding
    // the caller set. The card stays clickable even when onCardClick is null, and the safe call
    // turns such a tap into a no-op.
    Card(
        modifier = modifier.clickable {
            onCardClick?.invoke()
        },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = cardColor,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pins the title to the start and the edit text to the end, however long
            // the title is.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    color = Color.Black,
                    style = MaterialTheme.typography.getHeader3()
                )
                Text(
                    text = editText,
                    modifier = Modifier.clickable {
                        onEditClick?.invoke()
                    },
                    color = getSdkColors().getColor("blurple"),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.getTextAction(),
                )
            }
            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The size call fixes the constraints at 30 dp, so the later fillMaxWidth cannot
                // widen the icon past 30 dp.
                AsyncImageView(
                    modifier = Modifier
                        .size(30.dp)
                        .fillMaxWidth(),
                    imageUrl = iconUrl,
                    contentScale = ContentScale.Crop
                )
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A divider is drawn before every option except the first. For example, three
                    // options give two dividers, and an empty list leaves the column empty beside
                    // the icon.
                    for ((i, option) in selectedOptions.withIndex()) {
                        if (i > 0)
                            Divider(modifier = Modifier.padding(vertical = 10.dp))
                        Text(text = option, style = MaterialTheme.typography.getHeader2())
                    }
                }
            }
        }
    }
}

/**
 * Shows a single option with an embedded line break, with both callbacks left null.
 */
@Preview
@Composable
fun EditPlanCardPreview() {
    EditPlanCard(
        title = "Workout Intensity",
        selectedOptions = listOf("Moderate, I break a sweat but \nI'm not out of breath."),
        iconUrl = "https://images.example/gym.png",
        editText = "edit"
    )
}
