/*
 * Clears the view model's selected exercise whenever the collected visibility flow emits false;
 * true values do nothing.
 */
package com.norvorio.programenginesdk.workoutdetail

import kotlinx.coroutines.flow.FlowCollector

internal class BottomSheetVisibilityCollector(
    private val viewModel: WorkoutDetailViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            viewModel.setSelectedExercise(null)
        }
    }
}
