/*
 * Lists the design versions that AppTheme pairs with a palette.
 */
package com.norvorio.nutritiontrackersdk.theme

enum class AppDesign {
    V1Design, V2Design
}
