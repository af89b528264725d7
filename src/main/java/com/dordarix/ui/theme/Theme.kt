package com.dordarix.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.dordarix.R
import com.dordarix.data.di.ThemeManagerEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Static local: a new provided value recomposes the whole provider subtree, not just readers.
 * Values only change when the theme or dark mode changes. Outside SuApplicationTheme every colour
 * here is Color.Unspecified.
 */
val LocalElementColors = staticCompositionLocalOf {
    // The arguments are positional, so their count and order must match the ElementColors
    // constructor.
    ElementColors(
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified
    )
}

val LocalExtendedColors = staticCompositionLocalOf {
    ExtendedColors(
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified
    )
}

/**
 * 0 is never a valid Android resource id, so an image looked up outside SuApplicationTheme fails
 * at lookup.
 */
val LocalImages = staticCompositionLocalOf {
    Images(0, 0, 0, 0, 0, 0)
}

/**
 * As with LocalImages, both ids are 0 outside SuApplicationTheme.
 */
val LocalStrings = staticCompositionLocalOf {
    Strings(0, 0)
}

// Jade Colors

private val JadeThemeLight = lightColors(
    primary = jade,
    secondary = jade,
    primaryVariant = jade,
    secondaryVariant = jade,
    surface = white,
    background = white,
    error = systemRed,
    onPrimary = white,
    onSecondary = white,
    onSurface = black,
    onBackground = black,
    onError = white
)

/**
 * darkColors marks the palette as not light, which MaterialTheme reads to pick defaults for
 * content.
 */
private val JadeThemeDark = darkColors(
    primary = jade,
    secondary = jade,
    primaryVariant = jade,
    secondaryVariant = jade,
    surface = grayscaleDark,
    background = grayscaleDark,
    error = darkSystemRed,
    onPrimary = white,
    onSecondary = white,
    onSurface = white,
    onBackground = white,
    onError = black
)

private val JadeLightElementColors = ElementColors(
    primary = stoneSuperLight,
    onPrimary = gray6,
    inversePrimary = gray6,
    inverseOnPrimary = stoneLight,
    surface = stoneSuperLight,
    background = stoneSuperLight,
    accent = jadeLight,
    gripActive = gray2,
    gripInactive = stoneLight,
    selected = white,
    deselected = ink,
    contentInactive = gray2,
    tabInactive = gray2,
    tabActive = ink,
    buttonPrimary = white,
    deactivated = stoneLight,
    highlight = earth.copy(alpha = 0.2f),
    control = gray3,
    error = lightErrorRed,
    containerBorder = stoneSuperLight,
    lineItemTitle = jade,
    lineItemTitleInactive = gray6,
    lineItemIcon = brightOrange,
    goalIcon = earth,
    cardStatsIcon = brightOrange,
    cardStatsTitle = earth,
    previewIconTitle = brightOrange,
    previewIconBackground = white,
    previewImageTitle = jade,
    testCardUnused = jadeSuperLight,
    testCardUsed = jadeLight,
    testCardCompleted = jade,
    imageGridAdd = jade,
    imageSwipePrevious = white,
    imageSwipeOverlay = jadeSuperLight,
    coachButton = white,
    coachButtonContent = jade
)

/**
 * Same fields as the light set. Here background is jadeLight, not the gray9 used for primary and
 * surface.
 */
private val JadeDarkElementColors = ElementColors(
    primary = gray9,
    onPrimary = gray4,
    inversePrimary = gray3,
    inverseOnPrimary = stoneLight,
    surface = gray9,
    background = jadeLight,
    accent = jade,
    gripActive = gray9,
    gripInactive = stone,
    selected = gray8,
    deselected = white,
    contentInactive = gray1Darker,
    tabInactive = gray8,
    tabActive = white,
    buttonPrimary = ink,
    deactivated = gray3,
    highlight = gray8,
    control = gray7,
    error = lightErrorRed,
    containerBorder = stoneSuperLight,
    lineItemTitle = jade,
    lineItemTitleInactive = gray6,
    lineItemIcon = brightOrange,
    goalIcon = earth,
    cardStatsIcon = brightOrange,
    cardStatsTitle = earthLight,
    previewIconTitle = brightOrange,
    previewIconBackground = white,
    previewImageTitle = jadeLight,
    testCardUnused = jadeSuperLight,
    testCardUsed = jadeLight,
    testCardCompleted = jade,
    imageGridAdd = jade,
    imageSwipePrevious = white,
    imageSwipeOverlay = jadeSuperLight,
    coachButton = black,
    coachButtonContent = white
)

/**
 * Field names such as teal and gold name roles, not hues; the Blurple sets fill them with blurple,
 * blurpleLight and secondaryAqua.
 */
