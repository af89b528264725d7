/*
 * Composable entry point for the add-meal-template route. It composes nothing for entries that are
 * not resumed; otherwise it draws the content inside SdkTheme with a URL-encoded route name.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import java.net.URLEncoder

/**
 * Destination for [com.norvorio.nutritiontrackersdk.mealtemplate.AddMealTemplateScreen]
 */
internal class AddMealTemplateDestination(
    private val modifier: Modifier,
    private val navController: NavController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        if (!entry.lifecycleIsResumed()) return

        // The name is letters only, so encoding leaves it as "addMealTemplate". It is appended as
        // a path segment, where a "/" would become %2F.
        val route = URLEncoder.encode("addMealTemplate", "UTF-8")

        // Called in a composable lambda: the class itself is no composable function object.
        SdkTheme { AddMealTemplateContent(modifier, navController, entry, route)() }
    }
}
