/*
 * Click handler that passes its food item to the add-to-cart callback; when no callback was given,
 * a click does nothing.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult

@Suppress("ktlint:standard:function-naming")
internal class FoodAddClick(
    private val onAddToCart: ((FinderResult) -> Unit)?,
    private val item: FinderResult,
) : () -> Unit {
    override fun invoke() {
        onAddToCart?.invoke(item)
    }
}
