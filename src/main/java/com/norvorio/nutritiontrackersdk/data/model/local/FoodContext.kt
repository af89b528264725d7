/*
 * Two fixed food contexts, adding and editing, each carrying a display label.
 */
package com.norvorio.nutritiontrackersdk.data.model.local

sealed class FoodContext(val value: String) {
    data object AddFood: FoodContext("Add Food")
    data object EditFood: FoodContext("Edit Food")
}
