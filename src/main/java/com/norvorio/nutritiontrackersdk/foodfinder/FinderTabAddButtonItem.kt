/*
 * Renders the add button row for a finder tab with the add icon and the given string. Its click
 * goes to a FinderTabAddClickAction built from the same tab type and callbacks, which picks the
 * callback for that tab.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.annotation.StringRes
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.repository.TabType
import com.norvorio.nutritiontrackersdk.uicomponents.AddButtonRow

internal class FinderTabAddButtonItem(
    @StringRes val stringRes: Int,
    private val tabType: TabType,
    private val onNewFoodClick: ((String?) -> Unit)?,
    private val onNewRecipeClick: (() -> Unit)?,
    private val onNewMealTemplateClick: (() -> Unit)?
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A new click action object is built on each composition. It holds only the constructor
        // values, so each instance acts the same.
        AddButtonRow(
            iconRes = R.drawable.ic_add,
            stringRes = stringRes,
            onClick = FinderTabAddClickAction(
                tabType,
                onNewFoodClick,
                onNewRecipeClick,
                onNewMealTemplateClick
            )
        )
    }
}
