/*
 * Draws one food result as an ItemRow, passing through its name, serving label and image. The
 * check state and three click handlers come from the caller, and the row keeps no state of its
 * own.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.runtime.Composable

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.uicomponents.ItemRow

internal class FinderTabFoodRowItem(
    private val item: FinderResult,
    private val isCheckEnabled: Boolean,
    private val isChecked: Boolean,
    private val onAddClick: () -> Unit,
    private val onRemoveClick: () -> Unit,
    private val onFoodRowClick: () -> Unit
)
{
    @Composable
    operator fun invoke() {
        // The cast below also smart-casts item for the following arguments; a non-Food result
        // throws ClassCastException when composed.
        ItemRow(
            title = (item as FinderResult.Food).name,
            description = item.nutrientServingLabel,
            imgUrl = item.imgUrl,
            isCheckEnabled = isCheckEnabled,
            isChecked = isChecked,
            onAddClick = onAddClick,
            onRemoveClick = onRemoveClick,
            onRowClick = onFoodRowClick
        )
    }
}
