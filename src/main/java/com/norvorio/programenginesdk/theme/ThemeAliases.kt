/*
 * Each declaration delegates to its capitalised counterpart on every read, so nothing here holds
 * state of its own and a change to the value behind it shows through at once.
 */
package com.norvorio.programenginesdk.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/*
 * Lower-case names under which the SDK's screens, theme and repository read the colours, fonts,
 * text styles and configuration locals declared in ColorsKt.kt, Typography.kt and Themes.kt.
 * The brand colours stay reassignable: writing one of these writes the colour it stands for.
 */
var brandDeepPurple: Color
    get() = BrandDeepPurple
    set(value) { BrandDeepPurple = value }
var brandWhite: Color
    get() = BrandWhite
    set(value) { BrandWhite = value }
var brandViolet: Color
    get() = BrandViolet
    set(value) { BrandViolet = value }
var brandBlurple: Color
    get() = BrandBlurple
    set(value) { BrandBlurple = value }
var brandAqua: Color
    get() = BrandAqua
    set(value) { BrandAqua = value }
var brandLightAqua: Color
    get() = BrandLightAqua
    set(value) { BrandLightAqua = value }
var brandOrange: Color
    get() = BrandOrange
    set(value) { BrandOrange = value }
var brandLightOrange: Color
    get() = BrandLightOrange
    set(value) { BrandLightOrange = value }
var brandLightPurple: Color
    get() = BrandLightPurple
    set(value) { BrandLightPurple = value }
var brandAccessibleGreen: Color
    get() = BrandAccessibleGreen
    set(value) { BrandAccessibleGreen = value }

/**
 * From here on the colours are val getters with no setter, so they cannot be changed through this
 * file.
 */
val greyscalePureBlack: Color get() = GreyscalePureBlack
val greyscaleWhite: Color get() = GreyscaleWhite
val separatorColorLightWithTransparency: Color get() = SeparatorColorLightWithTransparency
val brandLightGrey: Color get() = BrandLightGrey
val brandMediumGrey: Color get() = BrandMediumGrey
val brandDarkGrey: Color get() = BrandDarkGrey
val darkestGrey: Color get() = DarkestGrey
val systemLightGrey: Color get() = SystemLightGrey
val customDarkerGrey: Color get() = CustomDarkerGrey
val customDarkestGrey: Color get() = CustomDarkestGrey
val brandNeutralBlack: Color get() = BrandNeutralBlack
val systemBlack: Color get() = SystemBlack
val brandRed: Color get() = BrandRed
val afAccessibleLightBlueText: Color get() = AfAccessibleLightBlueText
val afAccessibleLightOrangeText: Color get() = AfAccessibleLightOrangeText
val secondaryLightBlue: Color get() = SecondaryLightBlue

/**
 * Each is a getter rather than a stored copy, so it returns whatever Roboto, MuseoSans or
 * Montserrat holds at the moment of the read.
 */
val roboto: FontFamily get() = Roboto
val museoSans: FontFamily get() = MuseoSans
val montserrat: FontFamily get() = Montserrat

/**
 * Fully qualified because the Material Typography type shares its simple name with the Typography
 * value it returns.
 */
val typography: androidx.compose.material.Typography get() = Typography

/**
 * These extension properties ignore their receiver: every Typography instance returns the same
 * ButtonLabel, CalendarDayOfWeek and CalendarDate styles.
 */
val androidx.compose.material.Typography.buttonLabel: TextStyle get() = ButtonLabel
val androidx.compose.material.Typography.calendarDayOfWeek: TextStyle get() = CalendarDayOfWeek
val androidx.compose.material.Typography.calendarDate: TextStyle get() = CalendarDate

/**
 * Types are inferred from the locals of Themes.kt; sdkFonts stays internal like getSdkFonts(), so
 * the fonts local is not reachable through these aliases from outside the module.
 */
val sdkColors get() = SdkColors
val sdkStrings get() = SdkStrings
internal val sdkFonts get() = SdkFonts
val sdkMetrics get() = SdkMetrics
