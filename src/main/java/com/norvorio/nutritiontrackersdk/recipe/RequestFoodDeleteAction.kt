/*
 * Reports the entry to an optional delete handler, then sets the confirm-delete dialog flag to
 * true, even when no handler is given.
 */
package com.norvorio.nutritiontrackersdk.recipe

import androidx.compose.runtime.MutableState
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult

class RequestFoodDeleteAction(private val onFoodDeleteRequested: ((FinderResult.TemplateFood) -> Unit)?, private val entry: FinderResult.TemplateFood, private val showConfirmDeleteDialog: MutableState<Boolean>) : () -> Unit  {
    override fun invoke() {
        onFoodDeleteRequested?.invoke(entry)
        showConfirmDeleteDialog.value = true
    }
}
