/*
 * Represents the custom macros screen as one of three states: a failure, loaded goals paired with
 * a unit, or none.
 */
package com.dordarix.ui.custommacros

import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet
import com.dordarix.data.model.local.UnitOfMeasurement

sealed interface CustomMacrosUiState {
    /**
     * The cause is nullable, so an error may carry no throwable.
     */
    data class Error(val throwable: Throwable?) : CustomMacrosUiState
    data class Success(val data: MacroGoalSet, val unit: UnitOfMeasurement) : CustomMacrosUiState
    data object None : CustomMacrosUiState
}
