/*
 * Builds the theme for the SDK's Compose UI: fixed palettes, sizes, text styles, card shapes and
 * icon sets, each chosen by the brand's color scheme, its design version and the dark-mode flag.
 * SdkTheme makes that choice once per composition, puts each chosen value into its own composition
 * local, and wraps the content in MaterialTheme with the matching Material colors and typography.
 * Composables below SdkTheme read MaterialTheme for standard roles and the Local* values for
 * everything else. Outside SdkTheme the locals fall back to their factory defaults: mostly
 * unspecified colors, zero sizes and zero resource ids, or the V1 styles and shapes.
 */
package com.norvorio.nutritiontrackersdk.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.config.Brand
import com.norvorio.nutritiontrackersdk.di.SdkConfigurationEntryPoint
import com.norvorio.nutritiontrackersdk.meallog.CardShape
import dagger.hilt.android.EntryPointAccessors

/**
 * Base light Material palette for brands whose color scheme is neither Jade nor Blurple; the Jade
 * and Blurple light palettes are copied from it, so a change to background, surface or error here
 * reaches all three light themes.
 */
private val LightColors = lightColors(
  primary = brandSolidSiena,
  primaryVariant = brandButtercupDark,
  secondary = brandSolidBluish,
  secondaryVariant = brandButtercupDark,
  background = greyscalePureWhite,
  surface = greyscalePureWhite,
  error = brandRed,
  onPrimary = greyscalePureWhite,
  onSecondary = greyscalePureBlack,
  onBackground = greyscalePureBlack,
  onSurface = greyscalePureBlack,
  onError = greyscalePureWhite
)

/**
 * Base dark palette; onPrimary is black here, and the Jade and Blurple dark copies set it back to
 * white on top of their own primary color.
 */
private val DarkColors = darkColors(
  primary = brandSolidSiena,
  primaryVariant = brandButtercupDark,
  secondary = brandSolidBluish,
  secondaryVariant = brandButtercupDark,
  background = greyscaleDark,
  surface = greyscaleDark,
  error = brandRed,
  onPrimary = greyscalePureBlack,
  onSecondary = greyscalePureBlack,
  onBackground = greyscalePureWhite,
  onSurface = greyscalePureWhite,
  onError = greyscalePureBlack
)

/**
 * Copies the light base and swaps only the four accent roles, so background, surface, error and
 * every on-color stay as in LightColors.
 */
private val JadeLightColors = LightColors.copy(
  primary = primaryJade,
  primaryVariant = primaryJade,
  secondary = primaryJade,
  secondaryVariant = primaryJade
)

/**
 * Besides the accent swap, onPrimary is set to white for contrast on the jade primary, replacing
 * the black inherited from DarkColors.
 */
private val JadeDarkColors = DarkColors.copy(
  primary = primaryJade,
  primaryVariant = primaryJade,
  secondary = primaryJade,
  secondaryVariant = primaryJade,
  onPrimary = greyscalePureWhite
)

/**
 * Blurple light palette built like the Jade one: only the four accent roles differ from
 * LightColors.
 */
private val BlurpleLightColors = LightColors.copy(
  primary = blurple,
  primaryVariant = blurple,
  secondary = blurple,
  secondaryVariant = blurple
)

/**
 * Also sets onPrimary to white, matching the Jade dark palette.
 */
private val BlurpleDarkColors = DarkColors.copy(
  primary = blurple,
  primaryVariant = blurple,
  secondary = blurple,
  secondaryVariant = blurple,
  onPrimary = greyscalePureWhite
)

/**
 * Default macro palette pairs each macro's solid color with a transparent background; carbs and
 * water share the same bluish pair.
 */
