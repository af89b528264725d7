/*
 * Builds a Material Typography with the default font family and fixed sizes, tracking and line
 * heights, then exposes its slots under other style names through extension properties; slots not
 * set here keep Material's defaults.
 */
package com.dordarix.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Letter spacing is in em, so it scales with font size: at 17 sp, -0.0043 em comes to about -0.073
 * sp.
 */
private val SuTypography = Typography(
    defaultFontFamily = FontFamily.Default,
    h5 = TextStyle(
        fontSize = 28.sp,
        letterSpacing = 0.0038.em,
        lineHeight = 34.sp
    ),
    h6 = TextStyle(
        fontSize = 22.sp,
        letterSpacing = (-0.0026).em,
        lineHeight = 34.sp
    ),
    subtitle1 = TextStyle(
        fontSize = 20.sp,
        letterSpacing = (-0.0045).em,
        lineHeight = 25.sp
    ),
    body1 = TextStyle(
        fontSize = 17.sp,
        letterSpacing = (-0.0043).em,
        lineHeight = 22.sp
    ),
    body2 = TextStyle(
        fontSize = 16.sp,
        letterSpacing = (-0.0031).em,
        lineHeight = 21.sp
    ),
    button = TextStyle(
        fontSize = 12.sp,
        lineHeight = 16.sp
    ),
    caption = TextStyle(
        fontSize = 13.sp,
        letterSpacing = (-0.0008).em,
        lineHeight = 18.sp
    ),
    overline = TextStyle(
        fontSize = 11.sp,
        letterSpacing = 0.0006.em,
        lineHeight = 13.sp
    )
)

/**
 * These aliases apply to any Typography, not only this one, and each returns the Material slot it
 * names.
 */
val Typography.title1: TextStyle get() = h5
val Typography.title2: TextStyle get() = h6
val Typography.title3: TextStyle get() = subtitle1
val Typography.body: TextStyle get() = body1
val Typography.callout: TextStyle get() = body2
val Typography.footnote: TextStyle get() = caption
/**
 * caption1 maps to button (12 sp), while footnote maps to caption (13 sp).
 */
val Typography.caption1: TextStyle get() = button
val Typography.caption2: TextStyle get() = overline

val suTypography: Typography
    get() = SuTypography
