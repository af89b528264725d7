/*
 * Bundles a fixed set of Compose text styles into one read-only holder. Either constructor fills
 * it: one takes every stored style as an argument, the other builds each style from a single
 * FontFamily with fixed sizes, weights, letter spacing and line heights. Three more styles are not
 * stored but read through from stored ones on every access, so they always match whatever the
 * chosen constructor set. No property can change after construction, so a different look needs a
 * new instance.
 */
package com.norvorio.nutritiontrackersdk.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * There is no primary constructor, so each secondary constructor must assign all 28 stored
 * properties exactly once or the class will not compile.
 */
class ExtendedTextStyles{
    val title: TextStyle
    val macroLabel: TextStyle
    val macroLabelBold: TextStyle
    val macroValue: TextStyle
    val remainingMacroValue: TextStyle
    val macroGoal: TextStyle
    val macroGoalBold: TextStyle
    val waterLabel: TextStyle
    val waterValue: TextStyle
    val waterBtnUnit: TextStyle
    val addMealBtnLabel: TextStyle
    val addMealLabel: TextStyle
    val foodRowTitle: TextStyle
    val mealRowFoods: TextStyle
    val foodDetail: TextStyle
    val foodDetailCal: TextStyle
    val buttonLabel: TextStyle
    val tabLabel: TextStyle
    val numberPicker: TextStyle
    val buttonText: TextStyle
    val title2Bold: TextStyle
    val body: TextStyle
    val bodySemibold: TextStyle
    val caption2: TextStyle
    val calloutSemibold: TextStyle
    val footnoteMedium: TextStyle
    val footnoteRegular: TextStyle
    val caption1: TextStyle
    /**
     * Makes a new copy of bodySemibold on each read, changing only the weight; with the FontFamily
     * constructor this gives 17sp Bold in the same family.
     */
    val bodyBold: TextStyle get() = bodySemibold.copy(fontWeight = FontWeight.Bold)
    /**
     * Plain alias with no copy; with the FontFamily constructor it resolves to 16sp Bold with a
     * 22sp line height.
     */
    val mealHeaderTitle: TextStyle get() = title
    /**
     * Alias of mealRowFoods, so a custom mealRowFoods passed to the explicit constructor also
     * changes this subtitle.
     */
    val mealHeaderSubtitle: TextStyle get() = mealRowFoods

    /**
     * Takes every stored style as given; the three derived styles have no parameter and follow the
     * title, mealRowFoods and bodySemibold passed here.
     */
    constructor(
        title: TextStyle,
        macroLabel: TextStyle,
        macroLabelBold: TextStyle,
        macroValue: TextStyle,
        remainingMacroValue: TextStyle,
        macroGoal: TextStyle,
        macroGoalBold: TextStyle,
        waterLabel: TextStyle,
        waterValue: TextStyle,
        waterBtnUnit: TextStyle,
        addMealBtnLabel: TextStyle,
        addMealLabel: TextStyle,
        foodRowTitle: TextStyle,
        mealRowFoods: TextStyle,
        foodDetail: TextStyle,
        foodDetailCal: TextStyle,
        buttonLabel: TextStyle,
        tabLabel: TextStyle,
        numberPicker: TextStyle,
        buttonText: TextStyle,
        title2Bold: TextStyle,
        body: TextStyle,
        bodySemibold: TextStyle,
        caption2: TextStyle,
        calloutSemibold: TextStyle,
        footnoteMedium: TextStyle,
        footnoteRegular: TextStyle,
        caption1: TextStyle
    ){
        // Assignment order has no effect; a new stored style needs both a parameter and an
        // assignment here and an assignment in the FontFamily constructor.
        this.title = title
        this.macroLabel = macroLabel
        this.macroLabelBold = macroLabelBold
        this.macroValue = macroValue
        this.remainingMacroValue = remainingMacroValue
        this.macroGoal = macroGoal
        this.macroGoalBold = macroGoalBold
        this.waterLabel = waterLabel
        this.waterValue = waterValue
        this.waterBtnUnit = waterBtnUnit
        this.addMealBtnLabel = addMealBtnLabel
        this.addMealLabel = addMealLabel
        this.foodRowTitle = foodRowTitle
        this.mealRowFoods = mealRowFoods
        this.foodDetail = foodDetail
        this.foodDetailCal = foodDetailCal
        this.buttonLabel = buttonLabel
        this.tabLabel = tabLabel
        this.numberPicker = numberPicker
        this.buttonText = buttonText
        this.title2Bold = title2Bold
        this.body = body
        this.bodySemibold = bodySemibold
        this.caption2 = caption2
        this.calloutSemibold = calloutSemibold
        this.footnoteMedium = footnoteMedium
        this.footnoteRegular = footnoteRegular
        this.caption1 = caption1
    }

