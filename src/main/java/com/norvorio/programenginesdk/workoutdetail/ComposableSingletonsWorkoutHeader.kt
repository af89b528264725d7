/*
 * Provides two pieces of the workout header: an AnimatedContent body that draws a heart icon
 * chosen by a Boolean state, and a summary title placed by a caller-supplied modifier. Both heart
 * variants use the same brandBlurple tint and a null description, so only the icon shape changes
 * between states.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.theme.SdkIcons
import com.norvorio.programenginesdk.theme.brandBlurple
import com.norvorio.programenginesdk.theme.getIcon
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.greyscalePureBlack
import com.norvorio.programenginesdk.theme.sdkStrings
import com.norvorio.programenginesdk.theme.title3

object ComposableSingletons_WorkoutHeaderKt {

    // Filled heart when the flag is set, outlined heart otherwise
    @Suppress("unused")
    internal val `lambda-1`: @Composable (AnimatedContentScope.(Boolean) -> Unit) = { filled ->
        if (filled) {
            // AnimatedContent calls this lambda once for each state during a transition, so both
            // hearts can be on screen briefly while one animates out.
            Image(
                painter = painterResource(getIcon(SdkIcons.HeartFill)),
                contentDescription = null,
                colorFilter = ColorFilter.tint(brandBlurple),
            )
        } else {
            Image(
                painter = painterResource(getIcon(SdkIcons.Heart)),
                contentDescription = null,
                colorFilter = ColorFilter.tint(brandBlurple),
            )
        }
    }

    /**
     * The modifier is a parameter, so the caller decides size and placement. The text is always
     * pure black in title3 style.
     */
    @Suppress("unused")
    internal val `lambda-2`: @Composable ((Modifier) -> Unit) = { modifier ->
        Text(
            text = sdkStrings.getString(LocalizationKey.WorkoutSummary),
            modifier = modifier,
            color = greyscalePureBlack,
            style = MaterialTheme.typography.title3,
        )
    }
}
