/*
 * Building blocks for food finder lists: spacers, the add-new row, the empty-results placeholder,
 * section headers, the expand row, the search bar, and template finder rows with an overflow menu.
 * templateFinderRow draws Food results only. A tap stores the food's id in the TemplateViewModel
 * before calling onRowClick. The Delete entry in a custom food's menu parks that food in
 * customFoodToDelete and raises showConfirmDialog, which leaves the deletion to whoever shows the
 * dialog. RowWithMenu keeps the open or closed state of each row's menu.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.FoodFinderData
import com.norvorio.nutritiontrackersdk.data.repository.TabType
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.AddButtonRow
import com.norvorio.nutritiontrackersdk.uicomponents.ItemRow
import com.norvorio.nutritiontrackersdk.viewmodel.TemplateViewModel

/** Colour of the "new" row's button on the finder tabs. */
internal val Fruits = Color(0xFF4CAF50)

/** What a search result row asks its tab to do. */
internal sealed class FoodSearchResultRowEvent {
    // Each event carries the tapped result, so the tab knows which item to delete or blacklist.
    data class DeleteCustomFoodTapped(val food: FinderResult.Food) : FoodSearchResultRowEvent()
    data class BlackListFoodTapped(val food: FinderResult.Food) : FoodSearchResultRowEvent()
    data class BlackListMealTapped(val meal: FinderResult.Meal) : FoodSearchResultRowEvent()
    data class DeleteRecipeTapped(val recipe: FinderResult.Recipe) : FoodSearchResultRowEvent()
    data class DeleteMealTemplateTapped(val meal: FinderResult.MealTemplate) : FoodSearchResultRowEvent()
}

@Composable
internal fun MealSpacer() {
    Spacer(Modifier.height(16.dp))
}

@Composable
internal fun NewFoodRow(@StringRes label: Int, buttonColor: Color, onClick: () -> Unit) {
    AddButtonRow(iconRes = R.drawable.ic_add, stringRes = label, onClick = onClick)
}

@Composable
internal fun EmptySearchPlaceholder(@StringRes label: Int, onClick: () -> Unit) {
    // NoResults shows the label text on its primary button and gets 64 dp of side padding.
    NoResults(
        modifier = Modifier.padding(horizontal = 64.dp),
        primaryBtnCopy = stringResource(label),
        onPrimaryBtnClick = onClick,
    )
}

@Composable
internal fun SectionHeader(label: String) {
    Text(text = label, style = SdkTheme.typography.title, color = SdkTheme.colors.contentText)
}

@Composable
internal fun SeeMoreRow(label: String, onClick: (String) -> Unit) {
    // The shown text is always R.string.expand. label is never displayed; it only comes back
    // through onClick, telling the caller which section was tapped.
    Text(
        text = stringResource(R.string.expand),
        color = MaterialTheme.colors.primary,
        modifier = Modifier.fillMaxWidth().clickable { onClick(label) }.padding(vertical = 8.dp),
    )
}

@Composable
internal fun SearchBar(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    onClearClick: () -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text(label) },
        singleLine = true,
        trailingIcon = if (value.isNotEmpty()) {
            { IconButton(onClick = onClearClick) { clearIcon() } }
        } else null,
    )
}

/** Top spacer of the template finder list. */
@Composable
internal fun SearchRow() {
    MealSpacer()
}

/** A template finder row: a food opens its detail, a custom food can be deleted. */
@Composable
internal fun templateFinderRow(
    item: FinderResult,
    viewModel: TemplateViewModel,
    showConfirmDialog: MutableState<Boolean>,
    resetCounter: MutableIntState,
    onRowClick: (() -> Unit)?,
) {
    // Any result that is not a Food, such as a recipe or a meal, draws nothing here.
    val food = item as? FinderResult.Food ?: return
    RowWithMenu(
        menu = if (food.isCustom) listOf(R.string.delete_label to {
            // The food is stored before the dialog flag is raised, so the dialog finds its target
            // already set.
            viewModel.customFoodToDelete = food
            showConfirmDialog.value = true
        }) else emptyList(),
    ) {
        // setSelectedFoodId runs before onRowClick. onRowClick may be null, in which case a tap
        // only selects the food.
        ItemRow(
            title = food.name,
            subTitle = food.nutrientServingLabel,
            imgUrl = food.imgUrl,
            onRowClick = {
                viewModel.setSelectedFoodId(food.id)
                onRowClick?.invoke()
            },
        )
    }
}

@Composable
internal fun showMoreRow(viewModel: TemplateViewModel, itemSection: FoodFinderData.Section) {
    // The label handed back by SeeMoreRow is ignored; the captured section itself goes to
    // expandSection.
    SeeMoreRow(label = itemSection.name) { viewModel.expandSection(itemSection) }
}

/** A row with an optional overflow menu of (label, action) entries. */
@Composable
internal fun RowWithMenu(menu: List<Pair<Int, () -> Unit>>, content: @Composable () -> Unit) {
    // The open state is remembered per row at its place in the composition and starts closed.
    var expanded by remember { mutableStateOf(false) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the content all the width left after the menu button.
        Box(Modifier.weight(1f)) { content() }
        if (menu.isNotEmpty()) {
            Box {
                IconButton(onClick = { expanded = true }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                }
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    // Each item closes the menu before running its action, so the menu does not
                    // stay open behind whatever the action shows.
                    menu.forEach { (label, action) ->
                        DropdownMenuItem(onClick = { expanded = false; action() }) {
                            Text(stringResource(label))
                        }
                    }
                }
            }
        }
    }
}
