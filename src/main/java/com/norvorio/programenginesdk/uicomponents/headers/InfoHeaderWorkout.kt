/*
 * Renders the top of a workout detail screen: a row with an optional pillar badge and a like
 * button, the title with an optional manual-completion control beside it, and a creator line with
 * a circular avatar. InfoHeaderWorkout decides which pieces appear from isCompleted and
 * isSmartWorkout and passes the completion callback and the shared startButtonEnabled flag down to
 * the private ManuallyComplete row. Once isCompleted is true, both the completion control and the
 * creator line leave the composition. The creator row and the completion row each replace their
 * children's semantics with one description, so a screen reader announces each as a single
 * element.
 */
package com.norvorio.programenginesdk.uicomponents.headers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.Pillar
import com.norvorio.programenginesdk.theme.SdkIcons
import com.norvorio.programenginesdk.theme.brandDarkGrey
import com.norvorio.programenginesdk.theme.brandMediumGrey
import com.norvorio.programenginesdk.theme.brandNeutralBlack
import com.norvorio.programenginesdk.theme.customDarkerGrey
import com.norvorio.programenginesdk.theme.getCaption1
import com.norvorio.programenginesdk.theme.getCaption3
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.getIcon
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.getTitle3
import com.norvorio.programenginesdk.theme.sdkColors
import com.norvorio.programenginesdk.theme.sdkStrings
import com.norvorio.programenginesdk.uicomponents.misc.AdaptiveLayoutHeader
import com.norvorio.programenginesdk.uicomponents.misc.AsyncImageView
import com.norvorio.programenginesdk.uicomponents.misc.BadgeTag
import com.norvorio.programenginesdk.workoutdetail.AnimatedFavoriteButton

/**
 * startButtonEnabled is only read here, never written, so whoever owns the state decides when
 * manual completion is allowed.
 */
@Composable
internal fun InfoHeaderWorkout(
    title: String,
    creator: String,
    creatorAvatarUrl: String,
    badge: Pillar,
    isCompleted: Boolean = false,
    onComplete: (() -> Unit)? = null,
    isLiked: Boolean? = false,
    onFavoriteClick: (() -> Unit)? = null,
    startButtonEnabled: MutableState<Boolean>,
    isSmartWorkout: Boolean
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Badge
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The badge row is always laid out; the badge stays out when the pillar hides its
            // label, the like button is always there.
            if (badge.isShowingLabel) {
                BadgeTag(badge, false)
            }
            // Comparing with true turns a null isLiked into the unliked state, so null and false
            // look the same.
            AnimatedFavoriteButton(Modifier.size(30.dp), isLiked == true, onFavoriteClick)
        }
        // Each slot receives a modifier from AdaptiveLayoutHeader and must apply it to its root
        // for the layout to place it.
        AdaptiveLayoutHeader(
            header = { modifier ->
                Text(
                    text = title,
                    modifier = modifier,
                    color = brandNeutralBlack,
                    textAlign = TextAlign.Start,
                    maxLines = 2,
                    style = MaterialTheme.typography.getTitle3()
                )
            },
            subHeader = { modifier ->
                if (!isSmartWorkout) {
                    // The control shows only when the workout is not smart and not yet completed,
                    // since ManuallyComplete also emits nothing once isCompleted is true.
                    ManuallyComplete(
                        modifier = modifier,
                        isCompleted = isCompleted,
                        startButtonEnabled = startButtonEnabled,
                        onComplete = onComplete
                    )
                }
            }
        )

        // Creator
        if (!isCompleted) {
            // Built once so the visible text and the spoken description stay identical; with
            // creator "X" the result is the CreatedBy string, a space, then "X", and an empty
            // creator leaves a trailing space.
            val creatorString = "${sdkStrings.getString(LocalizationKey.CreatedBy)} $creator"
            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .clearAndSetSemantics {
                        // Clearing the child semantics stops the avatar and the Text from being
                        // announced separately.
                        contentDescription = creatorString
                    },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Size is set before clip, so the avatar is cut to a 26dp circle.
                AsyncImageView(
                    modifier = Modifier
                        .size(26.dp)
                        .clip(CircleShape),
                    imageUrl = creatorAvatarUrl
                )
                Text(
                    text = creatorString,
                    color = customDarkerGrey,
                    style = MaterialTheme.typography.getCaption1()
                )
            }
        }
    }
}

@Composable
private fun ManuallyComplete(
    modifier: Modifier = Modifier,
    isCompleted: Boolean,
    startButtonEnabled: MutableState<Boolean>,
    onComplete: (() -> Unit)?
) {
    // When completed, nothing is emitted, leaving the subHeader slot empty.
    if (!isCompleted) {
        val adaWorkoutNotDone = sdkStrings.getString(LocalizationKey.AdaWorkoutNotDone)
        // The description states that the workout is not done, while this click label names the
        // action, so assistive tech hears the status and the available action separately.
        val adaMarkAsDone = sdkStrings.getString(LocalizationKey.AdaMarkAsDone)
        Row(
            modifier = modifier
                .clickable(
                    onClickLabel = adaMarkAsDone,
                    onClick = {
                        if (startButtonEnabled.value) {
                            // The flag is read at click time, not at composition, so a click while
                            // it is false, or with a null onComplete, does nothing and gives no
                            // feedback.
                            onComplete?.invoke()
                        }
                    }
                )
                .clearAndSetSemantics {
                    // This replaces the MarkCompleted text's own semantics, so that visible text
                    // is not read aloud.
                    contentDescription = adaWorkoutNotDone
                },

            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = sdkStrings.getString(LocalizationKey.MarkCompleted),
                color = brandNeutralBlack,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.getCaption3()
            )
            // Modifier order matters: the 1dp border and white background are drawn on the clipped
            // 30dp circle, and padding applied last insets the tinted check, leaving it 22dp
            // across.
            Image(
                painter = painterResource(SdkIcons.Check.getIcon()),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .clip(CircleShape)
                    .border(1.dp, brandMediumGrey, CircleShape)
                    .background(sdkColors.getColor("white"), CircleShape)
                    .padding(4.dp),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(brandDarkGrey)
            )
        }
    }
}