val defaultMacroColors = MacroColors(
  macroCalories = brandSolidSiena,
  macroCaloriesBkg = brandTransparencySiena,
  macroCarbs = brandSolidBluish,
  macroCarbsBkg = brandTransparencyBluish,
  macroFat = brandFiestaLight,
  macroFatBkg = brandFiestaLightTransparency,
  macroProtein = brandButtercupDark,
  macroProteinBkg = brandButtercupDarkTransparency,
  macroFiber = brandGreenFlashLight,
  macroFiberBkg = brandGreenFlashLightTransparency,
  macroWater = brandSolidBluish,
  macroWaterBkg = brandTransparencyBluish
)

/**
 * Jade gives every macro the same jade color on one grey background; water alone uses the lighter
 * jade tone, so macros can be told apart only by label.
 */
val jadeMacroColors = MacroColors(
  macroCalories = primaryJade,
  macroCaloriesBkg = neutralGray3,
  macroCarbs = primaryJade,
  macroCarbsBkg = neutralGray3,
  macroFat = primaryJade,
  macroFatBkg = neutralGray3,
  macroProtein = primaryJade,
  macroProteinBkg = neutralGray3,
  macroFiber = primaryJade,
  macroFiberBkg = neutralGray3,
  macroWater = primaryJadeLight,
  macroWaterBkg = neutralGray3
)

/**
 * Same pattern as the Jade set, with water shown in aqua instead of blurple.
 */
val blurpleMacroColors = MacroColors(
  macroCalories = blurple,
  macroCaloriesBkg = neutralGray3,
  macroCarbs = blurple,
  macroCarbsBkg = neutralGray3,
  macroFat = blurple,
  macroFatBkg = neutralGray3,
  macroProtein = blurple,
  macroProteinBkg = neutralGray3,
  macroFiber = blurple,
  macroFiberBkg = neutralGray3,
  macroWater = secondaryAqua,
  macroWaterBkg = neutralGray3
)

/**
 * Extension on a nullable receiver, so it can be called on a missing scheme:
 * null.localMacroColors() returns defaultMacroColors. It is not read from a composition local, so
 * it does not follow SdkTheme's dark flag; the same set is returned in light and dark mode.
 */
fun AppColors?.localMacroColors(): MacroColors {
  // Any scheme other than Jade or Blurple, including null, goes to the else branch and gets the
  // default set.
  return when (this) {
    AppColors.JadeColors -> jadeMacroColors
    AppColors.BlurpleColors -> blurpleMacroColors
    else -> defaultMacroColors
  }
}

/**
 * Static local, so a new provided value recomposes the whole provided subtree instead of only the
 * readers. The Unspecified defaults are what code sees when it reads this outside SdkTheme.
 */
internal val LocalExtendedColors = staticCompositionLocalOf {
  ExtendedColors(
    secondaryBackground = Color.Unspecified,
    secondarySurface = Color.Unspecified,
    contentText = Color.Unspecified,
    darkText = Color.Unspecified,
    greyText = Color.Unspecified,
    greyTextLighter = Color.Unspecified
  )
}

/**
 * Extended colors for the default scheme in light mode; SdkTheme picks these when the scheme is
 * neither Jade nor Blurple and dark mode is off.
 */
val defaultExtendedColors = ExtendedColors(
  secondaryBackground = brandLightGray,
  secondarySurface = greyscalePureWhite,
  contentText = brandFiestaDark,
  darkText = customDarkestGray,
  greyText = neutralGray7,
  greyTextLighter = neutralGray6
)

/**
 * Dark counterpart for the default scheme; only the two grey text roles differ from the light set,
 * and both use the same grey.
 */
val defaultExtendedColorsDark = ExtendedColors(
  secondaryBackground = brandLightGray,
  secondarySurface = greyscalePureWhite,
  contentText = brandFiestaDark,
  darkText = customDarkestGray,
  greyText = neutralGray1,
  greyTextLighter = neutralGray1
)

/**
 * Jade light set: secondaryBackground is white while secondarySurface is the light grey, the
 * reverse of the default set.
 */
val jadeExtendedColors = ExtendedColors(
  secondaryBackground = greyscalePureWhite,
  secondarySurface = neutralGray1,
  contentText = greyscalePureBlack,
  darkText = customDarkestGray,
  greyText = neutralGray7,
  greyTextLighter = neutralGray6
)

