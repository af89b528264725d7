/*
 * Composable row body for a meal result: shows the meal ident, capitalized for the current locale,
 * as the title, along with its consumed list, serving label and icon, and builds a new
 * MealRowClick on each composition.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel
import com.norvorio.nutritiontrackersdk.uicomponents.ItemRow

@Suppress("ktlint:standard:function-naming")
internal class MealRowContent(
    private val item: FinderResult,
    private val mealLogViewModel: MealLogViewModel,
    private val onRowClick: ((String, Boolean) -> Unit)?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ItemRow(
            title = (item as FinderResult.Meal).mealIdent.capitalize(Locale.current),
            description = item.consumedList,
            subTitle = item.nutrientServingLabel,
            imgUrl = item.icon,
            onRowClick = MealRowClick(mealLogViewModel, item, onRowClick),
        )
    }
}
