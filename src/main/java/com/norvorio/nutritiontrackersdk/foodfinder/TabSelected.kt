/*
 * Tab-select handler that records the chosen index in shared Compose state.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.runtime.MutableIntState
import kotlin.Unit

private class TabSelected(
    private val viewModel: FoodFinderViewModel,
    private val tabIndexState: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(selectedTabIndex: Int) {
        // This check runs before the write below, so only a real change clears data; reselecting
        // index 2 while 2 is stored keeps it.
        if (selectedTabIndex != tabIndexState.intValue) viewModel.clearData()
        tabIndexState.intValue = selectedTabIndex
    }
}
