/*
 * Renders one meal's card in a meal log. An empty meal shows an add button and an optional row to
 * copy yesterday's meal; a logged meal shows its macros and food and recipe rows that can be
 * swiped or dragged. AddMealCard owns the dialog flags and reset counters, chooses the label
 * casing and corner shape, and wraps the card in a DropTarget whose drag state it passes on.
 * AddMealCardContent shares that state: a swipe or tap raises a flag, ConfirmDialog acts through
 * the caller's callbacks, and dismissing it clears the flag and bumps the counter. Deleting takes
 * two calls, onConsumedDeleteRequested first and then onConsumedDeleteConfirmed.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.config.Brand
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.MealLogResponse
import com.norvorio.nutritiontrackersdk.theme.AppDesign
import com.norvorio.nutritiontrackersdk.mealdetail.MealFoodRow
import com.norvorio.nutritiontrackersdk.mealdetail.MealRecipeRow
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.ConfirmDialog
import com.norvorio.nutritiontrackersdk.uicomponents.CopyDismissRow
import com.norvorio.nutritiontrackersdk.uicomponents.DeleteDismissRow
import com.norvorio.nutritiontrackersdk.util.fmtIntValue

/**
 * Entry point for one meal card. The state it remembers lives as long as this call site, so the
 * dialog flags and counters belong to this card alone and are handed down as MutableState for
 * AddMealCardContent to write. Callbacks left null turn their feature into a no-op; for example,
 * without onCopyYesterday, confirming the copy dialog does nothing.
 */
@Composable
fun AddMealCard(
    mealLabel: String,
    cardShape: CardShape = CardShape.Default,
    meal: FinderResult.Meal?,
    yesterdayMeal: MealLogResponse.YesterdayMeal?,
    onCardClick: (FinderResult.Meal) -> Unit,
    onAddMealClick: () -> Unit,
    onMenuClick: (String, Long) -> Unit = { _, _ -> },
    onConsumedDeleteRequested: ((FinderResult.Consumed) -> Unit)? = null,
    onConsumedDeleteConfirmed: (() -> Unit)? = null,
    onCopyYesterday: ((String, Long) -> Unit)? = null,
    onConsumedMoved: ((FinderResult.Consumed) -> Unit)? = null,
    onConsumedClick: ((FinderResult.Consumed) -> Unit)? = null,
) {
    // Visibility flags for the two confirm dialogs. AddMealCardContent sets them from swipe and
    // tap handlers and reads them to decide whether to compose each dialog.
    val showDeleteConfirmDialog = remember { mutableStateOf(false) }
    val showCopyConfirmDialog = remember { mutableStateOf(false) }

    // Incremented each time the matching confirm dialog is dismissed.
    val deleteResetCounter = remember { mutableIntStateOf(0) }
    val copyResetCounter = remember { mutableIntStateOf(0) }

    // Keyed on the remembered state holders, which keep the same identity across recompositions,
    // so the lambda stays the same instance. It first hides the dialog and then bumps the counter
    // that the dismiss rows read, so a single dismissal changes both values together.
    val onDeleteAlertDismiss = remember(showDeleteConfirmDialog, deleteResetCounter) {
        {
            showDeleteConfirmDialog.value = false
            deleteResetCounter.intValue += 1
        }
    }
    val onCopyAlertDismiss = remember(showCopyConfirmDialog, copyResetCounter) {
        {
            showCopyConfirmDialog.value = false
            copyResetCounter.intValue += 1
        }
    }

    val cardRect = remember { mutableStateOf<Rect?>(null) }
    val addMealCardBtn = SdkTheme.designStyles.addMealCardBtn
    val design = SdkTheme.brand.appTheme.design
    // V1 shows the label unchanged. V2 lowercases the label and then capitalizes its first letter
    // with the current locale, so "BREAKFAST" becomes "Breakfast" and "mY lUnCh" becomes "My
    // lunch". Because the when is an expression, a new AppDesign value will not compile until it
    // gets a branch here.
    val displayLabel = when (design) {
        AppDesign.V1Design -> mealLabel
        AppDesign.V2Design -> mealLabel.toLowerCase(Locale.current).capitalize(Locale.current)
    }
    // Picks which corners are rounded. With a cornerSize of 12.dp, Top gives 12/12/0/0 (top-start,
    // top-end, bottom-start, bottom-end), Bottom gives 0/0/12/12, Default rounds all four corners
    // and None rounds none.
    val roundedShape = when (cardShape) {
        CardShape.Default -> RoundedCornerShape(SdkTheme.dimens.cornerSize)
        CardShape.Top -> RoundedCornerShape(
            topStart = SdkTheme.dimens.cornerSize,
            topEnd = SdkTheme.dimens.cornerSize,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        )
        CardShape.Bottom -> RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomStart = SdkTheme.dimens.cornerSize,
            bottomEnd = SdkTheme.dimens.cornerSize
        )
        CardShape.None -> RoundedCornerShape(0.dp)
    }

    // The DropTarget content receives whether a drag is over this card and which item is being
    // dragged. The move callback fires only when both hold: a null item or an out-of-bounds drag
    // does nothing here, though inBound alone still draws the outline in AddMealCardContent.
    DropTarget(
        modifier = Modifier
    ) { inBound, consumed ->
        if (consumed != null && inBound) {
            onConsumedMoved?.invoke(consumed)
        }
        // A flat Material Card with no elevation. Its shape comes from CardShape, while the drag
        // outline drawn inside it always uses full rounding.
        androidx.compose.material.Card(
            modifier = Modifier
                .onGloballyPositioned {
                    cardRect.value = it.boundsInRoot()
                },
            shape = roundedShape,
            backgroundColor = SdkTheme.colors.secondarySurface,
            elevation = 0.dp
        ) {
            AddMealCardContent(
                mealData = meal,
                yesterdayMeal = yesterdayMeal,
                showCopyConfirmDialog = showCopyConfirmDialog,
                onCopyAlertDismiss = onCopyAlertDismiss,
                onConsumedDeleteConfirmed = onConsumedDeleteConfirmed,
                onDeleteAlertDismiss = onDeleteAlertDismiss,
                inBound = inBound,
                copyResetCounter = copyResetCounter,
                displayLabel = displayLabel,
                onAddMealClick = onAddMealClick,
                onCopyYesterday = onCopyYesterday,
                onCardClick = onCardClick,
                onMenuClick = onMenuClick,
                deleteResetCounter = deleteResetCounter,
                onConsumedDeleteRequested = onConsumedDeleteRequested,
                showDeleteConfirmDialog = showDeleteConfirmDialog,
                cardRect = cardRect,
                onConsumedClick = onConsumedClick,
                btnTextStyle = addMealCardBtn,
            )
        }
    }
}

