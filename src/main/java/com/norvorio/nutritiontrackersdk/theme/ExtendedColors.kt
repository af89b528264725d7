package com.norvorio.nutritiontrackersdk.theme

import androidx.compose.ui.graphics.Color

/**
 * Extended color palette for specific use cases beyond standard Material colors.
 *
 * @property secondaryBackground Secondary background color
 * @property secondarySurface Secondary surface color for cards and surfaces
 * @property contentText Color for primary content text
 * @property darkText Color for dark/primary text on surface backgrounds
 * @property greyDarken Darker grayscale variant (defaults to greyscaleDarken1)
 * @property greyCustomDarker Custom darker gray variant (defaults to customDarkerGray)
 * @property greyCustomDarkest Custom darkest gray variant (defaults to customDarkestGray)
 * @property greyLighten Lighter grayscale variant (defaults to greyscaleLighten1)
 * @property pureWhite Pure white color (defaults to greyscalePureWhite)
 * @property neutralGray Neutral gray tone (defaults to neutralGray3)
 * @property greyText Softened grey for supporting text
 * @property greyTextLighter Light grey for hints and subtle labels
 * @property greyBorder Border and divider color (defaults to neutralGray2)
 */
data class ExtendedColors(
    val secondaryBackground: Color,
    val secondarySurface: Color,
    val contentText: Color,
    val darkText: Color,
    val greyDarken: Color = greyscaleDarken1,
    val greyCustomDarker: Color = customDarkerGray,
    val greyCustomDarkest: Color = customDarkestGray,
    val greyLighten: Color = greyscaleLighten1,
    val pureWhite: Color = greyscalePureWhite,
    val neutralGray: Color = neutralGray3,
    val greyText: Color,
    val greyTextLighter: Color,
    val greyBorder: Color = neutralGray2,
    val greyDark: Color = greyscaleDarken3,
    val white: Color = greyscalePureWhite,
    val primaryColor: Color = brandSolidSiena,
    val darkContrastBg: Color = neutralGray1,
    val finderMealsPrimary: Color = brandLightGray,
)
