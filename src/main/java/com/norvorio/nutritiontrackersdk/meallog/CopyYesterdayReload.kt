/*
 * A no-argument function object whose only effect is calling model.load().
 */
package com.norvorio.nutritiontrackersdk.meallog

internal class CopyYesterdayReload(
    private val model: MealLogViewModel
) : () -> Unit {
    override fun invoke() {
        model.load()
    }
}
