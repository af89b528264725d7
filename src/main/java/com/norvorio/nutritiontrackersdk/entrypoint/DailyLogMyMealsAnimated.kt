/*
 * Hosts the my meals destination in an animated navigation transition. It composes the screen
 * under the SDK theme only while lifecycleIsResumed reports true for its entry.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.norvorio.nutritiontrackersdk.theme.SdkTheme

/** The AnimatedContentScope lambda body for the my-meals destination. */
internal class DailyLogMyMealsAnimated(
    private val navController: NavController,
    private val startDestination: String,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        if (entry.lifecycleIsResumed()) {
            // A new content object is built on every recomposition and invoked at once.
            SdkTheme { DailyLogMyMealsContent(navController, entry, startDestination)() }
        }
    }
}
