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
 * copy keeps isLight from LightColors, so Material still treats this as a light palette. Only the
 * four brand slots change.
 */
private val JadeLightColors = LightColors.copy(
  primary = primaryJade,
  primaryVariant = primaryJade,
  secondary = primaryJade,
  secondaryVariant = primaryJade
)

/**
 * DarkColors uses a black onPrimary; this palette switches it back to white for contrast on the
 * jade primary.
 */
private val JadeDarkColors = DarkColors.copy(
  primary = primaryJade,
  primaryVariant = primaryJade,
  secondary = primaryJade,
  secondaryVariant = primaryJade,
  onPrimary = greyscalePureWhite
)

private val BlurpleLightColors = LightColors.copy(
  primary = blurple,
  primaryVariant = blurple,
  secondary = blurple,
  secondaryVariant = blurple
)

/**
 * Same white onPrimary override as the jade dark palette.
 */
private val BlurpleDarkColors = DarkColors.copy(
  primary = blurple,
  primaryVariant = blurple,
  secondary = blurple,
  secondaryVariant = blurple,
  onPrimary = greyscalePureWhite
)

val defaultMacroColors = MacroColors(
  carbs = brandSolidSiena,
  carbsTransparent = brandTransparencySiena,
  fat = brandSolidBluish,
  fatTransparent = brandTransparencyBluish,
  protein = brandFiestaLight,
  proteinTransparent = brandFiestaLightTransparency,
  fiber = brandButtercupDark,
  fiberTransparent = brandButtercupDarkTransparency,
  sugar = brandGreenFlashLight,
  sugarTransparent = brandGreenFlashLightTransparency,
  sodium = brandSolidBluish,
  sodiumTransparent = brandTransparencyBluish
)

/**
 * Every macro shares primaryJade except sodium. All transparent tracks use neutralGray3.
 */
val jadeMacroColors = MacroColors(
  carbs = primaryJade,
  carbsTransparent = neutralGray3,
  fat = primaryJade,
  fatTransparent = neutralGray3,
  protein = primaryJade,
  proteinTransparent = neutralGray3,
  fiber = primaryJade,
  fiberTransparent = neutralGray3,
  sugar = primaryJade,
  sugarTransparent = neutralGray3,
  sodium = primaryJadeLight,
  sodiumTransparent = neutralGray3
)

/**
 * Every macro shares blurple except sodium, which uses secondaryAqua.
 */
val blurpleMacroColors = MacroColors(
  carbs = blurple,
  carbsTransparent = neutralGray3,
  fat = blurple,
  fatTransparent = neutralGray3,
  protein = blurple,
  proteinTransparent = neutralGray3,
  fiber = blurple,
  fiberTransparent = neutralGray3,
  sugar = blurple,
  sugarTransparent = neutralGray3,
  sodium = secondaryAqua,
  sodiumTransparent = neutralGray3
)

/**
 * The receiver is nullable. Null and any color set other than Jade or Blurple get the default
 * macro colors.
 */
fun AppColors?.localMacroColors(): MacroColors {
  return when (this) {
    AppColors.JadeColors -> jadeMacroColors
    AppColors.BlurpleColors -> blurpleMacroColors
    else -> defaultMacroColors
  }
}

/**
 * These Unspecified defaults only show up when a reader sits outside SdkTheme. Any real color must
 * come from SdkTheme.
 */
internal val LocalExtendedColors = staticCompositionLocalOf {
  ExtendedColors(
    backgroundVariant = Color.Unspecified,
    cta = Color.Unspecified,
    ctaVariant = Color.Unspecified,
    textAlternative = Color.Unspecified,
    lightBorder = Color.Unspecified,
    darkBorder = Color.Unspecified
  )
}

val defaultExtendedColors = ExtendedColors(
  backgroundVariant = brandLightGray,
  cta = greyscalePureWhite,
  ctaVariant = brandFiestaDark,
  textAlternative = customDarkestGray,
  lightBorder = neutralGray7,
  darkBorder = neutralGray6
)

