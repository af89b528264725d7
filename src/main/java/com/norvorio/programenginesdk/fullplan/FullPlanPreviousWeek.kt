/*
 * Previous-week button handler; calls moveWeek with false, where the next-week handler passes
 * true.
 */
package com.norvorio.programenginesdk.fullplan

internal class FullPlanPreviousWeek(
    private val viewModel: FullPlanViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.moveWeek(false)
    }
}
