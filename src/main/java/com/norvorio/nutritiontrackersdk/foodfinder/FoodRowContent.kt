/*
 * Composable row body for a food result: draws an ItemRow from the food's image, name and serving
 * label, and forwards the check state and the add, remove and row handlers it was built with.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.uicomponents.ItemRow

@Suppress("ktlint:standard:function-naming")
internal class FoodRowContent(
    private val item: FinderResult,
    private val isCheckEnabled: Boolean,
    private val isChecked: Boolean,
    private val onAddClick: () -> Unit,
    private val onRemoveClick: () -> Unit,
    private val onFoodRowClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ItemRow(
            imgUrl = (item as FinderResult.Food).imgUrl,
            title = item.name,
            subTitle = item.nutrientServingLabel,
            isCheckEnabled = isCheckEnabled,
            isChecked = isChecked,
            onAddClick = onAddClick,
            onRemoveClick = onRemoveClick,
            onRowClick = onFoodRowClick,
        )
    }
}
