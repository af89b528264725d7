/*
 * Singleton MacroGoalSet callback that ignores its argument and does nothing.
 */
package com.dordarix.ui.custommacros

import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet

object NoOpMacroGoalSetAction : (MacroGoalSet) -> Unit {

    override fun invoke(it: MacroGoalSet) {
        // no-op
    }
}