/**
 * Matches the light set except both borders, which use neutralGray1.
 */
val defaultExtendedColorsDark = ExtendedColors(
  backgroundVariant = brandLightGray,
  cta = greyscalePureWhite,
  ctaVariant = brandFiestaDark,
  textAlternative = customDarkestGray,
  lightBorder = neutralGray1,
  darkBorder = neutralGray1
)

val jadeExtendedColors = ExtendedColors(
  backgroundVariant = greyscalePureWhite,
  cta = neutralGray1,
  ctaVariant = greyscalePureBlack,
  textAlternative = customDarkestGray,
  lightBorder = neutralGray7,
  darkBorder = neutralGray6
)

val jadeExtendedColorsDark = ExtendedColors(
  backgroundVariant = greyscaleDark,
  cta = neutralGray1Darker,
  ctaVariant = greyscalePureWhite,
  textAlternative = neutralGray5,
  lightBorder = neutralGray1,
  darkBorder = neutralGray1
)

val blurpleExtendedColors = ExtendedColors(
  backgroundVariant = greyscalePureWhite,
  cta = neutralGray1,
  ctaVariant = greyscalePureBlack,
  textAlternative = customDarkestGray,
  lightBorder = neutralGray7,
  darkBorder = neutralGray6
)

val blurpleExtendedColorsDark = ExtendedColors(
  backgroundVariant = greyscaleDark,
  cta = neutralGray1Darker,
  ctaVariant = greyscalePureWhite,
  textAlternative = neutralGray5,
  lightBorder = neutralGray1,
  darkBorder = neutralGray1
)

internal val LocalElementColors = staticCompositionLocalOf {
  ElementColors(
    macroRing = Color.Unspecified,
    macroRingAlt = Color.Unspecified,
    foodLabel = Color.Unspecified,
    bottomArc = Color.Unspecified,
    nutritionFacts = Color.Unspecified,
    nutritionFactsLabel = Color.Unspecified,
    nutritionFacts3 = Color.Unspecified,
    newMealHeader = Color.Unspecified,
    widgetCard = Color.Unspecified,
    waterButton = Color.Unspecified,
    waterCard = Color.Unspecified,
    waterButtonLabel = Color.Unspecified,
    pendingText = Color.Unspecified,
    pendingBackground = Color.Unspecified,
    error = Color.Unspecified,
    dateChange = Color.Unspecified,
    shadowColor = Color.Unspecified,
    mealGroupBackground = Color.Unspecified,
    macroRingV2 = Color.Unspecified,
    macroLabel = Color.Unspecified,
    macroWidgetCardV2 = Color.Unspecified,
    mealCard = Color.Unspecified,
    addMealButton = Color.Unspecified,
    composerChipBackground = Color.Unspecified,
    insightBanner = Color.Unspecified
  )
}

val defaultElementColors = ElementColors(
  macroRing = brandSolidSiena,
  macroRingAlt = brandLightGray,
  foodLabel = brandSolidBluish,
  bottomArc = brandSolidCream,
  nutritionFacts = brandSolidSiena,
  nutritionFactsLabel = secondaryShade,
  nutritionFacts3 = brandSolidBluish,
  newMealHeader = customDarkestGray,
  widgetCard = brandNeutralBlack,
  waterButton = brandGreenFlashLight,
  waterCard = greyscalePureWhite,
  waterButtonLabel = brandLightGray,
  pendingText = greyscalePureWhite,
  pendingBackground = greyscalePureWhite,
  error = greyscalePureBlack,
  dateChange = brandSolidBluish,
  shadowColor = greyscalePureBlack,
  mealGroupBackground = brandTransparencySiena,
  macroRingV2 = brandSolidSiena,
  macroLabel = customDarkestGray,
  macroWidgetCardV2 = brandFiestaDark,
  mealCard = greyscaleDarken1,
  addMealButton = brandRed,
  composerChipBackground = greyscalePureWhite,
  insightBanner = brandGreenFlashLight
)

