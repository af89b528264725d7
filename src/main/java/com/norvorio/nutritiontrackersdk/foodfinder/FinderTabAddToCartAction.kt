/*
 * Binds one finder result to an optional add-to-cart callback, exposing it as a no-argument click
 * handler.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult

internal class FinderTabAddToCartAction(
    private val onAddToCart: ((FinderResult) -> Unit)?,
    private val item: FinderResult
) : () -> Unit {

    override fun invoke() {
        onAddToCart?.invoke(item)
    }
}