/**
 * Jade dark set: dark background and a darker grey surface, with white content text.
 */
val jadeExtendedColorsDark = ExtendedColors(
  secondaryBackground = greyscaleDark,
  secondarySurface = neutralGray1Darker,
  contentText = greyscalePureWhite,
  darkText = neutralGray5,
  greyText = neutralGray1,
  greyTextLighter = neutralGray1
)

/**
 * Blurple light extended colors hold the same values as the Jade light set.
 */
val blurpleExtendedColors = ExtendedColors(
  secondaryBackground = greyscalePureWhite,
  secondarySurface = neutralGray1,
  contentText = greyscalePureBlack,
  darkText = customDarkestGray,
  greyText = neutralGray7,
  greyTextLighter = neutralGray6
)

/**
 * Blurple dark extended colors hold the same values as the Jade dark set.
 */
val blurpleExtendedColorsDark = ExtendedColors(
  secondaryBackground = greyscaleDark,
  secondarySurface = neutralGray1Darker,
  contentText = greyscalePureWhite,
  darkText = neutralGray5,
  greyText = neutralGray1,
  greyTextLighter = neutralGray1
)

/**
 * Default element colors seen outside SdkTheme; recipeNotesBackground and recipeNotesText are not
 * passed, so they take the ElementColors constructor defaults.
 */
internal val LocalElementColors = staticCompositionLocalOf {
  ElementColors(
    actionRowTint = Color.Unspecified,
    actionRowIconBackground = Color.Unspecified,
    btnIconTint = Color.Unspecified,
    mealLogAddBtnBackground = Color.Unspecified,
    mealLogAddBtnText = Color.Unspecified,
    mealLogHeader = Color.Unspecified,
    nutritionSummaryText = Color.Unspecified,
    mealCardMacroLabel = Color.Unspecified,
    servingText = Color.Unspecified,
    servingBtn = Color.Unspecified,
    entryTextBackground = Color.Unspecified,
    finderTabBackground = Color.Unspecified,
    finderTabBackgroundSelected = Color.Unspecified,
    waterInputBackground = Color.Unspecified,
    waterInputText = Color.Unspecified,
    waterBtnBkg = Color.Unspecified,
    macroLabelText = Color.Unspecified,
    macroProgressInverted = Color.Unspecified,
    macroProgressInvertedBkg = Color.Unspecified,
    macroCellLabel = Color.Unspecified,
    macroCellValue = Color.Unspecified,
    macroCellGoal = Color.Unspecified,
    basketBadgeBackground = Color.Unspecified,
    basketBadgeText = Color.Unspecified,
    alcoholLinkText = Color.Unspecified
  )
}

/**
 * Light element colors for the default scheme; the recipe note colors are omitted and come from
 * the constructor defaults, while the dark set gives them explicitly.
 */
val defaultElementColors = ElementColors(
  actionRowTint = brandSolidSiena,
  actionRowIconBackground = brandLightGray,
  btnIconTint = brandSolidBluish,
  mealLogAddBtnBackground = brandSolidCream,
  mealLogAddBtnText = brandSolidSiena,
  mealLogHeader = secondaryShade,
  nutritionSummaryText = brandSolidBluish,
  mealCardMacroLabel = customDarkestGray,
  servingText = brandNeutralBlack,
  servingBtn = brandGreenFlashLight,
  entryTextBackground = greyscalePureWhite,
  finderTabBackground = brandLightGray,
  finderTabBackgroundSelected = greyscalePureWhite,
  waterInputBackground = greyscalePureWhite,
  waterInputText = greyscalePureBlack,
  waterBtnBkg = brandSolidBluish,
  macroLabelText = greyscalePureBlack,
  macroProgressInverted = brandTransparencySiena,
  macroProgressInvertedBkg = brandSolidSiena,
  macroCellLabel = customDarkestGray,
  macroCellValue = brandFiestaDark,
  macroCellGoal = greyscaleDarken1,
  basketBadgeBackground = brandRed,
  basketBadgeText = greyscalePureWhite,
  alcoholLinkText = brandGreenFlashLight
)