/**
 * Sets composerChipLabel and composerChipIcon, which the light palette leaves at the ElementColors
 * defaults.
 */
val defaultElementColorsDark = ElementColors(
  macroRing = brandSolidSiena,
  macroRingAlt = brandLightGray,
  foodLabel = brandSolidBluish,
  bottomArc = brandSolidCream,
  nutritionFacts = brandSolidSiena,
  nutritionFactsLabel = secondaryShade,
  nutritionFacts3 = brandSolidBluish,
  newMealHeader = customDarkestGray,
  widgetCard = brandNeutralBlack,
  waterButton = brandGreenFlashLight,
  waterCard = greyscalePureWhite,
  waterButtonLabel = brandLightGray,
  pendingText = greyscalePureWhite,
  pendingBackground = greyscalePureBlack,
  error = greyscalePureWhite,
  dateChange = brandSolidBluish,
  shadowColor = greyscalePureWhite,
  mealGroupBackground = brandTransparencySiena,
  macroRingV2 = brandSolidSiena,
  macroLabel = customDarkestGray,
  macroWidgetCardV2 = brandFiestaDark,
  mealCard = greyscaleDarken1,
  addMealButton = brandRed,
  composerChipBackground = greyscalePureWhite,
  composerChipLabel = neutralGray1Darker,
  composerChipIcon = neutralGray3,
  insightBanner = brandFiestaLight
)

val jadeElementColors = ElementColors(
  macroRing = primaryJade,
  macroRingAlt = neutralGray1,
  foodLabel = primaryJade,
  bottomArc = primaryBrightOrange,
  nutritionFacts = greyscalePureWhite,
  nutritionFactsLabel = stoneSuperLight,
  nutritionFacts3 = greyscalePureBlack,
  newMealHeader = primaryEarth,
  widgetCard = brandNeutralBlack,
  waterButton = primaryJade,
  waterCard = greyscalePureWhite,
  waterButtonLabel = brandLightGray,
  pendingText = greyscalePureWhite,
  pendingBackground = greyscalePureWhite,
  error = primaryEarth,
  dateChange = primaryJade,
  shadowColor = primaryInk,
  mealGroupBackground = secondaryStoneLight,
  macroRingV2 = primaryJadeLight,
  macroLabel = greyscalePureBlack,
  macroWidgetCardV2 = greyscalePureBlack,
  mealCard = greyscalePureBlack,
  addMealButton = brandRed,
  composerChipBackground = greyscalePureWhite,
  insightBanner = primaryJadeLight
)

val jadeElementColorsDark = ElementColors(
  macroRing = primaryJade,
  macroRingAlt = neutralGray1Darker,
  foodLabel = primaryJade,
  bottomArc = primaryBrightOrange,
  nutritionFacts = greyscalePureWhite,
  nutritionFactsLabel = accessibleEarth200,
  nutritionFacts3 = greyscalePureWhite,
  newMealHeader = secondaryStoneLight,
  widgetCard = greyscaleLighten1,
  waterButton = primaryJade,
  waterCard = greyscaleDark,
  waterButtonLabel = neutralGray1Darker,
  pendingText = greyscaleDarken3,
  pendingBackground = greyscaleDark,
  error = earthLight,
  dateChange = primaryJade,
  shadowColor = greyscalePureWhite,
  mealGroupBackground = secondaryStoneLight,
  macroRingV2 = primaryJadeLight,
  macroLabel = greyscalePureWhite,
  macroWidgetCardV2 = greyscalePureWhite,
  mealCard = greyscalePureWhite,
  addMealButton = brandRed,
  composerChipBackground = greyscalePureWhite,
  composerChipLabel = neutralGray1Darker,
  composerChipIcon = neutralGray3,
  insightBanner = primaryJade
)

