/*
 * A click callback that passes its stored macro goal set to the optional menu handler. A null
 * handler makes the click a no-op.
 */
package com.dordarix.ui.dailylog

import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet

internal class CustomMacroClick(private val onMacrosMenuClick: ((MacroGoalSet) -> Unit)?, private val customMacro: MacroGoalSet): () -> Unit {
    override fun invoke() {
        onMacrosMenuClick?.invoke(customMacro)
    }
}
