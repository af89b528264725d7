/*
 * Renders a clickable task card that can hold a pill, a badge image, a title and an optional
 * subtitle, plus at most one visual chosen in priority order: a poster image, then a side graphic
 * from a URL, then one from a drawable resource. After layout, the card stores its own width in dp
 * in remembered state. The side graphic is sized from that state, so it shows at zero size on the
 * first frame and is corrected on the next recomposition. The same proportion that sizes the
 * graphic also narrows the title, so the text does not run under it. An optional gradient
 * background and a completion dog-ear are layered inside the card.
 */
package com.norvorio.programenginesdk.uicomponents.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvorio.programenginesdk.R
import com.norvorio.programenginesdk.theme.roboto
import com.norvorio.programenginesdk.uicomponents.misc.AsyncImageView
import com.norvorio.programenginesdk.uicomponents.misc.Pill
import com.norvorio.programenginesdk.utils.withCapScaledSp
import kotlin.math.roundToInt

/**
 * graphicUrlProportion is the fraction of the card width given to the side graphic, and one minus
 * it is left to the title. A null onClick still leaves the card clickable, but a tap then does
 * nothing.
 */
@Composable
fun TaskCard(
    modifier: Modifier = Modifier,
    pillName: String? = null,
    pillNameColor: Color? = null,
    pillBackgroundColor: Color? = null,
    appleFitnessPlus: Int? = null,
    title: String = "",
    titleColor: Color = Color.Black,
    titleStyle: TextStyle = TextStyle(
        fontFamily = roboto,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.W700,
        fontSize = 15.sp,
        letterSpacing = (-0.24).sp,
        lineHeight = 20.sp
    ),
    subTitle: String? = null,
    subTitleColor: Color = Color.Black,
    subTitleStyle: TextStyle = TextStyle(
        fontFamily = roboto,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.W400,
        fontSize = 12.sp,
        lineHeight = 16.sp
    ),
    backgroundColor: Color? = null,
    border: BorderStroke? = null,
    posterUrl: String? = null,
    graphicUrl: String? = null,
    graphicImageRes: Int? = null,
    graphicUrlProportion: Float = 0.3f,
    showCompleteDogEar: Boolean = false,
    showGradientBackground: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The screen density converts the measured pixel width to dp and converts the graphic size
    // back again.
    val density = LocalDensity.current

    // Card width in dp, used to size the side graphic
    var containerWidth by remember {
        // The value stays 0f until the first layout pass reports a size.
        mutableFloatStateOf(0f)
    }

    // IntrinsicSize.Min gives the card the height of its content, so the fillMaxHeight column
    // matches it and does not take all the available space.
    Card(
        modifier = modifier
            .clickable(
                onClick = {
                    onClick?.invoke()
                }
            )
            .height(IntrinsicSize.Min)
            .defaultMinSize(minWidth = 319.dp)
            .onGloballyPositioned {
                // Pixels are divided by density to get dp, so 1050 px at density 3 is stored as
                // 350.
                containerWidth = it.size.width / density.density
            },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = backgroundColor ?: Color.White,
        border = border,
        elevation = 4.dp
    ) {
        // The gradient is emitted first, so it sits below every later child of the card.
        if (showGradientBackground) {
            SmartWorkoutHorizontalBackground()
        }
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // In this elvis chain, the first non-null source wins, because each let block returns
            // Unit rather than null and that stops the chain.
            posterUrl?.let {
                Box {
                    AsyncImageView(
                        modifier = Modifier
                            .fillMaxWidth(),
                        imageUrl = it,
                    )
                    // A gradient drawable is stretched with FillBounds across the full width and
                    // aligned to the bottom of the poster.
                    Image(
                        painter = painterResource(id = R.drawable.overlay_gradient),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(
                                Alignment.BottomEnd
                            ),
                        contentScale = ContentScale.FillBounds
                    )
                }
            } ?: graphicUrl?.let {
                // The size is density times width in dp times the proportion, rounded to whole
                // pixels, then turned back into dp. For example, 350 dp at density 3 with 0.3
                // gives 315 px, which is 105 dp.
                val childSize = with(density) {
                    (density.density * containerWidth * graphicUrlProportion)
                        .roundToInt()
                        .toDp()
                }
                // Padding is applied after size, so the 10 dp end padding is taken from inside the
                // square rather than added to it.
                AsyncImageView(
                    modifier = Modifier
                        .size(childSize)
                        .align(Alignment.CenterEnd)
                        .padding(end = 10.dp),
                    imageUrl = it,
                    contentScale = ContentScale.Inside
                )
            } ?: graphicImageRes?.let {
                // This repeats the sizing in the URL branch, so both kinds of graphic come out the
                // same size for the same card.
                val childSize = with(density) {
                    (density.density * containerWidth * graphicUrlProportion)
                        .roundToInt()
                        .toDp()
                }
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(childSize)
                        .align(Alignment.CenterEnd)
                        .padding(end = 10.dp),
                    contentScale = ContentScale.Inside
                )
            }
        }
        // Content
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The pill appears only when pillName is non-null, and its colors are passed on even
            // when they are null.
            pillName?.let {
                Pill(
                    name = it,
                    textColor = pillNameColor,
                    backgroundColor = pillBackgroundColor
                )
            }
            // appleFitnessPlus is used directly as a drawable resource id.
            if (appleFitnessPlus != null) {
                Image(
                    painter = painterResource(id = appleFitnessPlus),
                    contentDescription = null,
                    contentScale = ContentScale.Inside
                )
            }

            // The width shrinks whenever graphicUrl or graphicImageRes is set, even if a poster
            // takes priority. With 0.3 the title gets 70% of the column width.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(
                    if (graphicUrl != null || graphicImageRes != null) 1f - graphicUrlProportion
                    else 1f
                ),
                color = titleColor,
                style = titleStyle.withCapScaledSp(1.5f)
            )

            // The subtitle has no width limit, so it can extend under the side graphic.
            if (subTitle != null) {
                Text(
                    text = subTitle,
                    color = subTitleColor,
                    style = subTitleStyle.withCapScaledSp(1.5f)
                )
            }
        }

        // The dog-ear is emitted last, so it is drawn above the content and the graphics.
        if (showCompleteDogEar) {
            CompleteDogEar()
        }
    }
}
