/*
 * Invoking runs the delete-confirmed callback if set, otherwise does nothing.
 */
package com.norvorio.nutritiontrackersdk.mealbasket

internal class MealBasketConfirmAction(
    private val onConsumedDeleteConfirmed: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onConsumedDeleteConfirmed?.invoke()
    }
}
