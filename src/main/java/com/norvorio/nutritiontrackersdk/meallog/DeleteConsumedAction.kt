/*
 * A no-argument function object that just runs the supplied onSuccess.
 */
package com.norvorio.nutritiontrackersdk.meallog

internal class DeleteConsumedAction(
    private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onSuccess()
    }
}
