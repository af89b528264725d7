/*
 * Flips the shared daily macros style between Macros and Remaining on each call, so any value
 * other than Macros becomes Macros.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.runtime.MutableState

internal class MacrosStyleToggle(private val dailyMacrosStyle : MutableState<DailyMacrosStyle>) : () -> Unit {
	public override fun invoke() {
		dailyMacrosStyle.value =
			if (dailyMacrosStyle.value == DailyMacrosStyle.Macros) {
				DailyMacrosStyle.Remaining
			} else {
				DailyMacrosStyle.Macros
			}
	}
}
