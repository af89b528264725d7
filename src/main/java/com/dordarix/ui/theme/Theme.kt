/*
 * Builds the app's two branded looks, Jade and Blurple, each in a light and a dark form, and
 * installs the chosen one for composable content. Fixed private sets pair Material colors with
 * app-specific element colors, extended role colors, drawable ids and string ids.
 * SuApplicationTheme picks one of each from the theme and the dark flag. It publishes the
 * app-specific sets through composition locals and hands the Material colors and suTypography to
 * MaterialTheme. When no theme is passed, currentAppTheme reads the persisted choice through a
 * Hilt entry point and falls back to Jade if that lookup throws IllegalStateException.
 */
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
 * Content below SuApplicationTheme reads this local; a composable outside it gets this default, in
 * which every element color is Color.Unspecified. Because it is static, changing the provided
 * value recomposes the whole provided subtree rather than tracking individual readers.
 */
val LocalElementColors = staticCompositionLocalOf {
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

/**
 * Follows the same default rule as LocalElementColors: each extended role is Color.Unspecified
 * until SuApplicationTheme supplies a Jade or Blurple set.
 */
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
 * Outside SuApplicationTheme each drawable id here is 0, so readers must sit under
 * SuApplicationTheme to receive real resource ids.
 */
val LocalImages = staticCompositionLocalOf {
    Images(0, 0, 0, 0, 0, 0)
}

/**
 * String ids follow the same rule: they are 0 until SuApplicationTheme provides JadeStrings or
 * BlurpleStrings.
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
 * Differs from the light Jade palette only in surface and background (grayscaleDark), error
 * (darkSystemRed), and the on-colors for surface, background and error; the four primary and
 * secondary slots stay jade in both modes.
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

/**
 * Light-mode colors for individual screen elements under Jade. levelBoxBorder is earth at 20%
 * alpha, the only translucent entry in this set, and the dark set replaces it with opaque gray8.
 */
private val JadeLightElementColors = ElementColors(
    chatBubbleBackground = stoneSuperLight,
    chatBubbleTimeText = gray6,
    chatBubbleTextRead = gray6,
    chatAttachmentBackground = stoneLight,
    homeHeaderBackground = stoneSuperLight,
    allTasksButton = stoneSuperLight,
    taskCompleted = jadeLight,
    loginTextField = gray2,
    loginTextFieldFocused = stoneLight,
    loginWelcomeBtnJoinBorder = white,
    coachTitleText = ink,
    progressTab = gray2,
    progressGuideline = gray2,
    progressDataBoxDailyBackground = ink,
    progressDataBoxDailyText = white,
    progressChangePillBackground = stoneLight,
    levelBoxBorder = earth.copy(alpha = 0.2f),
    taskCardDot = gray3,
    workoutBtnBackground = lightErrorRed,
    checkInDateBoxBackground = stoneSuperLight,
    checkInBtnText = jade,
    btnDefaultText = gray6,
    badgeBackground = brightOrange,
    attachmentBackground = earth,
    messageBtnText = brightOrange,
    replyIconTint = earth,
    historyCheckInPillBackground = brightOrange,
    historyCheckInPillText = white,
    dateCellText = jade,
    dateCellTextSelected = jadeSuperLight,
    checkInStatusPillBackground = jadeLight,
    checkInNotesBackground = jade,
    checkInNotesElementBackground = jade,
    checkInNotesText = white,
    checkInMacroGoalsText = jadeSuperLight,
    checkInMessageBackground = white,
    checkInMessageText = jade
)

/**
 * Same fields as the light set. Here allTasksButton is jadeLight, not the gray9 used for
 * chatBubbleBackground and homeHeaderBackground.
 */
private val JadeDarkElementColors = ElementColors(
    chatBubbleBackground = gray9,
    chatBubbleTimeText = gray4,
    chatBubbleTextRead = gray3,
    chatAttachmentBackground = stoneLight,
    homeHeaderBackground = gray9,
    allTasksButton = jadeLight,
    taskCompleted = jade,
    loginTextField = gray9,
    loginTextFieldFocused = stone,
    loginWelcomeBtnJoinBorder = gray8,
    coachTitleText = white,
    progressTab = gray1Darker,
    progressGuideline = gray8,
    progressDataBoxDailyBackground = white,
    progressDataBoxDailyText = ink,
    progressChangePillBackground = gray3,
    levelBoxBorder = gray8,
    taskCardDot = gray7,
    workoutBtnBackground = lightErrorRed,
    checkInDateBoxBackground = stoneSuperLight,
    checkInBtnText = jade,
    btnDefaultText = gray6,
    badgeBackground = brightOrange,
    attachmentBackground = earth,
    messageBtnText = brightOrange,
    replyIconTint = earthLight,
    historyCheckInPillBackground = brightOrange,
    historyCheckInPillText = white,
    dateCellText = jadeLight,
    dateCellTextSelected = jadeSuperLight,
    checkInStatusPillBackground = jadeLight,
    checkInNotesBackground = jade,
    checkInNotesElementBackground = jade,
    checkInNotesText = white,
    checkInMacroGoalsText = jadeSuperLight,
    checkInMessageBackground = black,
    checkInMessageText = white
)

/**
 * Field names name roles, not hues; the Blurple sets fill the primary roles with blurple,
 * blurpleLight and secondaryAqua.
 */
private val JadeLightExtendedColors = ExtendedColors(
    primaryTheme = jade,
    primaryLightTheme = jadeLight,
    primaryVariantTheme = earth,
    primaryVariantLightTheme = jadeSuperLight,
    secondaryTheme = ink,
    secondaryVariantTheme = stone,
    errorTheme = missingRed,
    onBackgroundTheme = black,
    gray1 = gray1,
    gray2 = gray2,
    gray3 = gray3,
    gray4 = gray4,
    gray5 = gray5,
    gray6 = gray6,
    gray7 = gray7,
    gray8 = gray8
)

/**
 * In dark mode gray4 through gray8 all resolve to gray1, so those five roles look the same.
 */
private val JadeDarkExtendedColors = ExtendedColors(
    primaryTheme = jadeLight,
    primaryLightTheme = jadeLight,
    primaryVariantTheme = earthLight,
    primaryVariantLightTheme = jadeSuperLight,
    secondaryTheme = ink500,
    secondaryVariantTheme = stone200,
    errorTheme = missingRed,
    onBackgroundTheme = white,
    gray1 = gray1Darker,
    gray2 = gray2,
    gray3 = gray3,
    gray4 = gray1,
    gray5 = gray1,
    gray6 = gray1,
    gray7 = gray1,
    gray8 = gray1
)

/**
 * noCoachProfilePic and noCoachLogo share su_logo here, while Blurple uses logo_stacked_af for
 * noCoachLogo.
 */
private val JadeImages = Images(
    fbCover = R.drawable.fb_cover,
    loginLogo = R.drawable.logo_stacked,
    homeLogo = R.drawable.logo_long,
    noCoachProfilePic = R.drawable.su_logo,
    noCoachLogo = R.drawable.su_logo,
    photoAdd = R.drawable.ic_add_photo
)

/**
 * String resource ids for Jade; SuApplicationTheme provides these whatever the dark flag is, as it
 * does JadeImages.
 */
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

/**
 * Mirrors JadeThemeDark with blurple in the four primary and secondary slots; every other slot is
 * identical.
 */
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

/**
 * Shares its neutral entries with JadeLightElementColors but moves the accents to blurple and
 * secondaryAqua. checkInBtnText is black here where Jade uses jade, and
 * checkInNotesElementBackground is white rather than jade.
 */
private val BlurpleLightElementColors = ElementColors(
    chatBubbleBackground = stoneSuperLight,
    chatBubbleTimeText = gray6,
    chatBubbleTextRead = gray6,
    chatAttachmentBackground = stoneLight,
    homeHeaderBackground = stoneSuperLight,
    allTasksButton = stoneSuperLight,
    taskCompleted = secondaryAqua,
    loginTextField = gray2,
    loginTextFieldFocused = stoneLight,
    loginWelcomeBtnJoinBorder = white,
    coachTitleText = ink,
    progressTab = gray2,
    progressGuideline = gray2,
    progressDataBoxDailyBackground = ink,
    progressDataBoxDailyText = white,
    progressChangePillBackground = stoneLight,
    levelBoxBorder = earth.copy(alpha = 0.2f),
    taskCardDot = gray3,
    workoutBtnBackground = lightErrorRed,
    checkInDateBoxBackground = stoneSuperLight,
    checkInBtnText = black,
    btnDefaultText = gray6,
    badgeBackground = blurple,
    attachmentBackground = blurple,
    messageBtnText = blurple,
    replyIconTint = blurple,
    historyCheckInPillBackground = secondaryAqua,
    historyCheckInPillText = black,
    dateCellText = blurple,
    dateCellTextSelected = gray2,
    checkInStatusPillBackground = secondaryAqua,
    checkInNotesBackground = gray1,
    checkInNotesElementBackground = white,
    checkInNotesText = blurple,
    checkInMacroGoalsText = gray7,
    checkInMessageBackground = blurple,
    checkInMessageText = white
)

/**
 * Unlike the Jade pair, the check-in notes entries (gray1, white, blurple) and checkInBtnText
 * (black) stay the same as in light mode. messageBtnText, replyIconTint and dateCellText switch
 * from blurple to blurpleLight, and allTasksButton changes from stoneSuperLight to blurpleLight.
 */
private val BlurpleDarkElementColors = ElementColors(
    chatBubbleBackground = gray9,
    chatBubbleTimeText = gray4,
    chatBubbleTextRead = gray3,
    chatAttachmentBackground = stoneLight,
    homeHeaderBackground = gray9,
    allTasksButton = blurpleLight,
    taskCompleted = blurple,
    loginTextField = gray9,
    loginTextFieldFocused = stone,
    loginWelcomeBtnJoinBorder = gray8,
    coachTitleText = white,
    progressTab = gray1Darker,
    progressGuideline = gray8,
    progressDataBoxDailyBackground = white,
    progressDataBoxDailyText = ink,
    progressChangePillBackground = gray3,
    levelBoxBorder = gray8,
    taskCardDot = gray7,
    workoutBtnBackground = lightErrorRed,
    checkInDateBoxBackground = stoneSuperLight,
    checkInBtnText = black,
    btnDefaultText = gray6,
    badgeBackground = blurple,
    attachmentBackground = blurple,
    messageBtnText = blurpleLight,
    replyIconTint = blurpleLight,
    historyCheckInPillBackground = secondaryAqua,
    historyCheckInPillText = black,
    dateCellText = blurpleLight,
    dateCellTextSelected = gray2,
    checkInStatusPillBackground = secondaryAqua,
    checkInNotesBackground = gray1,
    checkInNotesElementBackground = white,
    checkInNotesText = blurple,
    checkInMacroGoalsText = gray7,
    checkInMessageBackground = black,
    checkInMessageText = white
)

/**
 * primaryVariantTheme is blurple itself, so it matches primaryTheme, and primaryVariantLightTheme
 * is secondaryAqua; the secondary, error, onBackground and gray roles match
 * JadeLightExtendedColors.
 */
private val BlurpleLightExtendedColors = ExtendedColors(
    primaryTheme = blurple,
    primaryLightTheme = blurpleLight,
    primaryVariantTheme = blurple,
    primaryVariantLightTheme = secondaryAqua,
    secondaryTheme = ink,
    secondaryVariantTheme = stone,
    errorTheme = missingRed,
    onBackgroundTheme = black,
    gray1 = gray1,
    gray2 = gray2,
    gray3 = gray3,
    gray4 = gray4,
    gray5 = gray5,
    gray6 = gray6,
    gray7 = gray7,
    gray8 = gray8
)

/**
 * All three primary roles collapse to blurpleLight here, and the gray roles follow the same
 * mapping as JadeDarkExtendedColors.
 */
private val BlurpleDarkExtendedColors = ExtendedColors(
    primaryTheme = blurpleLight,
    primaryLightTheme = blurpleLight,
    primaryVariantTheme = blurpleLight,
    primaryVariantLightTheme = secondaryAqua,
    secondaryTheme = ink500,
    secondaryVariantTheme = stone200,
    errorTheme = missingRed,
    onBackgroundTheme = white,
    gray1 = gray1Darker,
    gray2 = gray2,
    gray3 = gray3,
    gray4 = gray1,
    gray5 = gray1,
    gray6 = gray1,
    gray7 = gray1,
    gray8 = gray1
)

/**
 * Drawable ids for Blurple, used in both light and dark mode; loginLogo and noCoachLogo point at
 * the same drawable, while noCoachProfilePic uses af_logo.
 */
private val BlurpleImages = Images(
    fbCover = R.drawable.fb_cover_af,
    loginLogo = R.drawable.logo_stacked_af,
    homeLogo = R.drawable.logo_long_af,
    noCoachProfilePic = R.drawable.af_logo,
    noCoachLogo = R.drawable.logo_stacked_af,
    photoAdd = R.drawable.ic_add_photo_af
)

/**
 * String ids for Blurple: app_name_af and chat_welcome_af take the places of Jade's app_name and
 * chat_welcome.
 */
private val BlurpleStrings = Strings(
    appName = R.string.app_name_af,
    chatWelcome = R.string.chat_welcome_af
)

/**
 * Gives a profile background color from the theme alone, without regard to dark mode: Jade yields
 * jade and Blurple yields blurple, the same color each theme's Material palettes use for primary.
 */
fun getProfileBackground(theme: AppTheme): Color {
    // The when has no else branch, so adding an AppTheme constant stops this when, and each when
    // in SuApplicationTheme, from compiling until a branch is added for it.
    return when (theme) {
        AppTheme.Jade -> jade
        AppTheme.Blurple -> blurple
    }
}

/**
 * Needs a composition only to reach LocalContext; the rest runs as plain blocking code on every
 * call, so each recomposition that evaluates it as a default argument repeats the lookup and the
 * read.
 */
@Composable
fun currentAppTheme() : AppTheme {
    val context = LocalContext.current
    return try {
        // EntryPointAccessors lets this function, which is not an injected class, reach the
        // themeManager held by the application's Hilt component.
        val themeManager = EntryPointAccessors.fromApplication(
            context,
            ThemeManagerEntryPoint::class.java
        ).themeManager()
        // Blocks the calling thread until appThemeFlow emits, then first() cancels the collection,
        // so only the value stored at this moment is read and later changes are not observed here.
        val persistedTheme = runBlocking { themeManager.appThemeFlow.first() }
        // valueOf needs the stored string to equal a constant name exactly; for example "Blurple"
        // gives AppTheme.Blurple. The catch below handles only IllegalStateException, so a name
        // that matches no constant raises IllegalArgumentException past it.
        AppTheme.valueOf(persistedTheme)
    } catch (e: IllegalStateException) {
        // Fall back to the default theme when the theme manager is unavailable
        AppTheme.Jade
    }
}

/**
 * Applies one theme to content. Both parameters default from the environment, theme from
 * currentAppTheme and useDarkTheme from the system setting, so a caller can fix either value by
 * passing it.
 */
@Composable
fun SuApplicationTheme(
    theme: AppTheme = currentAppTheme(),
    useDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {

    // Example: theme = Blurple with useDarkTheme = true picks BlurpleThemeDark here, then
    // BlurpleDarkElementColors and BlurpleDarkExtendedColors below, plus BlurpleImages and
    // BlurpleStrings, which ignore the flag.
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

    // Images and strings vary by theme only, with one set of each per theme.
    val images = when (theme) {
        AppTheme.Jade -> JadeImages
        AppTheme.Blurple -> BlurpleImages
    }

    val strings = when (theme) {
        AppTheme.Jade -> JadeStrings
        AppTheme.Blurple -> BlurpleStrings
    }

    // The locals wrap MaterialTheme so content sees both the app-specific sets and
    // MaterialTheme.colors; each provided value replaces the Unspecified or 0 defaults declared at
    // the top.
    CompositionLocalProvider(
        LocalElementColors provides elementColors,
        LocalExtendedColors provides extendedColors,
        LocalImages provides images,
        LocalStrings provides strings
    ) {
        // suTypography is shared by both themes and both modes; only the colors vary with the
        // arguments.
        MaterialTheme(
            colors = colors,
            typography = suTypography,
            content = content
        )
    }
}
