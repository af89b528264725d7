/*
 * Renders an editable meal template screen in Compose. It shows name and notes fields, a fixed
 * one-serving label, and an add-food button. When the template has foods, it also shows a
 * nutrition table and swipe-to-delete food rows. A Done button is laid over the bottom of the
 * scrolling content. Every user action is reported through optional callbacks, and most of them
 * carry the current name and notes text so the caller can keep unsaved edits. Deleting a food
 * takes two steps: a row swipe reports the food and opens a confirm dialog, and cancelling that
 * dialog bumps a counter that every row receives.
 */
package com.norvorio.nutritiontrackersdk.mealtemplate

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.MealTemplate
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.TemplateFood
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.ConfirmDialog
import com.norvorio.nutritiontrackersdk.uicomponents.DeleteDismissRow
import com.norvorio.nutritiontrackersdk.uicomponents.FormText
import com.norvorio.nutritiontrackersdk.uicomponents.ItemRow
import com.norvorio.nutritiontrackersdk.uicomponents.NutritionTable
import com.norvorio.nutritiontrackersdk.uicomponents.TextButton
import com.norvorio.nutritiontrackersdk.util.calcNutrientsForTemplate
import com.norvorio.nutritiontrackersdk.util.fmtValue

/**
 * Each callback is nullable and is invoked with a safe call, so leaving one null makes that action
 * do nothing instead of failing.
 */
