/*
 * Wraps a vector icon in a composable that draws it as decoration, with no content description,
 * tinted with the theme's onBackground color.
 */
package com.dordarix.ui.support

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

internal fun categoryIconContent(icon: ImageVector) = @Composable {
    Icon(
        imageVector = icon,
        contentDescription = null,
        tint = MaterialTheme.colors.onBackground
    )
}