/**
 * Row with a label and an add button. The label takes all the leftover width through weight(1f)
 * and is centred vertically, while the button keeps its natural width. The button's zero vertical
 * padding leaves its height to the addMealBtnHeight minimum.
 */
@Composable
private fun LabelContentRow(label: String, onClick: () -> Unit) {
    val addMealCardContentLabel = SdkTheme.designStyles.addMealCardContentLabel
    val addMealCardContentBtn = SdkTheme.designStyles.addMealCardContentBtn
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            color = SdkTheme.colors.contentText,
            style = addMealCardContentLabel
        )
        Button(
            onClick = onClick,
            modifier = Modifier
                .defaultMinSize(minHeight = SdkTheme.dimens.addMealBtnHeight),
            shape = RoundedCornerShape(SdkTheme.dimens.buttonCornerSize),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = SdkTheme.elementColors.mealLogAddBtnBackground
            ),
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 0.dp
            )
        ) {
            val contentLabel = stringResource(R.string.add_meal_btn_label)
            Text(
                text = contentLabel,
                color = SdkTheme.elementColors.mealLogAddBtnText,
                style = addMealCardContentBtn
            )
        }
    }
}

/**
 * Stacks a value above its label, left-aligned, with a 4.dp gap. The value uses the main content
 * colour and the label uses the macro-label colour.
 */
