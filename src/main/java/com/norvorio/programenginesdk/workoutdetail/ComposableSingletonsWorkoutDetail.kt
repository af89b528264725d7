/*
 * Supplies the composable bodies used by the workout detail screen: button labels and a centered
 * title read from the RepeatDialog localization keys, a looping Lottie loading animation with a
 * caption on top, and a white settings icon. Each body is stored once as an object field. The two
 * top-level wrappers at the end call the icon and animation fields directly, and the animation
 * wrapper passes its own scope along as the receiver. Every visible string is looked up from
 * sdkStrings by a LocalizationKey each time the body composes, so the text follows whatever
 * sdkStrings provides.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.norvorio.programenginesdk.R
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.theme.brandViolet
import com.norvorio.programenginesdk.theme.buttonLabel
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.header1
import com.norvorio.programenginesdk.theme.sdkStrings
import com.norvorio.programenginesdk.theme.title3
import com.norvorio.programenginesdk.utils.withCapScaledSp

object ComposableSingletons_WorkoutDetailKt {

    /**
     * The RowScope receiver matches the content slot of a Material button, so this body can be
     * used as a button label.
     */
    @Suppress("unused")
    internal val `lambda-1`: @Composable (RowScope.() -> Unit) = {
        val strings = sdkStrings
        val text = strings.getString(LocalizationKey.RepeatDialogConfirm)
        Text(
            text = text,
            modifier = Modifier.semantics {
                // The description reuses the same text read once above, lowercased, so the spoken
                // label always matches the visible one; for example, a label of "Repeat" is
                // described as "repeat".
                contentDescription = text.lowercase()
            },
            style = MaterialTheme.typography.buttonLabel,
        )
    }

    /**
     * The cancel label has the same typography as confirm but no custom semantics, so it keeps the
     * default description taken from its text.
     */
    @Suppress("unused")
    internal val `lambda-2`: @Composable (RowScope.() -> Unit) = {
        val strings = sdkStrings
        Text(
            text = strings.getString(LocalizationKey.RepeatDialogCancel),
            style = MaterialTheme.typography.buttonLabel,
        )
    }

    /**
     * The text fills the full width, so TextAlign.Center centers it across the available space
     * rather than within the text's own width.
     */
    @Suppress("unused")
    internal val `lambda-3`: @Composable (() -> Unit) = {
        val strings = sdkStrings
        Text(
            text = strings.getString(LocalizationKey.RepeatDialogTitle),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.title3,
        )
    }

    /**
     * The AnimatedVisibilityScope receiver lets this run as AnimatedVisibility content, though the
     * body does not use the scope. The composition is loaded from the R.raw.creating resource, and
     * IterateForever keeps the progress looping for as long as the body stays composed.
     */
    @Suppress("unused")
    internal val `lambda-4`: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.creating))
        val progress by animateLottieCompositionAsState(
            composition,
            iterations = LottieConstants.IterateForever
        )
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center,
        ) {
            // Drawn first, so it sits underneath the caption. It fills the Box and is scaled to
            // the Box width with its aspect ratio kept.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth,
            )
            // Declared after the animation so it draws on top, and centered by the Box
            // contentAlignment. The header1 style is bolded to W700 before it is passed to
            // withCapScaledSp.
            Text(
                text = sdkStrings.getString(LocalizationKey.WorkoutCreating),
                modifier = Modifier.background(brandViolet).padding(horizontal = 24.0.dp, vertical = 16.0.dp),
                color = Color.White,
                style = MaterialTheme.typography.header1.let { it.copy(fontWeight = FontWeight.W700) }
                        .withCapScaledSp(1.5f),
            )
        }
    }

    /**
     * Tint overrides the surrounding LocalContentColor, so the icon is always white whatever
     * content color the caller provides.
     */
    @Suppress("unused")
    internal val `lambda-5`: @Composable (() -> Unit) = {
        Icon(imageVector = Icons.Default.Settings, contentDescription = "", tint = Color.White)
    }
}

/** The customizer button's white settings icon. */
@Composable
internal fun CustomizeIcon() = ComposableSingletons_WorkoutDetailKt.`lambda-5`()

/** The looping "creating workout" animation shown while a new workout is built. */
@Composable
internal fun AnimatedVisibilityScope.WorkoutDetailsLoadingPlaceholder() = ComposableSingletons_WorkoutDetailKt.`lambda-4`(this)
