/*
 * Renders the meal detail destination inside an animated navigation transition. It wraps the
 * screen in the SDK theme, and draws it only while its back stack entry passes the resumed check.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.norvorio.nutritiontrackersdk.theme.SdkTheme

/** The AnimatedContentScope lambda body for the meal-detail destination. */
internal class DailyLogMealDetailAnimated(
    private val modifier: Modifier,
    private val navController: NavController,
    private val startDestination: String,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // When lifecycleIsResumed reports false, this entry composes nothing at all, not even the
        // theme.
        if (entry.lifecycleIsResumed()) {
            SdkTheme { DailyLogMealDetailContent(modifier, navController, entry, startDestination)() }
        }
    }
}
