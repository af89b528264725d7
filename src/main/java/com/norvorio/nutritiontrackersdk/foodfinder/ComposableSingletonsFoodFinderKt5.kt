/*
 * Provides the barcode-scanner image, with a localized description, as one shared composable
 * lambda.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norvorio.nutritiontrackersdk.R

internal object ComposableSingletonsFoodFinderKt5 {
    
    /**
     * Unlike Icon, Image applies no tint, so the drawable keeps its own colours.
     */
    val `lambda-5`: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_barcode),
            contentDescription = stringResource(
                id = R.string.barcode_scanner
            )
        )
    }
}