/**
 * Differs from the light default set only in the water input colors and macroLabelText, which flip
 * black and white, in the explicit recipe note colors, and in alcoholLinkText.
 */
val defaultElementColorsDark = ElementColors(
  actionRowTint = brandSolidSiena,
  actionRowIconBackground = brandLightGray,
  btnIconTint = brandSolidBluish,
  mealLogAddBtnBackground = brandSolidCream,
  mealLogAddBtnText = brandSolidSiena,
  mealLogHeader = secondaryShade,
  nutritionSummaryText = brandSolidBluish,
  mealCardMacroLabel = customDarkestGray,
  servingText = brandNeutralBlack,
  servingBtn = brandGreenFlashLight,
  entryTextBackground = greyscalePureWhite,
  finderTabBackground = brandLightGray,
  finderTabBackgroundSelected = greyscalePureWhite,
  waterInputBackground = greyscalePureBlack,
  waterInputText = greyscalePureWhite,
  waterBtnBkg = brandSolidBluish,
  macroLabelText = greyscalePureWhite,
  macroProgressInverted = brandTransparencySiena,
  macroProgressInvertedBkg = brandSolidSiena,
  macroCellLabel = customDarkestGray,
  macroCellValue = brandFiestaDark,
  macroCellGoal = greyscaleDarken1,
  basketBadgeBackground = brandRed,
  basketBadgeText = greyscalePureWhite,
  recipeNotesBackground = neutralGray1Darker,
  recipeNotesText = neutralGray3,
  alcoholLinkText = brandFiestaLight
)

/**
 * Jade light element colors: orange add-meal button with white text, jade for tints and buttons,
 * and black for all three macro cell texts.
 */
val jadeElementColors = ElementColors(
  actionRowTint = primaryJade,
  actionRowIconBackground = neutralGray1,
  btnIconTint = primaryJade,
  mealLogAddBtnBackground = primaryBrightOrange,
  mealLogAddBtnText = greyscalePureWhite,
  mealLogHeader = stoneSuperLight,
  nutritionSummaryText = greyscalePureBlack,
  mealCardMacroLabel = primaryEarth,
  servingText = brandNeutralBlack,
  servingBtn = primaryJade,
  entryTextBackground = greyscalePureWhite,
  finderTabBackground = brandLightGray,
  finderTabBackgroundSelected = greyscalePureWhite,
  waterInputBackground = greyscalePureWhite,
  waterInputText = primaryEarth,
  waterBtnBkg = primaryJade,
  macroLabelText = primaryInk,
  macroProgressInverted = secondaryStoneLight,
  macroProgressInvertedBkg = primaryJadeLight,
  macroCellLabel = greyscalePureBlack,
  macroCellValue = greyscalePureBlack,
  macroCellGoal = greyscalePureBlack,
  basketBadgeBackground = brandRed,
  basketBadgeText = greyscalePureWhite,
  alcoholLinkText = primaryJadeLight
)

/**
 * Jade dark set: backgrounds move to dark greys, text to white or light tones, and the orange
 * add-meal button and red basket badge stay as in light mode.
 */
