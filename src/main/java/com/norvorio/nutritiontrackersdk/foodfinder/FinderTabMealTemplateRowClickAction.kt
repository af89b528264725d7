/*
 * Handles a meal template row click: the template is set as selected on the meal log view model,
 * then the callback gets "mealTemplate" and the check state captured at composition.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel

internal class FinderTabMealTemplateRowClickAction(
    private val mealLogViewModel: MealLogViewModel,
    private val item: FinderResult,
    private val onRowClick: ((String, Boolean) -> Unit)?,
    private val isChecked: Boolean
) : () -> Unit {

    override fun invoke()  {
        // Throws ClassCastException unless the item is a FinderResult.MealTemplate.
        mealLogViewModel.setSelectedMealTemplate(item as FinderResult.MealTemplate)
        onRowClick?.invoke("mealTemplate", isChecked)
    }
}
