/*
 * Declares the app's fixed palette as top-level Compose colors, which other theme code picks from.
 */
package com.dordarix.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Each value is a packed ARGB Long; the leading FF byte makes every color here fully opaque.
 */
val black = Color(0xFF000000)
val white = Color(0xFFffffff)
/**
 * gray1 to gray9 darken step by step, and each has equal red, green and blue channels.
 */
val gray1 = Color(0xFFF5F5F5)
val gray2 = Color(0xFFEBEBEB)
val gray3 = Color(0xFFDFDFDF)
val gray4 = Color(0xFFCECECE)
val gray5 = Color(0xFFAAAAAA)
val gray6 = Color(0xFF8C8C8C)
val gray7 = Color(0xFF676767)
val gray8 = Color(0xFF4B4B4B)
val gray9 = Color(0xFF2E2E2E)
val grayscaleDark = Color(0xFF121212)
val systemRed = Color(0xFFB00020)
val darkSystemRed = Color(0xFFCF6679)
val missingRed = Color(0xFFEC4949)
val lightErrorRed = Color(0xFFFFE1E1)
val brightOrange = Color(0xFFFF7759)
val ink = Color(0xFF2E2C27)
val earth = Color(0xFF7E4E4E)
val stone = Color(0xFFA6A39E)
val jade = Color(0xFF007473)
val jadeSuperLight = Color(0xFFC1E9E0)
val stoneLight = Color(0xFFD8D2CC)
val stoneSuperLight = Color(0xFFF0ECEB)
val jadeLight = Color(0xFF61CCAE)
val earthLight = Color(0xFFCC958A)
val ink500 = Color(0xFFB0ADA7)
val stone200 = Color(0xFFF4F1EB)
/**
 * Despite its name, this is darker than gray9, since 0x29 is below 0x2E.
 */
val gray1Darker = Color(0xFF292929)
val myFitnessPal = Color(0xFF0372BC)
val fbBlue = Color(0xFF1877F2)

/**
 * These three are kept apart from the palette above.
 */
val blurple = Color(0xFF6E38D5)
val blurpleLight = Color(0xFFB99FEA)
val secondaryAqua = Color(0xFF2ED7DE)
