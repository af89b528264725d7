package com.norvorio.programenginesdk.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.entity.SdkColor
import com.norvorio.programenginesdk.data.model.local.entity.SdkFonts
import com.norvorio.programenginesdk.data.model.remote.Metrics
import com.norvorio.programenginesdk.data.model.local.entity.SdkStrings as SdkString

/*
 * Getter-style access to the theme, in the forms the SDK's screens call it: the configuration
 * locals of Themes.kt, the colours of ColorsKt.kt, the text styles of Typography.kt, and the
 * lookups of Themes.kt with the local passed as the first argument.
 */
fun getSdkStrings() = SdkStrings
fun getSdkColors() = SdkColors
internal fun getSdkFonts() = SdkFonts
fun getSdkMetrics() = SdkMetrics

@Composable
fun getString(strings: ProvidableCompositionLocal<List<SdkString>>, key: LocalizationKey): String =
    strings.getString(key)

@Composable
fun string(strings: ProvidableCompositionLocal<List<SdkString>>, key: LocalizationKey): String =
    strings.getString(key)

@Composable
fun getColor(colors: ProvidableCompositionLocal<List<SdkColor>>, key: String): Color = colors.getColor(key)

@Composable
internal fun getFont(fonts: ProvidableCompositionLocal<List<SdkFonts>>, key: String): TextStyle =
    fonts.getFont(key)

@Composable
fun getMetrics(metrics: ProvidableCompositionLocal<Metrics>): Metrics = metrics.getMetrics()

fun getIcon(icon: SdkIcons): Int = icon.getIcon()

/** Sets the font family that the custom text styles of Typography.kt use from now on. */
fun setFontFamily(family: FontFamily) {
    fontFamily = family
}

fun getBrandNeutralBlack(): Color = BrandNeutralBlack
fun getBrandDarkGrey(): Color = BrandDarkGrey
fun getBrandBlurple(): Color = BrandBlurple

fun androidx.compose.material.Typography.getTitle2(): TextStyle = title2
fun androidx.compose.material.Typography.getTitle3(): TextStyle = title3
fun androidx.compose.material.Typography.getHeader1(): TextStyle = header1
fun androidx.compose.material.Typography.getHeader2(): TextStyle = header2
fun androidx.compose.material.Typography.getHeader3(): TextStyle = header3
fun androidx.compose.material.Typography.getCaption1(): TextStyle = caption1
fun androidx.compose.material.Typography.getCaption3(): TextStyle = caption3
fun androidx.compose.material.Typography.getTextAction(): TextStyle = textAction
fun androidx.compose.material.Typography.getDefaultRegularFootnote(): TextStyle = defaultRegularFootnote

@JvmName("header2Of")
fun getHeader2(typography: androidx.compose.material.Typography): TextStyle = typography.header2
@JvmName("defaultRegularFootnoteOf")
fun getDefaultRegularFootnote(typography: androidx.compose.material.Typography): TextStyle =
    typography.defaultRegularFootnote