    /**
     * Only the family varies between instances; anything a style leaves out, such as line height
     * or letter spacing, stays unspecified in TextStyle.
     */
    constructor(fontFamily: FontFamily){
        title = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily,
            lineHeight = 22.sp,
        )
        // Identical to macroLabelBold except for weight, W500 here against W700.
        macroLabel = TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.W500,
            fontFamily = fontFamily,
            letterSpacing = 0.38.sp,
            lineHeight = 20.sp
        )
        macroLabelBold = TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.W700,
            fontFamily = fontFamily,
            letterSpacing = 0.38.sp,
            lineHeight = 20.sp
        )
        macroValue = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.W600,
            fontFamily = fontFamily,
            letterSpacing = 0.38.sp,
            lineHeight = 20.sp
        )
        // A 34sp line height on 16sp text leaves 18sp of extra line box for vertical spacing.
        remainingMacroValue = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,
            fontFamily = fontFamily,
            letterSpacing = 0.38.sp,
            lineHeight = 34.sp
        )
        // Not a lighter twin of macroGoalBold: it is 10sp against 13sp, with the same 34sp line
        // height.
        macroGoal = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.W500,
            fontFamily = fontFamily,
            letterSpacing = 0.38.sp,
            lineHeight = 34.sp
        )
        macroGoalBold = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.W700,
            fontFamily = fontFamily,
            letterSpacing = 0.38.sp,
            lineHeight = 34.sp
        )
        // The widest letter spacing here, 1sp on 9sp text, with no line height set.
        waterLabel = TextStyle(
            fontSize = 9.sp,
            fontWeight = FontWeight.W600,
            fontFamily = fontFamily,
            letterSpacing = 1.sp
        )
        waterValue = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.W700,
            fontFamily = fontFamily,
        )
        waterBtnUnit = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            fontFamily = fontFamily,
            lineHeight = 15.sp
        )
        addMealBtnLabel = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,
            fontFamily = fontFamily
        )
        addMealLabel = TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.W600,
            fontFamily = fontFamily
        )
        foodRowTitle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily,
            lineHeight = 20.sp,
        )
        mealRowFoods = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
            fontFamily = fontFamily,
            letterSpacing = 0.38.sp,
            lineHeight = 20.sp
        )
        foodDetail = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily
        )
        foodDetailCal = TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily
        )
        buttonLabel = TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.W500,
            fontFamily = fontFamily
        )
        tabLabel = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
            fontFamily = fontFamily
        )

        // The same 17sp size as body, but heavier at W500 and with a fixed 22sp line height.
        numberPicker = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.W500,
            fontFamily = fontFamily,
            lineHeight = 22.sp
        )
        buttonText = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.W600,
            fontFamily = fontFamily
        )

        title2Bold = TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily
        )
        // Only the weight separates body (W400) from bodySemibold (W600), and bodyBold is derived
        // from the latter.
        body = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.W400,
            fontFamily = fontFamily
        )
        bodySemibold = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.W600,
            fontFamily = fontFamily
        )
        // FontWeight.Normal is the same weight as W400, so caption2 differs from caption1 only by
        // size, 11sp against 12sp.
        caption2 = TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily
        )
        calloutSemibold = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,
            fontFamily = fontFamily
        )
        // FontWeight.Medium is W500, one step lighter than calloutSemibold and one step heavier
        // than footnoteRegular at the same 13sp.
        footnoteMedium = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = fontFamily
        )
        footnoteRegular = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.W400,
            fontFamily = fontFamily
        )
        caption1 = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily
        )

    }

}