@Composable
fun MealTemplateDetail(
    modifier: Modifier = Modifier,
    currentMealTemplate: MealTemplate? = null,
    title: String,
    onAddFoodClick: ((name: String, notes: String) -> Unit)? = null,
    onFoodDeleteRequested: ((food: TemplateFood) -> Unit)? = null,
    onFoodDeleteConfirmed: ((name: String, notes: String) -> Unit)? = null,
    onFoodClick: ((food: TemplateFood, name: String, notes: String) -> Unit)? = null,
    onSaveClick: ((name: String, notes: String) -> Unit)? = null,
    onDoneClick: ((name: String, notes: String) -> Unit)? = null
) {

    // Focus is cleared before the add-food and Done callbacks fire, so an active text field loses
    // focus before the caller navigates away.
    val focusManager = LocalFocusManager.current

    // Keyed on currentMealTemplate, so passing a different template discards typed text and
    // reseeds from that template; a null template starts from an empty string.
    val name = remember(currentMealTemplate) { mutableStateOf(TextFieldValue(currentMealTemplate?.name ?: "")) }
    val notes = remember(currentMealTemplate) { mutableStateOf(TextFieldValue(currentMealTemplate?.notes ?: "")) }
    // Not keyed on the template: this is set only by Done with an empty name and cleared by any
    // edit to the name.
    val isNameError = remember { mutableStateOf(false) }
    val showConfirmDeleteDialog = remember { mutableStateOf(false) }
    // Passed to every DeleteDismissRow as resetCount, so rows see a new value (0, then 1, then 2)
    // each time a delete is cancelled.
    val resetCounter = remember { mutableIntStateOf(0) }

    // The dismiss path hides the dialog and bumps the counter in one step, and both changes happen
    // together on every cancel.
    val onAlertDismiss = {
        showConfirmDeleteDialog.value = false
        resetCounter.intValue += 1
    }
    // True only for a non-null template with at least one food; it drives the Done button's
    // enabled state and colour and the add-food button's alignment.
    val hasFoods = currentMealTemplate != null && currentMealTemplate.foodList.isNotEmpty()

    Surface {
        // The Box lets the Done button sit at the bottom edge while the Column beneath it scrolls
        // independently.
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                // The title is upper-cased with the current locale and marked as a heading for
                // accessibility services.
                Text(
                    text = title.toUpperCase(Locale.current),
                    style = SdkTheme.typography.title,
                    color = SdkTheme.colors.contentText,
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .semantics { heading() }
                )
                // Pressing the keyboard's done action calls onSaveClick without the empty-name
                // check that the Done button applies.
                FormText(
                    name.value,
                    stringResource(id = R.string.meal_template_name_label),
                    stringResource(id = R.string.required_label),
                    enabled = true,
                    isError = isNameError.value,
                    onValueChange = {
                        isNameError.value = false
                        name.value = it
                    },
                    onDone = {
                        onSaveClick?.invoke(name.value.text, notes.value.text)
                    }
                )
                // The notes field has no required label and never shows an error.
                FormText(
                    notes.value,
                    stringResource(id = R.string.meal_template_note_label),
                    enabled = true,
                    isError = false,
                    onValueChange = { notes.value = it },
                    onDone = {
                        onSaveClick?.invoke(name.value.text, notes.value.text)
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Always reads as a count of 1 and is disabled with an empty click handler, so it
                // is display only.
                TextButton(
                    text = pluralStringResource(
                        id = R.plurals.total_servings_btn_txt,
                        count = 1,
                        1
                    ),
                    imageResource = R.drawable.ic_portion,
                    color = SdkTheme.colors.greyCustomDarker,
                    enabled = false,
                    onClick = {}
                )

                // The condition is repeated inline rather than reading hasFoods so that Kotlin
                // smart-casts currentMealTemplate to non-null inside the block.
                if (currentMealTemplate != null && currentMealTemplate.foodList.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.serving_nutrition_summary_header),
                        style = SdkTheme.typography.foodRowTitle,
                        color = SdkTheme.colors.contentText,
                        modifier = Modifier.padding(vertical = 8.dp)
                    )
                    // The nutrients come from the template's nutrientGroup with the fixed
                    // arguments 1 and "1", so nothing edited on this screen changes the table.
                    NutritionTable(
                        nutrients = calcNutrientsForTemplate(
                            currentMealTemplate.nutrientGroup,
                            1,
                            "1"
                        ),
                        modifier = Modifier.padding(vertical = 16.dp)
                    )

                    // A swipe reports the specific food at once, but the later confirm callback
                    // receives only name and notes, so the caller must keep the food from
                    // onFoodDeleteRequested.
                    currentMealTemplate.foodList.forEach { food ->
                        DeleteDismissRow(
                            resetCount = resetCounter.intValue,
                            onDelete = {
                                onFoodDeleteRequested?.invoke(food)
                                showConfirmDeleteDialog.value = true
                            }
                        ) {
                            // The subtitle joins the amount formatted by fmtValue with the unit,
                            // and a row click passes the food together with the current name and
                            // notes text.
                            ItemRow(
                                title = food.name,
                                subTitle = "${food.amount.fmtValue()} ${food.unit}",
                                description = food.nutrientServingLabel,
                                imgUrl = food.imgUrl,
                                onRowClick = {
                                    onFoodClick?.invoke(
                                        food,
                                        name.value.text,
                                        notes.value.text
                                    )
                                }
                            )
                        }
                    }
                } else {
                    // Shown instead of the table and rows when the template is null or has an
                    // empty food list.
                    Text(
                        text = stringResource(id = R.string.add_food_nutrition_description),
                        style = SdkTheme.typography.buttonLabel,
                        color = SdkTheme.colors.darkText,
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                    )
                }
                // Any existing template enables add-food, while a new one needs a name first; for
                // example, a null template with an empty name gives a disabled, grey button.
                val isEnabled = currentMealTemplate != null || name.value.text.isNotEmpty()
                // Centred only when foods are listed; otherwise it stays start-aligned under the
                // empty-state text.
                TextButton(
                    modifier = if (hasFoods) Modifier.align(Alignment.CenterHorizontally) else Modifier,
                    stringResource(id = R.string.add_food_btn_txt),
                    imageResource = R.drawable.ic_add_food,
                    color = if (isEnabled) MaterialTheme.colors.primary else SdkTheme.colors.greyCustomDarker,
                    enabled = isEnabled,
                    onClick = {
                        focusManager.clearFocus()
                        onAddFoodClick?.invoke(
                            name.value.text,
                            notes.value.text
                        )
                    }
                )
                // Reserves room under the content so the last row can scroll clear of the Done
                // button, which takes 46dp of height plus 16dp of bottom padding.
                Spacer(Modifier.height(68.dp))
            }

            // Enabled only when the template has foods, and the click also checks that the name is
            // not empty before finishing.
            Button(
                onClick = {
                    if (name.value.text.isNotEmpty()) {
                        // With a non-empty name, the handler clears focus and reports both texts;
                        // otherwise it only sets the name error flag, which the name field then
                        // shows.
                        focusManager.clearFocus()
                        onDoneClick?.invoke(
                            name.value.text,
                            notes.value.text
                        )
                    } else isNameError.value = true
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .align(Alignment.BottomCenter)
                    .height(46.dp),
                enabled = hasFoods,
                shape = RoundedCornerShape(SdkTheme.dimens.cornerSize),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.primaryVariant
                )
            ) {
                // The label colour follows hasFoods so the text matches the button's enabled
                // state.
                Text(
                    text = stringResource(R.string.done_btn_txt),
                    color = if (hasFoods) MaterialTheme.colors.onPrimary
                    else MaterialTheme.colors.onSecondary,
                    style = SdkTheme.typography.calloutSemibold
                )
            }

            // The dialog is shown while the flag is true; confirming forwards the name and notes,
            // and dismissing runs onAlertDismiss.
            if (showConfirmDeleteDialog.value) {
                ConfirmDialog(
                    onConfirm = {
                        onFoodDeleteConfirmed?.invoke(
                            name.value.text, notes.value.text
                        )
                    },
                    onDismiss = onAlertDismiss,
                    actionBtnTextResId = R.string.delete_label
                )
            }
        }
    }
}

/**
 * The preview wraps empty content in SdkTheme, so it renders none of this screen.
 */
@Preview
@Composable
fun MealTemplateDetailPreview() {
    SdkTheme { }
}
