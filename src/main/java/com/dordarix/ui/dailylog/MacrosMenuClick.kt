/*
 * Turns a menu click into a call that passes the bound macro goal set; a null callback does
 * nothing.
 */
package com.dordarix.ui.dailylog

import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet

internal class MacrosMenuClick(
    private val onMacrosMenuClick: ((MacroGoalSet) -> Unit)?,
    private val customMacro: MacroGoalSet
) : () -> Unit {
    override fun invoke() {
        onMacrosMenuClick?.invoke(customMacro)
    }
}