private val JadeLightExtendedColors = ExtendedColors(
    teal = jade,
    tealPale = jadeLight,
    gold = earth,
    goldPale = jadeSuperLight,
    ink = ink,
    stone = stone,
    alert = missingRed,
    black = black,
    grayDark = gray1,
    grayMed = gray2,
    grayLight = gray3,
    grayPale = gray4,
    grayWhite = gray5,
    grayBold = gray6,
    grayMidbold = gray7,
    grayHeavy = gray8
)

/**
 * In dark mode grayPale through grayHeavy all resolve to gray1, so those five roles look the same.
 */
private val JadeDarkExtendedColors = ExtendedColors(
    teal = jadeLight,
    tealPale = jadeLight,
    gold = earthLight,
    goldPale = jadeSuperLight,
    ink = ink500,
    stone = stone200,
    alert = missingRed,
    black = black,
    grayDark = gray1Darker,
    grayMed = gray2,
    grayLight = gray3,
    grayPale = gray1,
    grayWhite = gray1,
    grayBold = gray1,
    grayMidbold = gray1,
    grayHeavy = gray1
)

/**
 * logoSmall and logoNavigation share su_logo here, while Blurple uses logo_stacked_af for
 * navigation.
 */
private val JadeImages = Images(
    cover = R.drawable.fb_cover,
    logoStacked = R.drawable.logo_stacked,
    logoLong = R.drawable.logo_long,
    logoSmall = R.drawable.su_logo,
    logoNavigation = R.drawable.su_logo,
    addPhoto = R.drawable.ic_add_photo
)

private val JadeStrings = Strings(
    appName = R.string.app_name,
    chatWelcome = R.string.chat_welcome
)

// Blurple Colors

private val BlurpleThemeLight = lightColors(
    primary = blurple,
    secondary = blurple,
    primaryVariant = blurple,
    secondaryVariant = blurple,
    surface = white,
    background = white,
    error = systemRed,
    onPrimary = white,
    onSecondary = white,
    onSurface = black,
    onBackground = black,
    onError = white
)

private val BlurpleThemeDark = darkColors(
    primary = blurple,
    secondary = blurple,
    primaryVariant = blurple,
    secondaryVariant = blurple,
    surface = grayscaleDark,
    background = grayscaleDark,
    error = darkSystemRed,
    onPrimary = white,
    onSecondary = white,
    onSurface = white,
    onBackground = white,
    onError = black
)

private val BlurpleLightElementColors = ElementColors(
    primary = stoneSuperLight,
    onPrimary = gray6,
    inversePrimary = gray6,
    inverseOnPrimary = stoneLight,
    surface = stoneSuperLight,
    background = stoneSuperLight,
    accent = secondaryAqua,
    gripActive = gray2,
    gripInactive = stoneLight,
    selected = white,
    deselected = ink,
    contentInactive = gray2,
    tabInactive = gray2,
    tabActive = ink,
    buttonPrimary = white,
    deactivated = stoneLight,
    highlight = earth.copy(alpha = 0.2f),
    control = gray3,
    error = lightErrorRed,
    containerBorder = stoneSuperLight,
    lineItemTitle = black,
    lineItemTitleInactive = gray6,
    lineItemIcon = blurple,
    goalIcon = blurple,
    cardStatsIcon = blurple,
    cardStatsTitle = blurple,
    previewIconTitle = secondaryAqua,
    previewIconBackground = black,
    previewImageTitle = blurple,
    testCardUnused = gray2,
    testCardUsed = secondaryAqua,
    testCardCompleted = gray1,
    imageGridAdd = white,
    imageSwipePrevious = blurple,
    imageSwipeOverlay = gray7,
    coachButton = blurple,
    coachButtonContent = white
)

private val BlurpleDarkElementColors = ElementColors(
    primary = gray9,
    onPrimary = gray4,
    inversePrimary = gray3,
    inverseOnPrimary = stoneLight,
    surface = gray9,
    background = blurpleLight,
    accent = blurple,
    gripActive = gray9,
    gripInactive = stone,
    selected = gray8,
    deselected = white,
    contentInactive = gray1Darker,
    tabInactive = gray8,
    tabActive = white,
    buttonPrimary = ink,
    deactivated = gray3,
    highlight = gray8,
    control = gray7,
    error = lightErrorRed,
    containerBorder = stoneSuperLight,
    lineItemTitle = black,
    lineItemTitleInactive = gray6,
    lineItemIcon = blurple,
    goalIcon = blurple,
    cardStatsIcon = blurpleLight,
    cardStatsTitle = blurpleLight,
    previewIconTitle = secondaryAqua,
    previewIconBackground = black,
    previewImageTitle = blurpleLight,
    testCardUnused = gray2,
    testCardUsed = secondaryAqua,
    testCardCompleted = gray1,
    imageGridAdd = white,
    imageSwipePrevious = blurple,
    imageSwipeOverlay = gray7,
    coachButton = black,
    coachButtonContent = white
)

