/*
 * Calls the optional macros-menu callback; when that callback is null, a tap does nothing.
 */
package com.norvorio.nutritiontrackersdk.meallog

internal class MacrosMenuClick(private val onMacrosMenuClick : (() -> Unit)?) : () -> Unit {
	public override fun invoke() {
		onMacrosMenuClick?.invoke()
	}
}
