/*
 * Builds a legacy info header from four stacked parts: a title with an optional completion toggle,
 * a creator row, and a row pairing the pillar badge and like button with the recommender.
 * InfoHeaderLegacy lays these out in a Column with spacers between them, and uses ManuallyComplete
 * as the subHeader of its first AdaptiveLayoutHeader. No state is kept here: the caller supplies
 * complete and isLiked, and clicks go only to onComplete and onFavoriteClick. The caller must
 * recompose with new values for the icons to change. Each info row clears its children's semantics
 * and sets one combined description, so screen readers announce a single phrase.
 */
package com.norvorio.programenginesdk.uicomponents.headers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.Pillar
import com.norvorio.programenginesdk.theme.SdkIcons
import com.norvorio.programenginesdk.theme.brandDarkGrey
import com.norvorio.programenginesdk.theme.brandMediumGrey
import com.norvorio.programenginesdk.theme.brandNeutralBlack
import com.norvorio.programenginesdk.theme.caption1
import com.norvorio.programenginesdk.theme.caption3
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.getIcon
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.sdkColors
import com.norvorio.programenginesdk.theme.sdkStrings
import com.norvorio.programenginesdk.theme.title3
import com.norvorio.programenginesdk.uicomponents.misc.AdaptiveLayoutHeader
import com.norvorio.programenginesdk.uicomponents.misc.AsyncImageView
import com.norvorio.programenginesdk.uicomponents.misc.BadgeTag
import com.norvorio.programenginesdk.workoutdetail.AnimatedFavoriteButton

import java.util.Locale

/**
 * A null titleStyle falls back to title3, and a null subTitleStyle falls back to caption1. The
 * completion toggle appears only when onComplete is given, and the like button only when
 * onFavoriteClick is given.
 */
@Composable
internal fun InfoHeaderLegacy(
    title: String,
    creator: String,
    creatorAvatarUrl: String,
    badge: Pillar,
    recommender: String,
    recommenderAvatarUrl: String,
    complete: Boolean = false,
    onComplete: (() -> Unit)? = null,
    titleStyle: TextStyle? = null,
    subTitleStyle: TextStyle? = null,
    isLiked: Boolean? = false,
    onFavoriteClick: (() -> Unit)? = null
) {
    Column {
        // When onComplete is null, ManuallyComplete composes nothing, so this header's subHeader
        // slot stays empty and only the title shows.
        AdaptiveLayoutHeader(
            header = { modifier ->
                Text(
                    modifier = modifier,
                    text = title,
                    style = titleStyle ?: MaterialTheme.typography.title3,
                    color = MaterialTheme.colors.onSurface
                )
            },
            subHeader = { modifier ->
                ManuallyComplete(
                    modifier = modifier,
                    complete = complete,
                    onComplete = onComplete
                )
            }
        )

        Spacer(Modifier.height(8.dp))

        /** Creator Info - Avatar Logo & Label */
        val creatorTotalContentDescription =
            (sdkStrings.getString(LocalizationKey.CreatedBy) + " " + creator)
        // The same joined string is both the visible label and the row's only description.
        // Clearing semantics removes the avatar's own "$creator Logo" description from the
        // accessibility tree. If creator is empty, the label ends with a trailing space after the
        // CreatedBy text.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clearAndSetSemantics {
                    contentDescription = creatorTotalContentDescription
                }
        ) {
            // Creator Avatar Logo
            AsyncImageView(
                Modifier
                    .size(40.dp)
                    .clip(CircleShape),
                imageUrl = creatorAvatarUrl,
                contentDescription = "$creator Logo"
            )
            // subTitleStyle applies only to this creator label; the recommender label always uses
            // caption3.
            Text(
                text = creatorTotalContentDescription,
                style = subTitleStyle ?: MaterialTheme.typography.caption1,
                color = MaterialTheme.colors.onSurface
            )
        }

        Spacer(Modifier.height(4.dp))

        // Pairs the pillar badge and, when onFavoriteClick is given, the like button with the
        // recommender. Either side may compose nothing, which leaves that slot empty.
        AdaptiveLayoutHeader(
            header = { modifier ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The badge is drawn only when the pillar reports isShowingLabel. If that is
                    // false and onFavoriteClick is null, this Row is composed with no children.
                    if (badge.isShowingLabel) {
                        BadgeTag(
                            badge = badge,
                            isCard = false
                        )
                    }
                    // isLiked == true treats both null and false as not liked. The click is
                    // forwarded as-is, so the button's liked look only changes once the caller
                    // passes a new isLiked.
                    onFavoriteClick?.let { AnimatedFavoriteButton(Modifier.size(30.dp), isLiked == true, it) }
                }
            },
            subHeader = { modifier ->
                if (recommender.isNotEmpty()) {
                    // The "\r\n" puts the recommender name on a second line under the
                    // RecommendedBy text, and both lines are end-aligned. This runs only for a
                    // non-empty recommender, so an empty name hides the whole row, avatar
                    // included, whatever recommenderAvatarUrl holds.
                    val recommenderTotalContentDescription =
                        (sdkStrings.getString(LocalizationKey.RecommendedBy) + "\r\n" + recommender)

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = modifier
                            .clearAndSetSemantics {
                                contentDescription = recommenderTotalContentDescription
                            }
                    ) {
                        // The text comes before the avatar here, the reverse of the creator row,
                        // so the recommender avatar sits at the trailing edge.
                        Text(
                            text = recommenderTotalContentDescription,
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.caption3,
                            color = MaterialTheme.colors.onSurface
                        )
                        AsyncImageView(
                            Modifier
                                .size(40.dp)
                                .clip(CircleShape),
                            imageUrl = recommenderAvatarUrl,
                            contentDescription = "$recommender Logo"
                        )
                    }

                }
            }
        )

        Spacer(Modifier.height(4.dp))
    }
}

