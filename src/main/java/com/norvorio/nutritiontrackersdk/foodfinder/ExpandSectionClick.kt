/*
 * Click handler bound to one section that asks the view model to expand that section each time it
 * is invoked.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FoodFinderData

@Suppress("ktlint:standard:function-naming")
internal class ExpandSectionClick(
    private val viewModel: FoodFinderViewModel,
    private val section: FoodFinderData.Section,
) : () -> Unit {
    override fun invoke() {
        viewModel.expandSection(section)
    }
}