val jadeElementColorsDark = ElementColors(
  actionRowTint = primaryJade,
  actionRowIconBackground = neutralGray1Darker,
  btnIconTint = primaryJade,
  mealLogAddBtnBackground = primaryBrightOrange,
  mealLogAddBtnText = greyscalePureWhite,
  mealLogHeader = accessibleEarth200,
  nutritionSummaryText = greyscalePureWhite,
  mealCardMacroLabel = secondaryStoneLight,
  servingText = greyscaleLighten1,
  servingBtn = primaryJade,
  entryTextBackground = greyscaleDark,
  finderTabBackground = neutralGray1Darker,
  finderTabBackgroundSelected = greyscaleDarken3,
  waterInputBackground = greyscaleDark,
  waterInputText = earthLight,
  waterBtnBkg = primaryJade,
  macroLabelText = greyscalePureWhite,
  macroProgressInverted = secondaryStoneLight,
  macroProgressInvertedBkg = primaryJadeLight,
  macroCellLabel = greyscalePureWhite,
  macroCellValue = greyscalePureWhite,
  macroCellGoal = greyscalePureWhite,
  basketBadgeBackground = brandRed,
  basketBadgeText = greyscalePureWhite,
  recipeNotesBackground = neutralGray1Darker,
  recipeNotesText = neutralGray3,
  alcoholLinkText = primaryJade
)

/**
 * Blurple light set: blurple for tints, buttons and the add-meal button, and an aqua basket badge
 * with dark text where Jade uses red with white.
 */
val blurpleElementColors = ElementColors(
  actionRowTint = blurple,
  actionRowIconBackground = neutralGray1,
  btnIconTint = blurple,
  mealLogAddBtnBackground = blurple,
  mealLogAddBtnText = greyscalePureWhite,
  mealLogHeader = stoneSuperLight,
  nutritionSummaryText = greyscalePureBlack,
  mealCardMacroLabel = blurple,
  servingText = brandNeutralBlack,
  servingBtn = blurple,
  entryTextBackground = greyscalePureWhite,
  finderTabBackground = brandLightGray,
  finderTabBackgroundSelected = greyscalePureWhite,
  waterInputBackground = greyscalePureWhite,
  waterInputText = blurple,
  waterBtnBkg = blurple,
  macroLabelText = primaryInk,
  macroProgressInverted = secondaryStoneLight,
  macroProgressInvertedBkg = secondaryAqua,
  macroCellLabel = greyscalePureBlack,
  macroCellValue = greyscalePureBlack,
  macroCellGoal = greyscalePureBlack,
  basketBadgeBackground = secondaryAqua,
  basketBadgeText = brandNeutralBlack,
  alcoholLinkText = blurpleLight
)

/**
 * Blurple dark set mirrors the Jade dark layout with blurple accents and light blurple text for
 * the macro label and water input.
 */
val blurpleElementColorsDark = ElementColors(
  actionRowTint = blurple,
  actionRowIconBackground = neutralGray1Darker,
  btnIconTint = blurple,
  mealLogAddBtnBackground = blurple,
  mealLogAddBtnText = greyscalePureWhite,
  mealLogHeader = accessibleEarth200,
  nutritionSummaryText = greyscalePureWhite,
  mealCardMacroLabel = blurpleLight,
  servingText = greyscaleLighten1,
  servingBtn = blurple,
  entryTextBackground = greyscaleDark,
  finderTabBackground = neutralGray1Darker,
  finderTabBackgroundSelected = greyscaleDarken3,
  waterInputBackground = greyscaleDark,
  waterInputText = blurpleLight,
  waterBtnBkg = blurple,
  macroLabelText = greyscalePureWhite,
  macroProgressInverted = secondaryStoneLight,
  macroProgressInvertedBkg = secondaryAqua,
  macroCellLabel = greyscalePureWhite,
  macroCellValue = greyscalePureWhite,
  macroCellGoal = greyscalePureWhite,
  basketBadgeBackground = secondaryAqua,
  basketBadgeText = brandNeutralBlack,
  recipeNotesBackground = neutralGray1Darker,
  recipeNotesText = neutralGray3,
  alcoholLinkText = blurple
)

/**
 * Zero resource ids act only as the value seen outside an SdkTheme provider; SdkTheme always
 * provides one of the two sets below.
 */
val LocalImages = staticCompositionLocalOf {
  Images(
    customFoodIcon = 0,
    recipeIcon = 0
  )
}

/**
 * Icon set for V1Design.
 */
val defaultImages = Images(
  customFoodIcon = R.drawable.ic_coffee,
  recipeIcon = R.drawable.ic_recipes
)

