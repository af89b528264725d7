/*
 * Defines the text styling for the Compose Material theme: font family aliases, a bundled
 * Montserrat family, a `Typography` instance and a set of extra named styles attached to
 * `Typography` as extension properties. The Material styles are fixed when `Typography` is built,
 * while every extension getter builds a new `TextStyle` on each read from the mutable top-level
 * `fontFamily`. Reassigning `fontFamily` therefore changes the extension styles returned by later
 * reads but never changes the Material styles. Callers reach the extras through any `Typography`
 * receiver, such as `MaterialTheme.typography.largeTitle`.
 */
package com.norvorio.programenginesdk.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.norvorio.programenginesdk.R

/**
 * An alias for the platform's default family, not a bundled Roboto font file, so the rendered face
 * depends on the device.
 */
val Roboto: FontFamily = FontFamily.Default
/**
 * Also a platform generic family rather than a bundled font resource.
 */
val MuseoSans: FontFamily = FontFamily.SansSerif

/**
 * Compose picks among these four files by requested weight and style; weights with no exact entry,
 * such as SemiBold or ExtraBold, resolve to the nearest available weight.
 */
val Montserrat = FontFamily(
        Font(R.font.montserrat_regular, FontWeight.Normal),
        Font(R.font.montserrat_bold, FontWeight.Bold),
        Font(R.font.montserrat_light, FontWeight.Light),
        Font(R.font.montserrat_italic, FontWeight.Normal, style = FontStyle.Italic)
)

// Font family used by the custom Typography extension styles below.
var fontFamily = Roboto

/**
 * `defaultFontFamily` fills in Roboto for every style here because none sets its own family.
 * Styles not passed, such as subtitle1, caption and overline, keep the Material defaults. `button`
 * carries a fixed white color, so buttons on light surfaces need an explicit override.
 */
val Typography = Typography(
        defaultFontFamily = Roboto,
        h1 = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 34.sp
        ),
        h2 = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 28.sp
        ),
        h3 = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 22.sp
        ),
        h4 = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
        ),
        h5 = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp
        ),
        h6 = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 12.sp
        ),
        body1 = TextStyle(
                fontSize = 16.sp
        ),
        body2 = TextStyle(
                fontSize = 14.sp
        ),
        button = TextStyle(
                color = Color.White,
                fontSize = 10.sp
        )

)

/**
 * The receiver is never read, so every `Typography` instance yields the same style. A fresh
 * `TextStyle` is allocated on each access, and its family is whatever `fontFamily` holds at that
 * moment. Because `fontFamily` is a plain var rather than Compose state, changing it does not by
 * itself trigger recomposition.
 */
val Typography.largeTitle: TextStyle
    get() = TextStyle(
        fontSize = 34.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        letterSpacing = 0.4.sp,
        lineHeight = 41.sp
    )

/**
 * A negative letterSpacing tightens the glyphs; at 17sp, -0.41sp removes about 2.4% of the font
 * size between characters.
 */
val Typography.subTitle: TextStyle
    get() = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        letterSpacing = (-0.41).sp,
        lineHeight = 22.sp
    )

val Typography.title2: TextStyle
    get() = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        letterSpacing = (-0.26).sp,
        lineHeight = 28.sp
    )

val Typography.title3: TextStyle
    get() = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 25.sp
    )

val Typography.title4: TextStyle
    get() = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.ExtraBold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 29.sp
    )

val Typography.header3: TextStyle
    get() = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 20.81.sp
    )
/**
 * Differs from `defaultRegularFootnote` only in size, weight and line height; both use -0.08sp
 * tracking.
 */
val Typography.header2: TextStyle
    get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        letterSpacing = (-0.08).sp,
        lineHeight = 16.sp
    )
/**
 * Spacing here is in em, so it scales with size: 0.0038em × 28sp ≈ 0.106sp of extra tracking per
 * character.
 */
val Typography.header1: TextStyle
    get() = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        letterSpacing = 0.0038.em,
        lineHeight = 34.sp
    )
/**
 * lineHeight equals fontSize at 10sp, so wrapped lines get no extra leading and can touch.
 */
val Typography.textAction: TextStyle
    get() = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 1.sp,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 10.sp
    )
val Typography.cardTag: TextStyle
    get() = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        letterSpacing = 1.sp,
        lineHeight = 15.sp
    )
val Typography.caption1: TextStyle
    get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 16.sp
    )

val Typography.subhead: TextStyle
    get() = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        letterSpacing = (-0.24).sp,
        lineHeight = 20.sp
    )

val Typography.caption2: TextStyle
    get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 20.sp
    )

val Typography.caption3: TextStyle
    get() = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 13.sp
    )

val Typography.defaultBoldCallout: TextStyle
    get() = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        letterSpacing = (-0.32).sp,
        lineHeight = 21.sp
    )

/**
 * W600 is the same weight as SemiBold used by the callout and footnote styles.
 */
val Typography.callout2: TextStyle
    get() = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.W600,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 17.sp
    )

val Typography.defaultRegularFootnote: TextStyle
    get() = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        letterSpacing = (-0.08).sp,
        lineHeight = 18.sp
    )

/**
 * Identical to `defaultRegularFootnote` except for SemiBold weight, so changes to spacing or line
 * height should be made in both.
 */
val Typography.defaultBoldFootnote: TextStyle
    get() = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        letterSpacing = (-0.08).sp,
        lineHeight = 18.sp
    )

val Typography.ButtonLabel: TextStyle
    get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 19.sp
    )

/**
 * No fontWeight is set, so this style leaves the weight unspecified and any weight merged in from
 * the surrounding text style applies. Otherwise the normal weight is used.
 */
val Typography.CalendarDayOfWeek: TextStyle
    get() = TextStyle(
        fontSize = 13.68.sp,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 16.33.sp
    )

/**
 * A 10.74sp line height on a 9sp font gives a ratio of about 1.19, slightly tighter than the 13.68
 * to 16.33 ratio of the day-of-week style.
 */
val Typography.CalendarDate: TextStyle
    get() = TextStyle(
        fontSize = 9.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        letterSpacing = 0.sp,
        lineHeight = 10.74.sp
    )
