/*
 * Draws a 24 dp close (X) icon tinted with the SDK theme's content text color and given a
 * localized accessibility label.
 */
package com.norvorio.nutritiontrackersdk.mealbasket

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

@Composable
fun MealBasketCloseIcon() {
    // Icon does not respond to taps by itself, so a caller must wrap it in a clickable element.
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(R.string.close),
        modifier = Modifier.size(24.dp),
        tint = SdkTheme.colors.contentText
    )
}
