package com.norvorio.nutritiontrackersdk.foodfinder

import kotlin.Unit

/**
 * Result-row click wrapper: the third argument is always false. Delegates to
 * [onRowClick] when provided.
 */
private class RowClickWithoutMealFlag(
    private val onRowClick: ((String, Boolean, Boolean) -> Unit)?,
) : (String, Boolean) -> Unit {
    override fun invoke(selectedId: String, isUser: Boolean) {
        // The selected id and user flag pass through unchanged.
        onRowClick?.invoke(selectedId, isUser, false)
    }
}
