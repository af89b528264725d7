/*
 * Next-week button handler; calls moveWeek with true, where the previous-week handler passes
 * false.
 */
package com.norvorio.programenginesdk.fullplan

internal class FullPlanNextWeek(
    private val viewModel: FullPlanViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.moveWeek(true)
    }
}