/**
 * Icon set for V2Design.
 */
val v2Images = Images(
  customFoodIcon = R.drawable.ic_custom_food,
  recipeIcon = R.drawable.ic_recipes_new
)

/**
 * Like LocalImages, the zero ids are only the unprovided fallback.
 */
val LocalBrandIcons = staticCompositionLocalOf {
  BrandIcons(
    checkIcon = 0,
    plusIcon = 0
  )
}

val suBrandIcons = BrandIcons(
  checkIcon = R.drawable.ic_check,
  plusIcon = R.drawable.ic_plus
)

/**
 * Used only for Brand.SUAF; the other three brands get suBrandIcons in SdkTheme.
 */
val afBrandIcons = BrandIcons(
  checkIcon = R.drawable.ic_check_af,
  plusIcon = R.drawable.ic_plus_af
)

/**
 * Zero sizes are the fallback outside SdkTheme.
 */
val LocalDimensions = staticCompositionLocalOf {
  Dimensions(
    cornerSize = 0.dp,
    buttonCornerSize = 0.dp,
    addMealBtnHeight = 0.dp,
    addMealCardSpacing = 0.dp,
    addMealPaddingVertical = 0.dp,
    addMealButtonSpacer = 0.dp,
    waterBtnCornerSize = 0.dp,
    waterBtnHeight = 0.dp,
    waterBtnWidth = 0.dp,
    waterBtnWidthImperial = 0.dp
  )
}

/**
 * V1 sizes. Example: with V1Design the water button is 90.dp wide in both unit systems and has
 * 8.dp corners.
 */
val defaultDimensions = Dimensions(
  cornerSize = 4.dp,
  buttonCornerSize = 4.dp,
  addMealBtnHeight = 33.dp,
  addMealCardSpacing = 4.dp,
  addMealPaddingVertical = 10.dp,
  addMealButtonSpacer = 8.dp,
  waterBtnCornerSize = 8.dp,
  waterBtnHeight = 40.dp,
  waterBtnWidth = 90.dp,
  waterBtnWidthImperial = 90.dp
)

/**
 * V2 sizes. Example: with V2Design the water button is 85.dp wide, or 60.dp for imperial, 21.dp
 * tall, with 45.dp corners, and the add-meal spacing values drop to zero.
 */
val v2Dimensions = Dimensions(
  cornerSize = 10.dp,
  buttonCornerSize = 45.dp,
  addMealBtnHeight = 26.dp,
  addMealCardSpacing = 0.dp,
  addMealPaddingVertical = 4.dp,
  addMealButtonSpacer = 0.dp,
  waterBtnCornerSize = 45.dp,
  waterBtnHeight = 21.dp,
  waterBtnWidth = 85.dp,
  waterBtnWidthImperial = 60.dp
)

/**
 * V1 text styles use the Montserrat family; V2 uses the platform default family.
 */
val defaultTextStyles = ExtendedTextStyles(
  fontFamily = Montserrat
)

val v2TextStyles = ExtendedTextStyles(
  fontFamily = FontFamily.Default
)

/**
 * Defaults to the V1 styles, so code outside SdkTheme still gets a usable style set.
 */
internal val LocalExtendedTextStyles = staticCompositionLocalOf {
  defaultTextStyles
}

/**
 * The default sits in a lambda that runs on first read, so it may refer to defaultDesignStyles
 * declared below; a direct reference here could read the property before the file has initialized
 * it.
 */
internal val LocalDesignStyles = staticCompositionLocalOf {
  defaultDesignStyles
}

/**
 * Maps each UI role to a V1 text style; several roles share one style, such as both add-meal
 * buttons and nutrientValue using addMealBtnLabel.
 */
