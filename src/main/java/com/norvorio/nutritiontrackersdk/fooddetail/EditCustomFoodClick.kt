/*
 * Forwards an edit click as the food's id to the optional callback; null ignores it.
 */
package com.norvorio.nutritiontrackersdk.fooddetail

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult

private class EditCustomFoodClick(
    private val onEditCustomFoodClick: ((Long) -> Unit)?,
    private val food: FinderResult.Food,
) {
    operator fun invoke() {
        onEditCustomFoodClick?.invoke(food.id)
    }
}
