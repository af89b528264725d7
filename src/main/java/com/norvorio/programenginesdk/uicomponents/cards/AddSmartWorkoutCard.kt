/*
 * Draws a fixed-size card that starts creating a custom workout. SmartWorkoutVerticalBackground
 * fills the card, and a centred image and the title text sit on top of it, separated by equal
 * weighted gaps. The card grows when the font scale or the screen density is high. For
 * accessibility the whole card is one button node: the title is its description and a localized
 * label names its click action.
 */
package com.norvorio.programenginesdk.uicomponents.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.R
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.theme.getHeader2
import com.norvorio.programenginesdk.theme.getSdkStrings
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.utils.withCapScaledSp

@Composable
fun AddSmartWorkoutCard(
    modifier: Modifier = Modifier,
    title: String = "",
    onClick: (() -> Unit)? = null
) {
    val density = LocalDensity.current
    // Either condition is enough: fontScale 1.3 with density 2.0 gives true, fontScale 1.0 with
    // density 3.5 gives true, and fontScale 1.0 with density 2.75 gives false.
    val isLargeText = density.fontScale > 1.15f || density.density > 3.0f

    // The large-text size is 200×240 dp instead of 180×210 dp, which leaves more room for the
    // scaled title.
    val cardWidth = if (isLargeText) 200.dp else 180.dp
    val cardHeight = if (isLargeText) 240.dp else 210.dp

    // Accessibility services announce this label for the click action, apart from the content
    // description set below.
    val clickLabel = getString(getSdkStrings(), LocalizationKey.AdaCreateCustomWorkout)

    Card(
        modifier = modifier
            .size(
                width = cardWidth,
                height = cardHeight
            )
            .clickable(
                onClickLabel = clickLabel
            ) {
                // When onClick is null the card still takes the tap, but nothing happens.
                onClick?.invoke()
            }
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the semantics of the children, so the image and the
                // Text are not read on their own. With the default empty title the description is
                // empty.
                contentDescription = title
                this.role = Role.Button
            },
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp
    ) {
        // It is drawn before the Column, so it stays behind the image and the title.
        SmartWorkoutVerticalBackground()
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The three equal weights split the spare height into equal gaps above the image,
            // between the image and the title, and below the title.
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.add_smart_workout),
                contentDescription = null,
            )
            Spacer(Modifier.weight(1f))
            Text(
                modifier = Modifier.padding(vertical = 0.dp, horizontal = 16.dp),
                text = title,
                textAlign = TextAlign.Center,
                style = getHeader2(
                    MaterialTheme.typography
                ).copy(
                    fontWeight = FontWeight.Bold
                ).withCapScaledSp(1.5f),
                color = MaterialTheme.colors.onPrimary
            )
            Spacer(Modifier.weight(1f))
        }
    }
}