val defaultDesignStyles = DesignStyles(
  addMealCardBtn = defaultTextStyles.addMealBtnLabel,
  addMealCardLabel = defaultTextStyles.addMealLabel,
  addMealCardContentLabel = defaultTextStyles.addMealLabel,
  addMealCardContentBtn = defaultTextStyles.addMealBtnLabel,
  nutrientValue = defaultTextStyles.addMealBtnLabel,
  nutrientLabel = defaultTextStyles.macroLabel,
  mealLogActionBtn = defaultTextStyles.buttonLabel,
  waterBtnValue = defaultTextStyles.waterValue,
  waterBtnUnit = defaultTextStyles.waterBtnUnit,
  macroCellLabel = defaultTextStyles.macroLabelBold,
  macroCellValue = defaultTextStyles.macroValue,
  macroCellGoal = defaultTextStyles.macroGoalBold
)

/**
 * V2 roles come from the V2 text styles, and copy() changes only the weight on a new style,
 * leaving v2TextStyles unchanged.
 */
val v2DesignStyles = DesignStyles(
  addMealCardBtn = v2TextStyles.footnoteMedium,
  addMealCardLabel = v2TextStyles.bodySemibold.copy(fontWeight = FontWeight.Bold),
  addMealCardContentLabel = v2TextStyles.footnoteMedium,
  addMealCardContentBtn = v2TextStyles.footnoteMedium,
  nutrientValue = v2TextStyles.footnoteMedium.copy(fontWeight = FontWeight.Bold),
  nutrientLabel = v2TextStyles.caption2,
  mealLogActionBtn = v2TextStyles.footnoteMedium,
  waterBtnValue = v2TextStyles.bodySemibold,
  waterBtnUnit = v2TextStyles.caption2,
  macroCellLabel = v2TextStyles.caption2,
  macroCellValue = v2TextStyles.caption2.copy(fontWeight = FontWeight.W700),
  macroCellGoal = v2TextStyles.caption2.copy(fontWeight = FontWeight.W700)
)

/**
 * V1 shapes: every meal card uses CardShape.Default and the action button uses Top.
 */
val defaultDesignCardShapes = DesignCardShapes(
  breakfast = CardShape.Default,
  lunch = CardShape.Default,
  snacks = CardShape.Default,
  dinner = CardShape.Default,
  actionBtn = CardShape.Top
)

/**
 * V2 shapes: only breakfast keeps a Top shape and the rest use None.
 */
val v2DesignCardShapes = DesignCardShapes(
  breakfast = CardShape.Top,
  lunch = CardShape.None,
  snacks = CardShape.None,
  dinner = CardShape.None,
  actionBtn = CardShape.None
)

/**
 * Falls back to the V1 shapes when read outside SdkTheme.
 */
internal val LocalDesignCardShapes = staticCompositionLocalOf {
  defaultDesignCardShapes
}

/**
 * Brand for the SDK, accessible in Compose via the [LocalSdkBrand] composition local.
 */
val LocalSdkBrand = compositionLocalOf<Brand> { Brand.SU }

/**
 * SDK brand taken from the SDK configuration.
 */
@Composable
fun currentBrand(): Brand {
  // Reading LocalContext makes this a composable; it runs on each call in composition, and as
  // SdkTheme's default argument only when the caller gives no brand.
  val context = LocalContext.current

  // Looks up the Hilt entry point through the application context; only an IllegalStateException
  // turns into the SU2 fallback, and any other exception propagates. The fallback differs from
  // LocalSdkBrand's own default of SU.
  return try {
    // Read the brand from the SDK configuration entry point
    EntryPointAccessors
      .fromApplication(context, SdkConfigurationEntryPoint::class.java)
      .sdkConfig()
      .brand
  } catch (e: IllegalStateException) {
    // SdkConfig is not available, fall back to SU2
    Brand.SU2
  }
}

/**
 * Both parameters default from the environment, so callers can pass only content; passing brand
 * skips the configuration lookup entirely.
 */