@Composable
private fun NutrientColumnTextGroup(value: String, label: String) {
    val nutrientValue = SdkTheme.designStyles.nutrientValue
    val nutrientLabel = SdkTheme.designStyles.nutrientLabel
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = value,
            color = SdkTheme.colors.contentText,
            style = nutrientValue
        )
        Text(
            text = label,
            modifier = Modifier.padding(top = 4.dp),
            color = SdkTheme.elementColors.mealCardMacroLabel,
            style = nutrientLabel
        )
    }
}

/**
 * Each preview wraps its content in SdkTheme with a fixed brand, so the card picks up that brand's
 * colours, dimensions and design. The two SU previews and the two SU2 previews differ only in the
 * content function they call.
 */
@Preview(showBackground = true)
@Composable
fun AddMealEmptyPreview() {
    SdkTheme(
        brand = Brand.SU
    ) {
        AddMealEmptyPreviewContent()
    }
}

@Preview(showBackground = true)
@Composable
fun AddMealPreview() {
    SdkTheme(
        brand = Brand.SU
    ) {
        AddMealPreviewContent()
    }
}

@Preview(showBackground = true)
@Composable
fun SUAddMealEmptyPreview() {
    SdkTheme(
        brand = Brand.SU2
    ) {
        SUAddMealEmptyPreviewContent()
    }
}

@Preview(showBackground = true)
@Composable
fun SUAddMealPreview() {
    SdkTheme(
        brand = Brand.SU2
    ) {
        SUAddMealPreviewContent()
    }
}

