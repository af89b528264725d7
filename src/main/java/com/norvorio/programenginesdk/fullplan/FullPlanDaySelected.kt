/*
 * Day-picker callback that forwards the chosen day string to changeSelectedDay on the view model.
 */
package com.norvorio.programenginesdk.fullplan

internal class FullPlanDaySelected(
    private val viewModel: FullPlanViewModel
) : (String) -> Unit {
    override fun invoke(day: String) {
        viewModel.changeSelectedDay(day)
    }
}
