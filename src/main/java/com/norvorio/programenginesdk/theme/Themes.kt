/*
 * Supplies the SDK's server-driven colours, strings, fonts and metrics to Compose and wraps
 * content in a MaterialTheme. SdkTheme collects four state flows from a Hilt-provided
 * SdkConfigsViewModel and publishes them through composition locals, so each emission recomposes
 * readers. The lookup extensions read those locals by key and fall back to fixed defaults when a
 * key is absent, so SdkTheme must enclose any caller.
 */
package com.norvorio.programenginesdk.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvorio.programenginesdk.config.Brands
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.entity.SdkColor
import com.norvorio.programenginesdk.data.model.local.entity.SdkFonts
import com.norvorio.programenginesdk.data.model.local.entity.SdkStrings
import com.norvorio.programenginesdk.data.model.remote.Metrics
import com.norvorio.programenginesdk.data.repository.SdkConfigsViewModel

private val lightPalette = lightColors(
    primary = brandBlurple,
    primaryVariant = brandViolet,
    surface = brandWhite,
    background = brandLightGrey,
    onPrimary = brandWhite,
    onSecondary = brandWhite,
    onSurface = brandNeutralBlack,
    onBackground = brandBlurple,
    error = brandRed,
    onError = brandWhite
)

private val darkPalette = darkColors(
    primary = brandBlurple,
    primaryVariant = brandViolet,
    surface = systemBlack,
    background = systemBlack,
    onPrimary = brandWhite,
    onSecondary = brandWhite,
    onSurface = brandWhite,
    onBackground = brandWhite,
    error = brandRed,
    onError = brandWhite
)



/**
 * These locals have no default value, so reading any of them outside SdkTheme throws
 * IllegalStateException with the given message.
 */
val SdkColors = compositionLocalOf<List<SdkColor>> { error("SDK Colors not set.") }
val SdkStrings = compositionLocalOf<List<SdkStrings>> { error("SDK Strings not set.") }
internal val SdkFonts = compositionLocalOf<List<SdkFonts>> { error("SDK Fonts not set.") }
val SdkMetrics = compositionLocalOf<Metrics> { error("SDK Metrics not set.") }

@Composable
fun SdkTheme(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    colors: Colors? = null,
    content: @Composable () -> Unit) {

    // Four flows are collected here, and any new value from one of them recomposes the subtree
    // below.
    val model = hiltViewModel<SdkConfigsViewModel>()
    val sdkColors by model.lightColors.collectAsState()
    val strings by model.strings.collectAsState()
    val fonts by model.fonts.collectAsState()
    val metrics by model.metrics.collectAsState()

    CompositionLocalProvider(
        SdkColors provides sdkColors,
        SdkStrings provides strings,
        SdkFonts provides fonts,
        SdkMetrics provides metrics
    ) {
        MaterialTheme(
            colors = colors ?: when {
                isDarkTheme && model.getBrand() == Brands.SU -> darkPalette
                else -> lightPalette
            },
            typography = typography,
            content = content
        )
    }
}

@Composable
fun ProvidableCompositionLocal<List<SdkColor>>.getColor(key: String): Color {
    val color = current.firstOrNull { it.key == key }
    // A missing key yields opaque grey; a stored value that parseColor cannot read throws
    // IllegalArgumentException.
    val value = color?.value ?: "#FF555555"
    return Color(android.graphics.Color.parseColor(value))
}

@Composable
fun ProvidableCompositionLocal<List<SdkStrings>>.getString(key: LocalizationKey): String {
    val model = hiltViewModel<SdkConfigsViewModel>()
    // A custom resolver, when set and returning non-null, wins over the stored list; otherwise an
    // unknown key gives an empty string.
    return model.getStringCustom?.invoke(key) ?: current.firstOrNull { it.key == key.key }?.value.orEmpty()
}

@Composable
internal fun ProvidableCompositionLocal<List<SdkFonts>>.getFont(key: String): TextStyle {
    // The first matching entry wins, and a null lineHeight becomes Unspecified; with no match the
    // style is 12sp text on 16sp lines in the default family.
    return current.firstOrNull { it.key == key }?.let {
        TextStyle(
            fontSize = it.size.sp,
            fontWeight = it.weight(),
            fontStyle = it.style(),
            fontFamily = it.font(),
            lineHeight = it.lineHeight?.sp ?: TextUnit.Unspecified
        )
    } ?: TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 16.sp
    )
}

@Composable
fun ProvidableCompositionLocal<Metrics>.getMetrics(): Metrics = current
