/*
 * Wraps a remove-from-cart callback as a function object that hands each FinderResult straight to
 * it.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import kotlin.Unit

private class RemoveFromCartForwarder2(private val onRemovedFromCart: (FinderResult) -> Unit) :
    (FinderResult) -> Unit {
    override fun invoke(it: FinderResult) = onRemovedFromCart(it)
}
