/*
 * Fixed set of brands, each pairing a string value with an AppTheme. SU2 and SUAF share "su_2" but
 * use different themes, so the value alone does not identify a brand.
 */
package com.norvorio.nutritiontrackersdk.config

import androidx.annotation.Keep
import com.norvorio.nutritiontrackersdk.theme.AppTheme

@Keep
sealed class Brand(
    val value: String,
    val appTheme: AppTheme
) {
    data object AF : Brand(value = "af", appTheme = AppTheme.DefaultTheme)

    data object SU : Brand(value = "su", appTheme = AppTheme.DefaultTheme)

    data object SU2 : Brand(value = "su_2", appTheme = AppTheme.SuTheme)

    data object SUAF : Brand(value = "su_2", appTheme = AppTheme.AfTheme)
}
