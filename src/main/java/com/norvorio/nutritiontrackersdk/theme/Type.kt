/*
 * Defines the Montserrat font family and two Material typographies: one set in Montserrat and one
 * set in the platform default font.
 */
package com.norvorio.nutritiontrackersdk.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.norvorio.nutritiontrackersdk.R

/**
 * Only the italic face is marked Italic, and only at normal weight.
 */
val Montserrat = FontFamily(
    Font(R.font.montserrat_regular, weight = FontWeight.Normal),
    Font(R.font.montserrat_bold, weight = FontWeight.Bold),
    Font(R.font.montserrat_light, weight = FontWeight.Light),
    Font(R.font.montserrat_italic, weight = FontWeight.Normal, style = FontStyle.Italic)
)

/**
 * Setting defaultFontFamily applies Montserrat to every style this Typography builds.
 */
val Typography = Typography(
    defaultFontFamily = Montserrat
)

val TypographyAlternative = Typography(
    defaultFontFamily = FontFamily.Default
)
