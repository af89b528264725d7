/*
 * Six fixed menu actions as singleton objects in a sealed class, so a `when` over them can be
 * exhaustive.
 */
package com.norvorio.nutritiontrackersdk.data.model.local

sealed class MealOptionMenuItem {
    data object AddMoreFood : MealOptionMenuItem()
    data object ViewSummary : MealOptionMenuItem()
    data object CopyToDifferentMeal : MealOptionMenuItem()
    data object MoveToDifferentMeal : MealOptionMenuItem()
    data object CopyToDifferentDay : MealOptionMenuItem()
    data object ClearEntries : MealOptionMenuItem()
}