@Composable
private fun ManuallyComplete(
    modifier: Modifier = Modifier,
    complete: Boolean,
    onComplete: (() -> Unit)? = null
) {
    // With no callback nothing is composed at all. Taps call completeAction and do not flip
    // complete locally.
    onComplete?.let { completeAction ->
        val adaWorkoutDone = sdkStrings.getString(LocalizationKey.AdaWorkoutDone)
        val adaWorkoutNotDone = sdkStrings.getString(LocalizationKey.AdaWorkoutNotDone)
        // The click label names the action the tap would take, such as AdaMarkAsNotDone when
        // already complete. The contentDescription below names the current state instead, so a
        // screen reader hears the state and the action apart.
        Row(
            modifier = modifier
                .clickable(
                    onClickLabel = if (complete) {
                        sdkStrings.getString(LocalizationKey.AdaMarkAsNotDone)
                    } else {
                        sdkStrings.getString(LocalizationKey.AdaMarkAsDone)
                    },
                    onClick = completeAction
                )
                .clearAndSetSemantics {
                    contentDescription = if (complete) {
                        adaWorkoutDone
                    } else {
                        adaWorkoutNotDone
                    }
                },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = if (complete) {
                    // lowercase() is locale-invariant, while titlecase uses the default locale. A
                    // Done string of "DONE" becomes "done" and then "Done".
                    sdkStrings.getString(LocalizationKey.Done)
                        .lowercase()
                        .replaceFirstChar { letter ->
                            letter.titlecase(Locale.getDefault())
                        }
                } else {
                    sdkStrings.getString(LocalizationKey.MarkCompleted)
                },
                style = MaterialTheme.typography.caption3,
                color = brandNeutralBlack,
                textAlign = TextAlign.End,
            )
            // The check icon has a null description because the row's semantics already describe
            // it. The state shows only through colour. Complete gives an aqua fill and border with
            // a white tint. Not complete gives a white fill, a medium grey border and a dark grey
            // tint.
            Image(
                painter = painterResource(id = SdkIcons.Check.getIcon()),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .clip(CircleShape)
                    .border(
                        1.dp,
                        if (complete) sdkColors.getColor("aqua") else brandMediumGrey,
                        CircleShape
                    )
                    .background(
                        if (complete) sdkColors.getColor("aqua") else sdkColors.getColor("white"),
                        CircleShape
                    ),
                contentScale = ContentScale.Crop,
                colorFilter =
                    ColorFilter.tint(
                        color =
                            if (complete) sdkColors.getColor("white")
                            else brandDarkGrey
                    )
            )
        }
    }
}