val blurpleElementColors = ElementColors(
  macroRing = blurple,
  macroRingAlt = neutralGray1,
  foodLabel = blurple,
  bottomArc = blurple,
  nutritionFacts = greyscalePureWhite,
  nutritionFactsLabel = stoneSuperLight,
  nutritionFacts3 = greyscalePureBlack,
  newMealHeader = blurple,
  widgetCard = brandNeutralBlack,
  waterButton = blurple,
  waterCard = greyscalePureWhite,
  waterButtonLabel = brandLightGray,
  pendingText = greyscalePureWhite,
  pendingBackground = greyscalePureWhite,
  error = blurple,
  dateChange = blurple,
  shadowColor = primaryInk,
  mealGroupBackground = secondaryStoneLight,
  macroRingV2 = secondaryAqua,
  macroLabel = greyscalePureBlack,
  macroWidgetCardV2 = greyscalePureBlack,
  mealCard = greyscalePureBlack,
  addMealButton = secondaryAqua,
  composerChipBackground = brandNeutralBlack,
  insightBanner = blurpleLight
)

val blurpleElementColorsDark = ElementColors(
  macroRing = blurple,
  macroRingAlt = neutralGray1Darker,
  foodLabel = blurple,
  bottomArc = blurple,
  nutritionFacts = greyscalePureWhite,
  nutritionFactsLabel = accessibleEarth200,
  nutritionFacts3 = greyscalePureWhite,
  newMealHeader = blurpleLight,
  widgetCard = greyscaleLighten1,
  waterButton = blurple,
  waterCard = greyscaleDark,
  waterButtonLabel = neutralGray1Darker,
  pendingText = greyscaleDarken3,
  pendingBackground = greyscaleDark,
  error = blurpleLight,
  dateChange = blurple,
  shadowColor = greyscalePureWhite,
  mealGroupBackground = secondaryStoneLight,
  macroRingV2 = secondaryAqua,
  macroLabel = greyscalePureWhite,
  macroWidgetCardV2 = greyscalePureWhite,
  mealCard = greyscalePureWhite,
  addMealButton = secondaryAqua,
  composerChipBackground = brandNeutralBlack,
  composerChipLabel = neutralGray1Darker,
  composerChipIcon = neutralGray3,
  insightBanner = blurple
)

/**
 * Resource id 0 is not a valid drawable, so loading these images outside SdkTheme fails.
 */
val LocalImages = staticCompositionLocalOf {
  Images(
    addFood = 0,
    createRecipe = 0
  )
}

val defaultImages = Images(
  addFood = R.drawable.ic_coffee,
  createRecipe = R.drawable.ic_recipes
)

val v2Images = Images(
  addFood = R.drawable.ic_custom_food,
  createRecipe = R.drawable.ic_recipes_new
)

/**
 * Zero ids, as with LocalImages, so these icons only resolve under SdkTheme.
 */
val LocalBrandIcons = staticCompositionLocalOf {
  BrandIcons(
    check = 0,
    plus = 0
  )
}

val suBrandIcons = BrandIcons(
  check = R.drawable.ic_check,
  plus = R.drawable.ic_plus
)

val afBrandIcons = BrandIcons(
  check = R.drawable.ic_check_af,
  plus = R.drawable.ic_plus_af
)

/**
 * All-zero sizes outside SdkTheme, so dimension-driven elements draw with no size.
 */
val LocalDimensions = staticCompositionLocalOf {
  Dimensions(
    macroWidth = 0.dp,
    macroLabelWidth = 0.dp,
    insightButtonHeight = 0.dp,
    macroBallSize = 0.dp,
    buttonBorderWidth = 0.dp,
    dividerHeight = 0.dp,
    buttonHeight = 0.dp,
    buttonWidth = 0.dp,
    macroShadowRadius = 0.dp,
    macroRingShadowRadius = 0.dp
  )
}

