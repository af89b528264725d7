/*
 * Shows a modal bottom sheet of actions for one meal group and reports the chosen action through a
 * callback. MealOptionsMenu builds a header row, with a close button and the meal group title,
 * above six MenuItemRow entries, each bound to one MealOptionMenuItem value. Tapping a row only
 * invokes the callback and does not hide the sheet, so the caller owns what happens to the sheet
 * state after a choice. Whether the sheet is shown is controlled entirely by the
 * ModalBottomSheetState passed in. A preview renders a single row inside the SDK theme.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.MealOptionMenuItem
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import kotlinx.coroutines.launch

@Composable
fun MealOptionsMenu(
    mealGroup: String,
    state: ModalBottomSheetState,
    onMenuItemClick: ((MealOptionMenuItem) -> Unit)? = null,
) {
    // hide() suspends while the sheet animates, so the close button launches it from a scope tied
    // to this composition, and the scope is cancelled when the menu leaves composition.
    val scope = rememberCoroutineScope()

    ModalBottomSheetLayout(
        sheetContent = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        56.dp
                    )
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top

            ) {
                IconButton( // Closes the sheet
                    onClick = { scope.launch { state.hide() } },
                    modifier = Modifier
                        .padding(start = 4.dp, end = 8.dp)
                        .align(Alignment.CenterVertically)
                ) {
                    Icon(
                        painterResource(R.drawable.ic_close_arrow),
                        contentDescription = null,
                        tint = MaterialTheme.colors.secondary
                    )
                }

                // weight(1f) gives the title whatever width the close button leaves over.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .semantics {
                            // Marks the title as a heading so accessibility services can jump to
                            // it when navigating by headings.
                            heading()
                        },
                    text = mealGroup + stringResource(R.string.options_label),
                    color = SdkTheme.colors.contentText,
                    style = SdkTheme.typography.addMealLabel

                )
            }


            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Title-cases the label word by word: it splits on single spaces and uppercases
                // the first character of each piece, so "add more food" becomes "Add More Food";
                // double spaces give empty pieces that are kept as they are. No other row's label
                // is transformed this way.
                MenuItemRow(
                    label = stringResource(R.string.add_more_food_btn_txt)
                        .split(' ')
                        .joinToString(" ") {
                            it.replaceFirstChar { ch -> ch.titlecase() }
                        },
                    iconRes = R.drawable.ic_add_food,
                    MealOptionMenuItem.AddMoreFood,
                    onMenuItemClick = onMenuItemClick ?: {}
                )

                MenuItemRow(
                    label = stringResource(R.string.view_summary),
                    iconRes = R.drawable.ic_summary,
                    MealOptionMenuItem.ViewSummary,
                    onMenuItemClick = onMenuItemClick ?: {}
                )

                MenuItemRow(
                    label = stringResource(R.string.copy_different_day),
                    iconRes = R.drawable.ic_calendar,
                    MealOptionMenuItem.CopyToDifferentDay,
                    onMenuItemClick = onMenuItemClick ?: {}
                )

                MenuItemRow(
                    label = stringResource(R.string.copy_different_meal),
                    iconRes = R.drawable.ic_menucard,
                    MealOptionMenuItem.CopyToDifferentMeal,
                    onMenuItemClick = onMenuItemClick ?: {}
                )

                MenuItemRow(
                    label = stringResource(R.string.move_different_meal),
                    iconRes = R.drawable.ic_move_meal,
                    MealOptionMenuItem.MoveToDifferentMeal,
                    onMenuItemClick = onMenuItemClick ?: {}
                )

                MenuItemRow(
                    label = stringResource(R.string.clear_entries),
                    iconRes = R.drawable.ic_nt_trash,
                    MealOptionMenuItem.ClearEntries,
                    onMenuItemClick = onMenuItemClick ?: {}
                )

                // Adds space below the last row so it does not sit against the bottom edge of the
                // sheet.
                Spacer(modifier= Modifier.height(16.dp))
            }
        },
        sheetState = state,
    ) {
    }
}


/**
 * Draws one 56dp tappable row; a click passes the fixed menuItemType to the callback, so the
 * action depends on that argument and not on the label text.
 */
@Composable
fun MenuItemRow(
    label: String,
    @DrawableRes iconRes: Int,
    menuItemType: MealOptionMenuItem,
    onMenuItemClick: (MealOptionMenuItem) -> Unit
) {
    // mergeDescendants makes the icon and the text one accessibility node, so the row is focused
    // and read as a single item.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable { onMenuItemClick(menuItemType) }
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon has no description, so the row's spoken content comes from the label text.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 24.dp)
                .size(28.dp)
                .align(Alignment.CenterVertically),
            tint = MaterialTheme.colors.secondary
        )
        Text(
            text = label,
            modifier = Modifier
                .padding(start = 8.dp)
                .padding(end = 16.dp)
                .align(Alignment.CenterVertically),
            color = SdkTheme.colors.contentText,
            style = SdkTheme.typography.macroLabel
        )
    }
}

@Preview(showBackground = true)
@Composable
fun MenuItemRowPreview() {
    // Wrapped in SdkTheme so the preview has the SDK colors and typography that MenuItemRow reads.
    SdkTheme {
        MenuItemRow(
            label = "Add more Food",
            iconRes = R.drawable.ic_calendar,
            menuItemType = MealOptionMenuItem.AddMoreFood,
            onMenuItemClick = {}
        )
    }
}
