/*
 * Renders one food-finder tab as a scrolling list built from the view model's observed food finder
 * data: a search row, a new-food button on the MyFoods tab, then each section's title, rows and an
 * optional show-more row. Every row gets the shared confirm-dialog flag and reset counter; while
 * the flag is true a delete confirmation is drawn over the list. A change in the speed record
 * shows a toast with elapsed time and search term. An observed error is passed to ErrorView and
 * then cleared in the view model, and a loading skeleton is added whenever isLoading is true.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import android.widget.Toast
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.repository.TabType
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.AddButtonRow
import com.norvorio.nutritiontrackersdk.uicomponents.ConfirmDialog
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorView
import com.norvorio.nutritiontrackersdk.viewmodel.TemplateViewModel

@Composable
internal fun TemplateFinderTab(
    tabType: TabType,
    isLoading: Boolean,
    viewModel: TemplateViewModel,
    onRowClick: (() -> Unit)? = null,
    onNewFoodClick: (() -> Unit)? = null,
) {
    val showConfirmDialog = remember { mutableStateOf(false) }
    val resetCounter = remember { mutableIntStateOf(0) }
    // Keyed on both state holders, so the same dismiss lambda survives recompositions; dismissing
    // hides the dialog and increments the counter that every row receives.
    val onAlertDismiss = remember(showConfirmDialog, resetCounter) {
        {
            showConfirmDialog.value = false
            resetCounter.intValue += 1
        }
    }
    val foodFinderData by viewModel.foodFinderData.observeAsState()
    val context = LocalContext.current

    // Keyed on the speed record, so the toast fires only when that value changes, not on every
    // recomposition; a null record shows nothing.
    LaunchedEffect(foodFinderData?.speedRecord) {
        foodFinderData?.speedRecord?.let { speedRecord ->
            val (elapsedTime, searchTerm) = speedRecord
            Toast.makeText(
                context,
                context.getString(
                    R.string.elapsed_time_secs_search_term,
                    elapsedTime,
                    searchTerm
                ),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    val error by viewModel.error.observeAsState()
    // Clearing the error right after handing it to ErrorView resets the observed value, so a later
    // error is passed on again.
    error?.let {
        ErrorView(context, it.message)
        viewModel.clearError()
    }

    foodFinderData?.let { data ->
        LazyColumn(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            item {
                SearchRow()
            }
            // The condition holds only for the MyFoods tab, so the new-food button and its spacer
            // appear on that tab alone.
            if (tabType != TabType.MyMeals && tabType == TabType.MyFoods) {
                item {
                    AddButtonRow(
                        iconRes = R.drawable.ic_add,
                        stringRes = R.string.new_food_btn_label
                    ) {
                        onNewFoodClick?.invoke()
                    }
                }
                item {
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
            data.sections.forEach { section ->
                item {
                    Text(
                        text = section.name,
                        color = SdkTheme.colors.contentText,
                        style = SdkTheme.typography.title
                    )
                }
                // A collapsed section with displayNumber 3 and 10 items shows 3 rows; an expanded
                // section or a null displayNumber shows all 10, and take keeps the count from
                // exceeding the list size.
                val displayNumberCount =
                    if (section.displayNumber != null && !section.isExpanded) {
                        section.displayNumber!!
                    } else {
                        section.items.size
                    }
                val foodItemList = section.items.take(displayNumberCount)
                items(foodItemList) { foodItem ->
                    templateFinderRow(
                        foodItem,
                        viewModel,
                        showConfirmDialog,
                        resetCounter,
                        onRowClick
                    )
                }
                // Show-more appears only on the All tab for a collapsed section that has hidden
                // items, e.g. 10 items with displayNumber 3.
                if (tabType == TabType.All &&
                    section.displayNumber != null &&
                    section.items.size > section.displayNumber!! &&
                    !section.isExpanded
                ) {
                    item {
                        showMoreRow(viewModel = viewModel, itemSection = section)
                    }
                }
            }
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        // The dialog is only drawn while data is non-null; confirming calls deleteCustomFood, and
        // dismissing runs onAlertDismiss.
        if (showConfirmDialog.value) {
            ConfirmDialog(
                onConfirm = {
                    viewModel.deleteCustomFood()
                },
                onDismiss = onAlertDismiss,
                actionBtnTextResId = R.string.delete_label
            )
        }
    }

    // Drawn outside the data block, so the skeleton can appear with or without the list.
    if (isLoading) {
        LoadingSkeleton(tabType)
    }
}
