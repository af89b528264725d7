/*
 * Composable entry point for the recipe summary route. When the entry is not resumed it composes
 * nothing; otherwise it draws the summary content inside SdkTheme, passing the route's entry and
 * the fixed startDestination.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

internal class RecipeSummaryDestination(
    private val modifier: Modifier,
    private val navController: NavController,
    private val startDestination: String
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        if (!entry.lifecycleIsResumed()) return

        // Called in a composable lambda: the class itself is no composable function object.
        SdkTheme { RecipeSummaryContent(modifier, navController, entry, startDestination)() }
    }
}