private val BlurpleLightExtendedColors = ExtendedColors(
    teal = blurple,
    tealPale = blurpleLight,
    gold = blurple,
    goldPale = secondaryAqua,
    ink = ink,
    stone = stone,
    alert = missingRed,
    black = black,
    grayDark = gray1,
    grayMed = gray2,
    grayLight = gray3,
    grayPale = gray4,
    grayWhite = gray5,
    grayBold = gray6,
    grayMidbold = gray7,
    grayHeavy = gray8
)

private val BlurpleDarkExtendedColors = ExtendedColors(
    teal = blurpleLight,
    tealPale = blurpleLight,
    gold = blurpleLight,
    goldPale = secondaryAqua,
    ink = ink500,
    stone = stone200,
    alert = missingRed,
    black = black,
    grayDark = gray1Darker,
    grayMed = gray2,
    grayLight = gray3,
    grayPale = gray1,
    grayWhite = gray1,
    grayBold = gray1,
    grayMidbold = gray1,
    grayHeavy = gray1
)

private val BlurpleImages = Images(
    cover = R.drawable.fb_cover_af,
    logoStacked = R.drawable.logo_stacked_af,
    logoLong = R.drawable.logo_long_af,
    logoSmall = R.drawable.af_logo,
    logoNavigation = R.drawable.logo_stacked_af,
    addPhoto = R.drawable.ic_add_photo_af
)

private val BlurpleStrings = Strings(
    appName = R.string.app_name_af,
    chatWelcome = R.string.chat_welcome_af
)

/**
 * Returns the same colour in light and dark mode.
 */
fun getProfileBackground(theme: AppTheme): Color {
    return when (theme) {
        AppTheme.Jade -> jade
        AppTheme.Blurple -> blurple
    }
}

@Composable
fun currentAppTheme() : AppTheme {
    val context = LocalContext.current
    return try {
        // EntryPointAccessors throws IllegalStateException when the application is not a Hilt
        // component, as in Compose previews; the catch below turns that into Jade.
        val themeManager = EntryPointAccessors.fromApplication(
            context,
            ThemeManagerEntryPoint::class.java
        ).themeManager()
        // Only the first value the flow emits is read, and the composing thread waits until it
        // arrives. Later changes to the stored theme are not seen until this function runs again.
        val persistedTheme = runBlocking { themeManager.appThemeFlow.first() }
        // The stored string must equal an AppTheme constant name exactly, case included.
        AppTheme.valueOf(persistedTheme)
    } catch (e: IllegalStateException) {
        // Fall back to the default theme when the theme manager is unavailable
        AppTheme.Jade
    }
}

/**
 * Passing an explicit theme skips currentAppTheme() and its blocking read. The default is
 * evaluated on every call that omits it.
 */
@Composable
fun SuApplicationTheme(
    theme: AppTheme = currentAppTheme(),
    useDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {

    // Each when over AppTheme is an expression and must be exhaustive, so a new theme constant
    // fails to compile until every table below and getProfileBackground has an entry.
    val colors = when (theme) {
        AppTheme.Jade -> if (useDarkTheme) JadeThemeDark else JadeThemeLight
        AppTheme.Blurple -> if (useDarkTheme) BlurpleThemeDark else BlurpleThemeLight
    }

    val elementColors = when (theme) {
        AppTheme.Jade -> if (useDarkTheme) JadeDarkElementColors else JadeLightElementColors
        AppTheme.Blurple -> if (useDarkTheme) BlurpleDarkElementColors else BlurpleLightElementColors
    }

    val extendedColors = when (theme) {
        AppTheme.Jade -> if (useDarkTheme) JadeDarkExtendedColors else JadeLightExtendedColors
        AppTheme.Blurple -> if (useDarkTheme) BlurpleDarkExtendedColors else BlurpleLightExtendedColors
    }

    // Images and strings depend only on the theme, not on dark mode.
    val images = when (theme) {
        AppTheme.Jade -> JadeImages
        AppTheme.Blurple -> BlurpleImages
    }

    val strings = when (theme) {
        AppTheme.Jade -> JadeStrings
        AppTheme.Blurple -> BlurpleStrings
    }

    // The custom locals wrap MaterialTheme so that content sees both them and the Material colors
    // and typography.
    CompositionLocalProvider(
        LocalElementColors provides elementColors,
        LocalExtendedColors provides extendedColors,
        LocalImages provides images,
        LocalStrings provides strings
    ) {
        MaterialTheme(
            colors = colors,
            typography = suTypography,
            content = content
        )
    }
}
