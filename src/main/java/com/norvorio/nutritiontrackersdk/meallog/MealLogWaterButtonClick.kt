/*
 * Routes a water button press: while debounce is set it reports a save, and otherwise it reports
 * the press together with the add or reduce flag.
 */
package com.norvorio.nutritiontrackersdk.meallog

/**
 * The add / reduce water button click.
 */
class MealLogWaterButtonClick(
    private val debounce: Boolean,
    private val onWaterValueSaved: (() -> Unit)?,
    private val onWaterBtnPressed: ((Boolean) -> Unit)?,
    private val isAdded: Boolean
) : () -> Unit {
    override fun invoke() {
        // Exactly one of the two callbacks is chosen per call, and a null one makes the press a
        // no-op.
        if (debounce) {
            onWaterValueSaved?.invoke()
        } else {
            onWaterBtnPressed?.invoke(isAdded)
        }
    }
}
