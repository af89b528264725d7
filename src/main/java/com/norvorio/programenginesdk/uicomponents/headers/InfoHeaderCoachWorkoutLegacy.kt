/*
 * Renders a header for a coach workout: a title with a manual "mark completed" control beside it,
 * a creator row with a round avatar, and a second row pairing an optional pillar badge with an
 * optional recommender. Both header rows go through AdaptiveLayoutHeader, which takes a header
 * slot and a subHeader slot and passes each one a modifier. The private ManuallyComplete draws the
 * completion control and reads the caller's startButtonEnabled state only when tapped. Each row
 * collapses its semantics into one spoken description.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.icon
import com.norvorio.programenginesdk.theme.sdkColors
import com.norvorio.programenginesdk.theme.sdkStrings
import com.norvorio.programenginesdk.theme.title3
import com.norvorio.programenginesdk.uicomponents.misc.AdaptiveLayoutHeader
import com.norvorio.programenginesdk.uicomponents.misc.AsyncImageView
import com.norvorio.programenginesdk.uicomponents.misc.BadgeTag

/**
 * startButtonEnabled is taken as a MutableState rather than a Boolean, so the completion click
 * reads whatever value the caller holds at tap time, not the value from the last composition.
 */
@Composable
fun InfoHeaderCoachWorkoutLegacy(
    title: String,
    creator: String,
    creatorAvatarUrl: String,
    badge: Pillar,
    recommender: String,
    recommenderAvatarUrl: String,
    isCompleted: Boolean = false,
    onComplete: (() -> Unit)? = null,
    titleStyle: TextStyle? = null,
    subTitleStyle: TextStyle? = null,
    isLiked : Boolean? = false,
    onFavoriteClick: (() -> Unit)? = null,
    startButtonEnabled: MutableState<Boolean>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is capped at two lines and falls back to the theme's title3 when titleStyle is
        // null; the slot's modifier goes on the Text so AdaptiveLayoutHeader can size it.
        AdaptiveLayoutHeader(header = { modifier ->
            Text(
                text = title,
                modifier = modifier,
                textAlign = TextAlign.Start,
                maxLines = 2,
                style = titleStyle ?: MaterialTheme.typography.title3,
            )
        }, subHeader = { modifier -> ManuallyComplete(modifier, isCompleted, startButtonEnabled, onComplete) })

        // The localized prefix and the name are joined with one space, so a prefix "Created by"
        // and creator "Coach" give "Created by Coach"; the same string is used for display and for
        // accessibility.
        val creatorString = getString(sdkStrings, LocalizationKey.CreatedBy) + " " + creator

       // clearAndSetSemantics drops the semantics of the avatar and text below it, so a screen
       // reader hears creatorString once instead of the image description plus the text.
       Row(
            modifier = Modifier.clearAndSetSemantics {
                this.contentDescription = creatorString
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 40dp avatar is clipped to a circle; its "Logo" description is hidden by the
            // row's cleared semantics.
            AsyncImageView(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(40.dp)
                    .clip(CircleShape),
                imageUrl = creatorAvatarUrl,
                contentDescription = "$creator Logo",
            )

            // Colour is fixed to brandNeutralBlack; only the style follows subTitleStyle, with
            // caption1 as the fallback.
            Text(
                text = creatorString,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp),
                color = brandNeutralBlack,
                style = subTitleStyle ?: MaterialTheme.typography.caption1
            )

        }

        Spacer(modifier = Modifier.height(4.dp))

        // The badge slot stays empty when the pillar's isShowingLabel is false.
        AdaptiveLayoutHeader(header = { modifier ->
            if (badge.isShowingLabel) {
                BadgeTag(badge = badge, false)
            }
        },
            subHeader = {modifier->
                if (recommender.isNotEmpty()) {
                    // An empty recommender leaves the subHeader slot blank. The "\r\n" puts the
                    // name on its own line under the prefix.
                    val recommenderString = getString(sdkStrings, LocalizationKey.RecommendedBy)+ "\r\n" + recommender
                    Row(
                        modifier = modifier
                            .clearAndSetSemantics {
                                this.contentDescription = recommenderString
                            },
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // End alignment keeps both lines of the recommender text flush against the
                        // avatar that follows.
                        Text(
                            text = recommenderString,
                            color = MaterialTheme.colors.onSurface,
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.caption3
                        )

                        AsyncImageView(
                            modifier = Modifier
                                .size(40.dp)
                                .clip(CircleShape),
                            imageUrl = recommenderAvatarUrl,
                            contentDescription = "$recommender Logo",
                        )
                    }
                }
            })

        Spacer(modifier = Modifier.height(4.dp))
    }
}

/**
 * Once isCompleted is true this composes nothing, so the control disappears on the next
 * recomposition.
 */
@Composable
private fun ManuallyComplete(
    modifier: Modifier = Modifier,
    isCompleted: Boolean,
    startButtonEnabled: MutableState<Boolean>,
    onComplete: (() -> Unit)?
) {
    if (!isCompleted) {
        val adaWorkoutNotDone = getString(sdkStrings, LocalizationKey.AdaWorkoutNotDone)
        val adaMarkAsDone = getString(sdkStrings, LocalizationKey.AdaMarkAsDone)
        // The row announces the "not done" status as its description, while the click action
        // carries the "mark as done" label.
        Row(
            modifier = modifier
                .clickable(onClickLabel = adaMarkAsDone, onClick = {
                    // Completion is only allowed while the start button is enabled
                    if(startButtonEnabled.value){
                        // A null onComplete, or a tap while the start button is disabled, does
                        // nothing and shows no feedback.
                        onComplete?.invoke()
                    }
                })
                .clearAndSetSemantics {
                    contentDescription = adaWorkoutNotDone
                },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = getString(sdkStrings, LocalizationKey.MarkCompleted),
                color = brandNeutralBlack,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.caption3
            )

            // The check icon sits in a 30dp white circle with a 1dp grey border and 4dp inset,
            // tinted dark grey. Its description is null because the row's description already
            // covers it.
            Image(
                painter = painterResource(id = SdkIcons.Check.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .clip(CircleShape)
                    .border(1.dp, brandMediumGrey, CircleShape)
                    .background(getColor(sdkColors, "white"), CircleShape)
                    .padding(4.dp),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(brandDarkGrey)
            )
        }
    }
}
