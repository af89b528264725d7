/*
 * Callback that applies a chosen custom macro id to DailyLogViewModel and then runs the optional
 * back action.
 */
package com.dordarix.ui.custommacros

import com.dordarix.ui.dailylog.DailyLogViewModel

class CustomMacroIdSelectedAction(
    private val dailyLogViewModel: DailyLogViewModel,
    private val onBackAction: (() -> Unit)?
) : (String) -> Unit {

    override fun invoke(id: String) {
        // A non-numeric id throws here, before the field is set or back runs.
        dailyLogViewModel.updatedSelectedMacroGoalSetId(id.toInt())
        dailyLogViewModel.newCustomMacroGoalId = id
        onBackAction?.invoke()
    }
}
