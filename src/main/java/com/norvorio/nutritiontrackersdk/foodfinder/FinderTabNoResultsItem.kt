/*
 * Fills an empty result list with the NoResults view, inset 64dp on each side. Its primary button
 * starts a new food from the current search term through FinderTabNoResultsClickAction.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class FinderTabNoResultsItem(
    private val onNewFoodClick: ((String?) -> Unit)?,
    private val viewModel: FoodFinderViewModel
)
{
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        NoResults(
            modifier = Modifier
                .padding(horizontal = 64.dp),
            onPrimaryBtnClick = FinderTabNoResultsClickAction(onNewFoodClick, viewModel)
        )
    }
}
