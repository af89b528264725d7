/*
 * Closed set of themes, each fixing one design and one palette; only DefaultTheme uses V1Design.
 */
package com.norvorio.nutritiontrackersdk.theme

sealed class AppTheme(val design: AppDesign, val colors: AppColors) {
    data object DefaultTheme: AppTheme(AppDesign.V1Design, AppColors.DefaultColors)
    data object SuTheme: AppTheme(AppDesign.V2Design, AppColors.JadeColors)
    data object AfTheme: AppTheme(AppDesign.V2Design, AppColors.BlurpleColors)
}
