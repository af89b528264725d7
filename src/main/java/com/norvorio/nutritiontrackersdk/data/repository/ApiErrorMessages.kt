/*
 * Holds server error text that the code can match, such as a duplicate recipe name.
 */
package com.norvorio.nutritiontrackersdk.data.repository

object ApiErrorMessages {
    const val RECIPE_DUPLICATED_NAME = "name must be unique"
}