/**
 * Body of AddMealCard. An empty meal shows the label with its add button and, when there is one,
 * yesterday's meal to copy (tap or swipe, then confirm). A logged meal shows its label and menu, its
 * macros and one row per food and recipe: tap opens it, swipe deletes it (after confirming), long
 * press drags it onto another meal card. The card is outlined while an item is dragged over it.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
@Composable
private fun AddMealCardContent(
    mealData: FinderResult.Meal?,
    yesterdayMeal: MealLogResponse.YesterdayMeal?,
    showCopyConfirmDialog: MutableState<Boolean>,
    onCopyAlertDismiss: () -> Unit,
    onConsumedDeleteConfirmed: (() -> Unit)?,
    onDeleteAlertDismiss: () -> Unit,
    inBound: Boolean,
    copyResetCounter: MutableIntState,
    displayLabel: String,
    onAddMealClick: () -> Unit,
    onCopyYesterday: ((String, Long) -> Unit)?,
    onCardClick: (FinderResult.Meal) -> Unit,
    onMenuClick: (String, Long) -> Unit,
    deleteResetCounter: MutableIntState,
    onConsumedDeleteRequested: ((FinderResult.Consumed) -> Unit)?,
    showDeleteConfirmDialog: MutableState<Boolean>,
    cardRect: MutableState<Rect?>,
    onConsumedClick: ((FinderResult.Consumed) -> Unit)?,
    btnTextStyle: TextStyle,
) {
    // A meal with neither foods nor recipes is treated like null, so it gets the empty layout with
    // the add button rather than a header and macros.
    val meal = mealData?.takeIf { it.foodList.isNotEmpty() || it.recipeList.isNotEmpty() }
    val outline = if (inBound) {
        Modifier.border(2.dp, SdkTheme.elementColors.mealLogAddBtnBackground, RoundedCornerShape(SdkTheme.dimens.cornerSize))
    } else Modifier
    // The outline is applied before padding, so the border sits at the card's edge and the 12.dp
    // padding falls inside it.
    Column(
        modifier = Modifier.fillMaxWidth().then(outline).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (meal == null) {
            LabelContentRow(displayLabel, onAddMealClick)
            // The copy row and its dialog appear only when yesterdayMeal is non-null. Swiping the
            // row and tapping its text both just raise the dialog flag, so copying always goes
            // through the confirmation.
            yesterdayMeal?.let { yesterday ->
                CopyDismissRow(copyResetCounter.intValue, onCopy = { showCopyConfirmDialog.value = true }) {
                    Text(
                        text = stringResource(R.string.copy_yesterday_meal_label) + " (" + yesterday.caloriesLabel + ")",
                        modifier = Modifier.fillMaxWidth().clickable { showCopyConfirmDialog.value = true }.padding(vertical = 8.dp),
                        color = SdkTheme.colors.contentText,
                        style = btnTextStyle
                    )
                }
                if (showCopyConfirmDialog.value) {
                    // The dialog closes itself through onCopyAlertDismiss before the copy starts.
                    ConfirmDialog(
                        onConfirm = { onCopyYesterday?.invoke(yesterday.mealIdent, yesterday.mealId) },
                        onDismiss = onCopyAlertDismiss,
                        actionBtnTextResId = R.string.copy_label,
                        actionBtnTextColor = SdkTheme.colors.contentText
                    )
                }
            }
        } else {
            // Header for a logged meal. Tapping the label opens the meal, and the menu button
            // reports this meal's mealIdent and id.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = displayLabel,
                    modifier = Modifier.weight(1f).clickable { onCardClick(meal) },
                    color = SdkTheme.colors.contentText,
                    style = SdkTheme.designStyles.addMealCardLabel
                )
                IconButton(onClick = { onMenuClick(meal.mealIdent, meal.id) }) {
                    ComposableSingletonsAddMealCardKt.`lambda-1`()
                }
            }
            // The macro row is clickable too, so a tap anywhere on the numbers opens the meal,
            // just as the label does.
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onCardClick(meal) },
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                val nutrients = meal.nutrientGroup
                NutrientColumnTextGroup(nutrients.calories.value.fmtIntValue(), stringResource(R.string.calories_label))
                NutrientColumnTextGroup(nutrients.totalCarbs.value.fmtIntValue(), stringResource(R.string.carbs_label))
                NutrientColumnTextGroup(nutrients.totalFat.value.fmtIntValue(), stringResource(R.string.fat_label))
                NutrientColumnTextGroup(nutrients.protein.value.fmtIntValue(), stringResource(R.string.protein_label))
            }
            (meal.foodList + meal.recipeList).forEach { consumed ->
                key(consumed) {
                    // The item is reported through onConsumedDeleteRequested before the dialog
                    // opens, because the confirm callback takes no argument. The caller has to
                    // keep the requested item until onConsumedDeleteConfirmed runs.
                    DeleteDismissRow(deleteResetCounter.intValue, onDelete = {
                        onConsumedDeleteRequested?.invoke(consumed)
                        showDeleteConfirmDialog.value = true
                    }) {
                        DragTarget(consumed) {
                            // The when covers both consumed kinds, and each kind gets its own row
                            // composable. Both kinds send taps to the same onConsumedClick.
                            when (consumed) {
                                is FinderResult.Meal.ConsumedFood -> MealFoodRow(consumed) { onConsumedClick?.invoke(it) }
                                is FinderResult.Meal.ConsumedRecipe -> MealRecipeRow(consumed) { onConsumedClick?.invoke(it) }
                            }
                        }
                    }
                }
            }
            // Uses the same onAddMealClick as the empty layout's button, so adding more and adding
            // the first item lead to the same place.
            TextButton(onClick = onAddMealClick) {
                Text(
                    text = stringResource(R.string.add_more_btn_label),
                    color = SdkTheme.elementColors.mealLogAddBtnBackground,
                    style = btnTextStyle
                )
            }
            // A single delete dialog serves every row. Which item it deletes depends only on the
            // last onConsumedDeleteRequested call.
            if (showDeleteConfirmDialog.value) {
                // onDeleteAlertDismiss hides the dialog and brings a swiped row back.
                ConfirmDialog(
                    onConfirm = { onConsumedDeleteConfirmed?.invoke() },
                    onDismiss = onDeleteAlertDismiss,
                    actionBtnTextResId = R.string.delete_label
                )
            }
        }
    }
}

/**
 * Content for AddMealEmptyPreview under Brand.SU. The next three functions serve AddMealPreview,
 * SUAddMealEmptyPreview and SUAddMealPreview in the same way.
 */
@Composable
private fun AddMealEmptyPreviewContent() = ComposableSingletonsAddMealCardKt.`lambda-2`()

@Composable
private fun AddMealPreviewContent() = ComposableSingletonsAddMealCardKt.`lambda-3`()

@Composable
private fun SUAddMealEmptyPreviewContent() = ComposableSingletonsAddMealCardKt.`lambda-4`()

@Composable
private fun SUAddMealPreviewContent() = ComposableSingletonsAddMealCardKt.`lambda-5`()
