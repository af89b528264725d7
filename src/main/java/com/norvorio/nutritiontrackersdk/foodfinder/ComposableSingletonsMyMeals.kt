/*
 * Keeps one shared back-arrow icon lambda, created once with the object.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvorio.nutritiontrackersdk.R

@Suppress("MemberVisibilityCanBePrivate")
public object ComposableSingletonsMyMeals {
    /**
     * The content description comes from the back string resource at composition time, so screen
     * readers hear the localized text.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.ArrowBack,
            contentDescription = stringResource(R.string.back)
        )
    }
}
