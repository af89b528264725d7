/*
 * Forwards a name to the optional new-custom-food callback and does nothing when it is null.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import kotlin.Unit

private class NewCustomFoodForwarder(private val onNewCustomFoodClick: ((String) -> Unit)?) :
    (String) -> Unit {
    override fun invoke(name: String) = onNewCustomFoodClick?.invoke(name) ?: Unit
}
