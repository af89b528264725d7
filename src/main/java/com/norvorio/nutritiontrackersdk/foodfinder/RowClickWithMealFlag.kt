package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.runtime.State
import kotlin.Unit

/**
 * Result-row click wrapper: the third argument is true when the meal-applied
 * state holds no value. Delegates to [onRowClick] when provided.
 */
private class RowClickWithMealFlag(
    private val onRowClick: ((String, Boolean, Boolean) -> Unit)?,
    private val isMealAppliedState: State<Boolean>,
) : (String, Boolean) -> Unit {
    override fun invoke(selectedId: String, isUser: Boolean) {
        // The meal-applied state is read on every click, not when the wrapper is built.
        onRowClick?.invoke(selectedId, isUser, isMealAppliedState.value == null)
    }
}
