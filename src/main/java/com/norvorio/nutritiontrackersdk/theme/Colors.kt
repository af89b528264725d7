/*
 * Declares the shared palette as top-level immutable Compose Color constants that theme code
 * references by name. Each literal is packed as 0xAARRGGBB, so a leading FF byte makes a color
 * fully opaque, while the 33-prefixed variants below keep a solid color's RGB and only lower the
 * alpha byte.
 */
package com.norvorio.nutritiontrackersdk.theme

import androidx.compose.ui.graphics.Color

// --- Base Palette ---
val BrandRed = Color(0xFFEF3340)
val BrandSolidSiena = Color(0xFFC34027)
val BrandSolidBluish = Color(0xFF3C547E)
val BrandSolidCream = Color(0xFFF0EAE5)
val BrandFiestaDark = Color(0xFF102030)
val BrandFiestaLight = Color(0xFF96A5BF)
val BrandButtercupDark = Color(0xFF5C152A)
val BrandGreenFlashLight = Color(0xFF35666E)
val BrandNeutralBlack = Color(0xFF2D2926)
/**
 * Pure white and pure black set all three RGB bytes to FF or to 00, with alpha FF in both.
 */
val GreyscalePureWhite = Color(0xFFFFFFFF)
val GreyscalePureBlack = Color(0xFF000000)
val GreyscaleDark = Color(0xFF121212)
val GreyscaleDarken3 = Color(0xFF424242)
val GreyscaleDarken1 = Color(0xFF757575)
val GreyscaleLighten1 = Color(0xFFBDBDBD)
val GreyscaleLighten2 = Color(0xFFE0E0E0)

val CustomDarkestGray     = Color(0xFF555555)
val CustomDarkerGray      = Color(0xFF898888)
val BrandLightGray        = Color(0xFFEFF0F0)
val BrandMediumGray       = Color(0xFFD8D9D9)

// 20% alpha variants of the brand colors
val BrandTransparencySiena = Color(0x33C34027)
/**
 * Each variant reuses the RGB of a solid constant above, e.g. 3C547E from BrandSolidBluish, so it
 * blends consistently with its opaque pair.
 */
val BrandTransparencyBluish = Color(0x333C547E)
val BrandButtercupDarkTransparency = Color(0x335C152A)
val BrandGreenFlashLightTransparency = Color(0x3335666E)
val BrandFiestaLightTransparency = Color(0x3396A5BF)

val SecondaryShade = Color(0xFFE3ECF6)
val PrimaryJade = Color(0xFF007473)
val PrimaryJadeLight = Color(0xFF61CCAE)
val PrimaryInk = Color(0xFF2E2C27)
val PrimaryBrightOrange = Color(0xFFFF7759)
val PrimaryEarth = Color(0xFF7E4E4E)
val AccessibleEarth200 = Color(0xFF503030)

val NeutralGray1 = Color(0xFFF5F5F5)
val NeutralGray2 = Color(0xFFEBEBEB)
val NeutralGray1Darker = Color(0xFF292929)
val NeutralGray3 = Color(0xFFDFDFDF)
val NeutralGray5 = Color(0xFFAAAAAA)
val NeutralGray6 = Color(0xFF8C8C8C)
val NeutralGray7 = Color(0xFF676767)

val StoneSuperLight = Color(0xFFF0ECEB)
val SecondaryStoneLight = Color(0xFFD8D2CC)

val EarthLight = Color(0xFFCC958A)

val blurple = Color(0xFF6E38D5)
val blurpleLight = Color(0xFFB99FEA)
val secondaryAqua = Color(0xFF2ED7DE)
