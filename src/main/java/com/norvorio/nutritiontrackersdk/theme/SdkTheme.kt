/*
 * Gathers the SDK's theme values behind one object, with each getter reading the current value of
 * a composition local. Because the getters are @Composable, they can only be called during
 * composition.
 */
package com.norvorio.nutritiontrackersdk.theme

import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.config.Brand

object SdkTheme {

    /**
     * Each getter returns what the nearest enclosing provider of its local supplies, or the
     * local's default when there is no provider.
     */
    val colors: ExtendedColors
        @Composable get() = LocalExtendedColors.current

    val elementColors: ElementColors
        @Composable get() = LocalElementColors.current

    val dimens: Dimensions
        @Composable get() = LocalDimensions.current

    val brand: Brand
        @Composable get() = LocalSdkBrand.current

    val typography: ExtendedTextStyles
        @Composable get() = LocalExtendedTextStyles.current

    val images: Images
        @Composable get() = LocalImages.current

    val designStyles: DesignStyles
        @Composable get() = LocalDesignStyles.current

    val designCardShapes: DesignCardShapes
        @Composable get() = LocalDesignCardShapes.current

    val brandIcons: BrandIcons
        @Composable get() = LocalBrandIcons.current
}
