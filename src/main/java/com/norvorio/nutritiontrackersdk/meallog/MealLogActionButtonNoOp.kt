/*
 * Provides one reusable no-argument callback whose invoke does nothing.
 */
package com.norvorio.nutritiontrackersdk.meallog

internal object MealLogActionButtonNoOp : () -> Unit {
    override fun invoke() {}
}
