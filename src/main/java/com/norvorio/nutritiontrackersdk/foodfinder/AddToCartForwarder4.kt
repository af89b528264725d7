/*
 * Wraps an add-to-cart callback as a function object that hands each FinderResult straight to it.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import kotlin.Unit

private class AddToCartForwarder4(private val onAddedToCart: (FinderResult) -> Unit) :
    (FinderResult) -> Unit {
    override fun invoke(it: FinderResult) = onAddedToCart(it)
}
