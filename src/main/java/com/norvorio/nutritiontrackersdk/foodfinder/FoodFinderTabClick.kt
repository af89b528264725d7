/*
 * Tab click handler bound to one fixed index, which it passes to the tab callback on each click.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

private class FoodFinderTabClick(
    private val onTabClick: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onTabClick.invoke(index)
    }
}
