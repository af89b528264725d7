/*
 * Provides the basket icon as one shared composable lambda, drawn in the theme's pure white.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

internal object ComposableSingletonsFoodFinderKt1 {
    
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_basket),
            contentDescription = null,
            tint = SdkTheme.colors.pureWhite
        )
    }
}
