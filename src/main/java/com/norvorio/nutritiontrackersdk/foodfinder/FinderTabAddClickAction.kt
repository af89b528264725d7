/*
 * Maps a click on a tab's add button to the callback for that tab type; a null callback makes the
 * click do nothing.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.repository.TabType

internal class FinderTabAddClickAction(
    private val tabType: TabType,
    private val onNewFoodClick: ((String?) -> Unit)?,
    private val onNewRecipeClick: (() -> Unit)?,
    private val onNewMealTemplateClick: (() -> Unit)?
) : () -> Unit {

    override fun invoke()  {
        when(tabType) {
            // Passes null as the food argument, where FinderTabNoResultsClickAction passes the
            // current search term instead.
            TabType.MyFoods -> onNewFoodClick?.invoke(null)
            TabType.Recipes -> onNewRecipeClick?.invoke()
            TabType.MealTemplates -> onNewMealTemplateClick?.invoke()
            // These tabs have no add action
            TabType.All, TabType.MyMeals -> { }
        }
    }
}
