/*
 * Closed set of owner kinds; value is sent unchanged as the assetable form field.
 */
package com.norvorio.nutritiontrackersdk.data.repository

sealed class Assetable(val value: String) {
    data object Food : Assetable("Food")
    data object Recipe : Assetable("Recipe")
}
