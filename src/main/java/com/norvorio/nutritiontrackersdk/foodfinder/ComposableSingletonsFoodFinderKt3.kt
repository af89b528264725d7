/*
 * Provides the back-arrow icon as one shared composable lambda, with a localized description for
 * screen readers.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvorio.nutritiontrackersdk.R

internal object ComposableSingletonsFoodFinderKt3 {
    
    /**
     * No tint is given, so Icon falls back to the current LocalContentColor.
     */
    val `lambda-3`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.ArrowBack,
            contentDescription = stringResource(
                id = R.string.back
            )
        )
    }
}
