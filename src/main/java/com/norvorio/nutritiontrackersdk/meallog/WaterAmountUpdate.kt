/*
 * Passes the four water-update values to the optional callback unchanged and in the same order,
 * without checking their ranges; a null callback ignores the update.
 */
package com.norvorio.nutritiontrackersdk.meallog

internal class WaterAmountUpdate(
	private val onWaterAmountUpdated : ((
		water : Int,
		index : Int,
		isHalfFilled : Boolean,
		isFirstHalfFilled : Boolean,
	) -> Unit)?
) : (
	Int,
	Int,
	Boolean,
	Boolean,
) -> Unit {
	public override fun invoke(
		water : Int,
		index : Int,
		isHalfFilled : Boolean,
		isFirstHalfFilled : Boolean,
	) {
		onWaterAmountUpdated?.invoke(
			water,
			index,
			isHalfFilled,
			isFirstHalfFilled,
		)
	}
}
