/*
 * Keeps a single close-icon composable for the workout video screen, labeled through the
 * AdaCloseVideo key so screen readers announce the localized string.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.sdkStrings

object ComposableSingletons_WorkoutVideoKt {

    /**
     * No tint is given, so the icon takes the surrounding LocalContentColor.
     */
    @Suppress("unused")
    internal val `lambda-1`: @Composable (() -> Unit) = {
        val localized = sdkStrings.getString(LocalizationKey.AdaCloseVideo)
        Icon(imageVector = Icons.Default.Close, contentDescription = localized)
    }
}