val defaultDimensions = Dimensions(
  macroWidth = 4.dp,
  macroLabelWidth = 4.dp,
  insightButtonHeight = 33.dp,
  macroBallSize = 4.dp,
  buttonBorderWidth = 10.dp,
  dividerHeight = 8.dp,
  buttonHeight = 8.dp,
  buttonWidth = 40.dp,
  macroShadowRadius = 90.dp,
  macroRingShadowRadius = 90.dp
)

/**
 * macroBallSize and dividerHeight are zero in V2, so those elements take no space.
 */
val v2Dimensions = Dimensions(
  macroWidth = 10.dp,
  macroLabelWidth = 45.dp,
  insightButtonHeight = 26.dp,
  macroBallSize = 0.dp,
  buttonBorderWidth = 4.dp,
  dividerHeight = 0.dp,
  buttonHeight = 45.dp,
  buttonWidth = 21.dp,
  macroShadowRadius = 85.dp,
  macroRingShadowRadius = 60.dp
)

val defaultTextStyles = ExtendedTextStyles(
  montserrat = montserrat
)

/**
 * In V2 the field named montserrat holds the platform default family.
 */
val v2TextStyles = ExtendedTextStyles(
  montserrat = FontFamily.Default
)

/**
 * Unlike the color locals, this default holds real V1 styles, so text outside SdkTheme still
 * renders in the V1 look.
 */
internal val LocalExtendedTextStyles = staticCompositionLocalOf {
  defaultTextStyles
}

/**
 * The lambda runs on first read during composition, after file initialization, so referencing
 * defaultDesignStyles declared below is fine.
 */
internal val LocalDesignStyles = staticCompositionLocalOf {
  defaultDesignStyles
}

val defaultDesignStyles = DesignStyles(
  addFoodLabel = defaultTextStyles.addMealBtnLabel,
  foodLogLabel = defaultTextStyles.addMealLabel,
  foodGroupHeader = defaultTextStyles.addMealLabel,
  aiFood = defaultTextStyles.addMealBtnLabel,
  addMealText = defaultTextStyles.addMealBtnLabel,
  addMealTextSmall = defaultTextStyles.macroLabel,
  goalText = defaultTextStyles.buttonLabel,
  macroWaterValue = defaultTextStyles.waterValue,
  macroWaterUnit = defaultTextStyles.waterBtnUnit,
  trackerMacroName = defaultTextStyles.macroLabelBold,
  trackerMacroValue = defaultTextStyles.macroValue,
  trackerMacroGoal = defaultTextStyles.macroGoalBold
)

/**
 * Several V2 styles are bold copies of shared base styles rather than separate entries in
 * v2TextStyles.
 */
val v2DesignStyles = DesignStyles(
  addFoodLabel = v2TextStyles.footnoteMedium,
  foodLogLabel = v2TextStyles.bodySemibold.copy(fontWeight = FontWeight.Bold),
  foodGroupHeader = v2TextStyles.footnoteMedium,
  aiFood = v2TextStyles.footnoteMedium,
  addMealText = v2TextStyles.footnoteMedium.copy(fontWeight = FontWeight.Bold),
  addMealTextSmall = v2TextStyles.caption2,
  goalText = v2TextStyles.footnoteMedium,
  macroWaterValue = v2TextStyles.bodySemibold,
  macroWaterUnit = v2TextStyles.caption2,
  trackerMacroName = v2TextStyles.caption2,
  trackerMacroValue = v2TextStyles.caption2.copy(fontWeight = FontWeight.W700),
  trackerMacroGoal = v2TextStyles.caption2.copy(fontWeight = FontWeight.W700)
)

/**
 * V1 gives water a top-only shape and every other card the default shape. V2 drops shapes except
 * the image card.
 */
val defaultDesignCardShapes = DesignCardShapes(
  imageCard = CardShape.Default,
  dateCard = CardShape.Default,
  macroViewer = CardShape.Default,
  calories = CardShape.Default,
  water = CardShape.Top
)

