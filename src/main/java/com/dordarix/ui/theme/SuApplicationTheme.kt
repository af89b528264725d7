/*
 * Gives composable code the element colors, extended colors, images and strings supplied through
 * composition locals, reading the value from the current composition on each access.
 */
package com.dordarix.ui.theme

import androidx.compose.runtime.Composable

object SuApplicationTheme {

    val elementColors: ElementColors
        @Composable
        get() = LocalElementColors.current

    val colors: ExtendedColors
        @Composable
        get() = LocalExtendedColors.current

    val images: Images
        @Composable
        get() = LocalImages.current

    val strings: Strings
        @Composable
        get() = LocalStrings.current
}
