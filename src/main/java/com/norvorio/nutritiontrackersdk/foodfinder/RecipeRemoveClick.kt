/*
 * Click handler that hands its item to the optional remove-from-cart callback, doing nothing when
 * the callback is null.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult

@Suppress("ktlint:standard:function-naming")
internal class RecipeRemoveClick(
    private val onRemoveFromCart: ((FinderResult) -> Unit)?,
    private val item: FinderResult,
) : () -> Unit {
    override fun invoke() {
        onRemoveFromCart?.invoke(item)
    }
}