val v2DesignCardShapes = DesignCardShapes(
  imageCard = CardShape.Top,
  dateCard = CardShape.None,
  macroViewer = CardShape.None,
  calories = CardShape.None,
  water = CardShape.None
)

internal val LocalDesignCardShapes = staticCompositionLocalOf {
  defaultDesignCardShapes
}

/**
 * Brand for the SDK, accessible in Compose via the [LocalSdkBrand] composition local.
 */
val LocalSdkBrand = compositionLocalOf { Brand.SU }

/**
 * SDK brand taken from the SDK configuration.
 */
@Composable
fun currentBrand(): Brand {
  val context = LocalContext.current

  // EntryPointAccessors throws IllegalStateException when no SdkConfiguration entry point can be
  // resolved from the application, for example in previews or a host app without the SDK set up.
  // That case falls back to SU2, not the SU default of LocalSdkBrand.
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

@Composable
fun SdkTheme(
  useDarkTheme: Boolean = isSystemInDarkTheme(),
  sdkBrand: Brand = currentBrand(),
  content: @Composable () -> Unit
) {
  // Color choice goes by appTheme.colors. Any value other than Jade or Blurple takes the default
  // palette, so a brand with a new AppColors value silently gets the default palette.
  val colors = when (sdkBrand.appTheme.colors) {
    AppColors.JadeColors -> if (useDarkTheme) JadeDarkColors else JadeLightColors
    AppColors.BlurpleColors -> if (useDarkTheme) BlurpleDarkColors else BlurpleLightColors
    else -> if (useDarkTheme) DarkColors else LightColors
  }

  val extendedColors = when (sdkBrand.appTheme.colors) {
    AppColors.JadeColors -> if (useDarkTheme) jadeExtendedColorsDark else jadeExtendedColors
    AppColors.BlurpleColors -> if (useDarkTheme) blurpleExtendedColorsDark else blurpleExtendedColors
    else -> if (useDarkTheme) defaultExtendedColorsDark else  defaultExtendedColors
  }

  val elementColors = when (sdkBrand.appTheme.colors) {
    AppColors.JadeColors -> if (useDarkTheme) jadeElementColorsDark else jadeElementColors
    AppColors.BlurpleColors -> if (useDarkTheme) blurpleElementColorsDark else blurpleElementColors
    else -> if (useDarkTheme) defaultElementColorsDark else defaultElementColors
  }

  // This when and the following design-based ones have no else branch, so adding an AppDesign
  // value will not compile until every one of them handles it.
  val dimensions = when (sdkBrand.appTheme.design) {
    AppDesign.V1Design -> defaultDimensions
    AppDesign.V2Design -> v2Dimensions
  }

  val designTextStyles = when (sdkBrand.appTheme.design) {
    AppDesign.V1Design -> defaultTextStyles
    AppDesign.V2Design -> v2TextStyles
  }

  val typography = when (sdkBrand.appTheme.design) {
    // The local val is not in scope inside its own initializer, so this refers to the file-level
    // typography, not to the variable being declared.
    AppDesign.V1Design -> typography
    AppDesign.V2Design -> typographyAlternative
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

  // AF and SU2 share the SU icon set; only SUAF gets the AF icons. Adding a Brand value will not
  // compile here until it is mapped.
  val brandIcons = when (sdkBrand) {
    Brand.AF -> suBrandIcons
    Brand.SU -> suBrandIcons
    Brand.SU2 -> suBrandIcons
    Brand.SUAF -> afBrandIcons
  }

  // The locals are provided outside MaterialTheme, so content sees both the SDK locals and the
  // Material colors and typography. Most locals are static, so a new value, such as a dark-mode or
  // brand switch, recomposes the whole content rather than only the readers.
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
    // content gets the Material colors and typography picked above, inside the SDK locals.
    MaterialTheme(
      colors = colors,
      typography = typography,
      content = content
    )
  }
}