@Composable
fun SdkTheme(
  useDarkTheme: Boolean = isSystemInDarkTheme(),
  brand: Brand = currentBrand(),
  content: @Composable () -> Unit
) {
  val sdkBrand = brand
  // The color scheme decides the palette and the flag decides its shade: Blurple with useDarkTheme
  // true gives BlurpleDarkColors. Any other scheme falls to the else branch and the default
  // palettes.
  val colors = when (sdkBrand.appTheme.colors) {
    AppColors.JadeColors -> if (useDarkTheme) JadeDarkColors else JadeLightColors
    AppColors.BlurpleColors -> if (useDarkTheme) BlurpleDarkColors else BlurpleLightColors
    else -> if (useDarkTheme) DarkColors else LightColors
  }

  // Same scheme-and-shade choice as the Material palette, so the extended colors always match it.
  val extendedColors = when (sdkBrand.appTheme.colors) {
    AppColors.JadeColors -> if (useDarkTheme) jadeExtendedColorsDark else jadeExtendedColors
    AppColors.BlurpleColors -> if (useDarkTheme) blurpleExtendedColorsDark else blurpleExtendedColors
    else -> if (useDarkTheme) defaultExtendedColorsDark else  defaultExtendedColors
  }

  // Element colors follow the same choice; for example Jade in light mode yields
  // jadeElementColors.
  val elementColors = when (sdkBrand.appTheme.colors) {
    AppColors.JadeColors -> if (useDarkTheme) jadeElementColorsDark else jadeElementColors
    AppColors.BlurpleColors -> if (useDarkTheme) blurpleElementColorsDark else blurpleElementColors
    else -> if (useDarkTheme) defaultElementColorsDark else defaultElementColors
  }

  // These design choices have no else branch, so each must cover every AppDesign value; a new
  // design value will not compile until every block below handles it.
  val dimensions = when (sdkBrand.appTheme.design) {
    AppDesign.V1Design -> defaultDimensions
    AppDesign.V2Design -> v2Dimensions
  }

  val designTextStyles = when (sdkBrand.appTheme.design) {
    AppDesign.V1Design -> defaultTextStyles
    AppDesign.V2Design -> v2TextStyles
  }

  // The Material typography is chosen by design version alongside the extended text styles, so the
  // two stay from the same version.
  val typography = when (sdkBrand.appTheme.design) {
    AppDesign.V1Design -> Typography
    AppDesign.V2Design -> TypographyAlternative
  }

  val images = when (sdkBrand.appTheme.design) {
    AppDesign.V1Design -> defaultImages
    AppDesign.V2Design -> v2Images
  }

  val designStyles = when (sdkBrand.appTheme.design) {
    AppDesign.V1Design -> defaultDesignStyles
    AppDesign.V2Design -> v2DesignStyles
  }

  val designCardShapes = when (sdkBrand.appTheme.design) {
    AppDesign.V1Design -> defaultDesignCardShapes
    AppDesign.V2Design -> v2DesignCardShapes
  }

  // Each Brand value is listed without else, so adding a brand requires a branch here. AF, SU and
  // SU2 all get suBrandIcons.
  val brandIcons = when (sdkBrand) {
    Brand.AF -> suBrandIcons
    Brand.SU -> suBrandIcons
    Brand.SU2 -> suBrandIcons
    Brand.SUAF -> afBrandIcons
  }

  // All chosen values are provided in one call, so every composable in content sees one consistent
  // brand, design and shade; LocalSdkBrand receives the resolved brand even when it came from the
  // configuration.
  CompositionLocalProvider(
    LocalDimensions provides dimensions,
    LocalExtendedColors provides extendedColors,
    LocalElementColors provides elementColors,
    LocalSdkBrand provides sdkBrand,
    LocalExtendedTextStyles provides designTextStyles,
    LocalImages provides images,
    LocalDesignStyles provides designStyles,
    LocalDesignCardShapes provides designCardShapes,
    LocalBrandIcons provides brandIcons
  ) {
    // MaterialTheme sits inside the provider, so content sees both the Material colors and
    // typography and every Local* value provided above.
    MaterialTheme(
      colors = colors,
      typography = typography,
      content = content
    )
  }
}
