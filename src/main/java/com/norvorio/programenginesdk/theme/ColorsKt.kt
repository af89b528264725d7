/*
 * Defines the theme palette as top-level Compose Color values in 0xAARRGGBB form. Colors declared
 * with var can be reassigned at runtime, and later readers see the new value. Colors declared with
 * val are fixed.
 */
package com.norvorio.programenginesdk.theme

import androidx.compose.ui.graphics.Color

var BrandDeepPurple: Color = Color(0xFF221551)

var BrandWhite: Color = Color(0xFFffffff)

var BrandViolet: Color = Color(0xFF440099)

var BrandBlurple: Color = Color(0xFF6244BB)

var BrandAqua: Color = Color(0xFF00C7B1)

var BrandLightAqua: Color = Color(0xFF88DBDF)

var BrandOrange: Color = Color(0xFFFF7500)

var BrandLightOrange: Color = Color(0xFFFF9800)

var BrandLightPurple: Color = Color(0xFFDACAED)

// Greyscale
val GreyscalePureBlack = Color(0xFF000000)

val GreyscaleWhite = Color(0xFFFFFFFF)

/**
 * The 0x5C alpha byte makes this separator about 36% opaque (92 of 255).
 */
val SeparatorColorLightWithTransparency = Color(0x5C3C3C43)

val BrandLightGrey = Color(0xFFEFF0F0)

val BrandMediumGrey = Color(0xFFD8D9D9)

val BrandDarkGrey = Color(0xFFB1B3B3)

val DarkestGrey = Color(0xFF555555)

val SystemLightGrey = Color(0xFFF2F2F7)

val CustomDarkerGrey = Color(0xFF898888)

/**
 * This holds the same value as DarkestGrey, but the two are separate vals, so editing one leaves
 * the other unchanged.
 */
val CustomDarkestGrey = Color(0xFF555555)

val BrandNeutralBlack = Color(0xFF2D2926)

val SystemBlack = Color(0xFF121212)

val BrandRed = Color(0xFFEF3340)

val AfAccessibleLightBlueText = Color(0xFF197FA4)

val AfAccessibleLightOrangeText = Color(0xFFBD5800)

val SecondaryLightBlue = Color(0xFF5BC2E7)

var BrandAccessibleGreen: Color = Color(0xFF00A390)
