/*
 * Binds one finder result to an optional remove-from-cart callback as a no-argument click handler.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult

internal class FinderTabRemoveFromCartAction(
    private val onRemoveFromCart: ((FinderResult) -> Unit)?,
    private val item: FinderResult
) : () -> Unit {

    override fun invoke() {
        onRemoveFromCart?.invoke(item)
    }
}
