/*
 * Renders one learning task as a tappable card: an optional darkened poster image fills the
 * background, and a column over it stacks a type pill, the title and a 34 dp completion footer.
 * The caller styles the text and colours through parameters, while the card background, corner
 * radius, elevation and title colour are fixed. All state comes from the passed Task and is only
 * read, never changed.
 */
package com.norvorio.programenginesdk.learnarticle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.uicomponents.misc.AsyncImageView

@Composable
public fun LearnCard(
    modifier: Modifier = Modifier,
    task: Task,
    onClick: (() -> Unit)? = null,
    titleStyle: TextStyle = LocalTextStyle.current,
    pillStyle: TextStyle = LocalTextStyle.current,
    pillColor: Color = Color.Unspecified,
    pillBackground: Color = Color.Unspecified,
    completedCopy: String? = null,
    completedStyle: TextStyle = LocalTextStyle.current,
    completedBackground: Color = Color.Unspecified,
    completeIconResource: Int? = null
) {
    // IntrinsicSize.Min sizes the card to its content's minimum intrinsic height, so the
    // fillMaxSize and fillMaxHeight children below fill the card instead of growing without bound.
    Card(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clickable {
                // The card is clickable even when onClick is null; a tap then does nothing.
                onClick?.invoke()
            },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.LightGray,
        elevation = 4.dp
    ) {
        // The image layer and the Column below are both children of the card's content, so the
        // Column is drawn on top of this Box.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Without a poster URL this layer stays empty, and the light grey card background
            // shows behind the text.
            if (task.posterUrl != null) {
                AsyncImageView(
                    modifier = Modifier.fillMaxWidth(),
                    imageUrl = task.posterUrl
                )
                // A 30% black scrim over the image keeps the white title readable against bright
                // posters.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.3f))
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxHeight()
        ) {
            // Aligned to the end of the column, so the pill sits in the top corner and is at least
            // 21 dp tall.
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 8.dp)
                    .align(Alignment.End)
                    .defaultMinSize(minHeight = 21.dp)
                    .background(
                        color = pillBackground,
                        shape = RoundedCornerShape(5.dp)
                    )
            ) {
                Text(
                    text = task.programType,
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .padding(vertical = 4.dp)
                        .align(Alignment.Center),
                    color = pillColor,
                    textAlign = TextAlign.Center,
                    style = pillStyle
                )
            }
            // weight(1f) gives the title all the height left after the pill and the 34 dp footer,
            // and the title is centred within that space.
            Box(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = task.title,
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    color = Color.White,
                    textAlign = TextAlign.Start,
                    style = titleStyle
                )
            }
            // Both branches take 34 dp, so the title area keeps the same height whether or not the
            // task is complete.
            if (task.complete) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(Alignment.Bottom)
                        .height(34.dp)
                        .background(completedBackground),
                ) {
                    // Falls back to the literal "Completed" when no completedCopy is given.
                    Text(
                        text = completedCopy ?: "Completed",
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .align(Alignment.CenterStart),
                        style = completedStyle
                    )
                    // A caller-supplied drawable resource id takes precedence over the default
                    // Done check icon.
                    if (completeIconResource != null) {
                        Icon(
                            painter = painterResource(id = completeIconResource),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(15.dp)
                                .align(Alignment.CenterEnd)
                        )
                    } else {
                        Icon(
                            imageVector = Icons.Default.Done,
                            contentDescription = "",
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(15.dp)
                                .align(Alignment.CenterEnd)
                        )
                    }
                }
            } else {
                // This reserves the footer's 34 dp for incomplete tasks so that complete and
                // incomplete cards have the same layout.
                Spacer(modifier = Modifier.height(34.dp))
            }
        }
    }
}
