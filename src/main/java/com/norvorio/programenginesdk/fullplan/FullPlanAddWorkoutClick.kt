package com.norvorio.programenginesdk.fullplan

internal class FullPlanAddWorkoutClick(
    private val onWorkoutCardClick: ((Int) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // Sends 0 as the card id because no task backs this card.
        onWorkoutCardClick?.invoke(0)
    }
}
