/*
 * Renders the recipe edit screen: an image picker, name and notes fields, a servings picker in a
 * bottom sheet, a per-serving nutrition table, a swipe-to-delete food list and a Done button
 * pinned to the bottom. Nothing is stored here. Every change leaves through a nullable caller
 * callback, and the composable keeps only local UI state: field text, the name error flag, dialog
 * visibility and the servings count. Most callbacks also receive the current name and notes text
 * and the image id, so edits not yet saved travel with the call. Both Done and servings selection
 * first reject a blank name.
 */
package com.norvorio.nutritiontrackersdk.recipe

import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.clickable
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
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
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
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.ImageAsset
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.AddImageControl
import com.norvorio.nutritiontrackersdk.uicomponents.ConfirmDialog
import com.norvorio.nutritiontrackersdk.uicomponents.DeleteDismissRow
import com.norvorio.nutritiontrackersdk.uicomponents.FormText
import com.norvorio.nutritiontrackersdk.uicomponents.MediaSelectorDialog
import com.norvorio.nutritiontrackersdk.uicomponents.NutritionTable
import com.norvorio.nutritiontrackersdk.uicomponents.TextButton
import com.norvorio.nutritiontrackersdk.util.calcNutrientsForTemplate
import kotlinx.coroutines.launch

/**
 * Each callback is invoked with ?.invoke and skipped when absent, so the preview can pass only a
 * title. With currentRecipe null, the add-food and Done buttons render disabled and the
 * empty-state text is shown.
 */
@Composable
internal fun RecipeDetail(
    modifier: Modifier = Modifier,
    currentRecipe: FinderResult.Recipe? = null,
    title: String,
    foodImageAsset: ImageAsset? = null,
    fileProviderAuthority: String = "",
    onAddFoodClick: ((name: String, notes: String, imageId: Long?) -> Unit)? = null,
    onFoodDeleteRequested: ((item: FinderResult.TemplateFood) -> Unit)? = null,
    onFoodDeleteConfirmed: ((name: String, notes: String, imageId: Long?) -> Unit)? = null,
    onFoodClick: ((item: FinderResult.TemplateFood, name: String, notes: String, imageId: Long?) -> Unit)? = null,
    onSaveClick: ((name: String, notes: String, servings: Int) -> Unit)? = null,
    onDoneClick: ((name: String, notes: String, imageId: Long?) -> Unit)? = null,
    onMediaSelected: ((uri: Uri) -> Unit)? = null,
) {
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // confirmValueChange runs before every sheet state change, including a swipe-down dismissal,
    // and clears focus whenever the target is Hidden. Returning true lets every change go through.
    @OptIn(ExperimentalMaterialApi::class)
    val bottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, confirmValueChange = {
            if (it == ModalBottomSheetValue.Hidden) {
                focusManager.clearFocus()
            }
            true
        })
    // Keyed on currentRecipe, so when the caller supplies a different recipe object, the field
    // resets to that recipe's name and any local typing is dropped.
    val recipeName = remember(currentRecipe) {
        mutableStateOf(TextFieldValue(currentRecipe?.name.orEmpty()))
    }
    val recipeNotes = remember(currentRecipe) {
        mutableStateOf(TextFieldValue(currentRecipe?.notes.orEmpty()))
    }
    // Zero means no servings chosen yet. It is seeded from the recipe and then overwritten locally
    // by the sheet selection.
    var totalServings by remember(currentRecipe) {
        mutableIntStateOf(currentRecipe?.servings ?: 0)
    }
    // Set when Done or a servings selection finds a blank name. Cleared on every edit of the name
    // field.
    var isNameError by remember { mutableStateOf(false) }
    var showConfirmDeleteDialog by remember { mutableStateOf(false) }
    // Null means the recipe has no image. This also hides the delete option in the media dialog.
    val imageUrl by remember(foodImageAsset) {
        mutableStateOf(foodImageAsset?.url)
    }
    // rememberSaveable, unlike the other flags, keeps the picker dialog open across activity
    // recreation.
    var showAddImageDialog by rememberSaveable { mutableStateOf(false) }
    // True only when a recipe exists and holds at least one food. It enables Done and centres the
    // add-food button.
    val btnEnabled = currentRecipe?.foodList?.isNotEmpty() == true
    // Bumped to reset the swipe state of the dismissible rows
    var resetCounter by remember { mutableIntStateOf(0) }

    // Only the dismiss path closes the dialog and bumps the counter. The confirm path below just
    // forwards to onFoodDeleteConfirmed.
    val onAlertDismiss: () -> Unit = {
        showConfirmDeleteDialog = false
        resetCounter++
    }

    Surface {
        // The Done button is aligned to the bottom over the scrolling column. The column's
        // trailing 68dp spacer clears the button's 46dp height plus 16dp bottom padding (62dp), so
        // the last row is never hidden under it.
        Box(modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                // Uppercased with the current Compose locale and marked as a heading for
                // accessibility services.
                Text(
                    text = title.toUpperCase(Locale.current),
                    style = SdkTheme.typography.title,
                    color = SdkTheme.colors.contentText,
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .semantics { heading() },
                )

                AddImageControl(imageUrl = imageUrl, onClick = {
                    showAddImageDialog = true
                })

                // Any keystroke clears the error, so the red state lasts only until the user
                // starts correcting the name.
                FormText(
                    value = recipeName.value,
                    onValueChange = {
                        recipeName.value = it
                        isNameError = false
                    },
                    label = stringResource(R.string.recipe_name_label),
                    placeholder = stringResource(R.string.required_label),
                    enabled = true,
                    isError = isNameError,
                )

                FormText(
                    value = recipeNotes.value,
                    onValueChange = {
                        recipeNotes.value = it
                    },
                    label = stringResource(R.string.recipe_note_label),
                    enabled = true,
                    isError = false,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Example: with totalServings 0, the button shows the set-servings text in the
                // primary colour. With 3, it uses the plural resource with quantity 3 and 3 as the
                // format argument, in darker grey.
                TextButton(
                    text = if (totalServings == 0) {
                        stringResource(R.string.set_servings_btn_txt)
                    } else {
                        pluralStringResource(
                            R.plurals.total_servings_btn_txt,
                            totalServings,
                            totalServings
                        )
                    },
                    imageResource = R.drawable.ic_portion,
                    color = if (totalServings == 0) {
                        MaterialTheme.colors.primary
                    } else {
                        SdkTheme.colors.greyCustomDarker
                    },
                ) {
                    // Focus is cleared first so the keyboard does not stay over the sheet. show()
                    // suspends, hence the coroutine from the remembered scope.
                    focusManager.clearFocus()
                    scope.launch {
                        bottomSheetState.show()
                    }
                }

                if (currentRecipe != null && currentRecipe.foodList.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.serving_nutrition_summary_header),
                        style = SdkTheme.typography.foodRowTitle,
                        color = SdkTheme.colors.contentText,
                        modifier = Modifier.padding(vertical = 8.dp),
                    )

                    // Per-serving values use currentRecipe.servings, not the local totalServings.
                    // A new servings choice changes the table only once the caller passes back an
                    // updated recipe.
                    NutritionTable(
                        modifier = Modifier.padding(vertical = 16.dp),
                        nutrients = calcNutrientsForTemplate(
                            nutrientGroup = currentRecipe.nutrientGroup,
                            recipeServings = currentRecipe.servings,
                            amount = "1"
                        ),
                    )

                    // A swipe-delete first reports which food was chosen through
                    // onFoodDeleteRequested, then opens the dialog. The confirm callback carries
                    // no food, only the name, notes and image id.
                    currentRecipe.foodList.forEach { food ->
                        DeleteDismissRow(
                            resetCount = resetCounter,
                            onDelete = {
                                onFoodDeleteRequested?.invoke(food)
                                showConfirmDeleteDialog = true
                            },
                        ) {
                            Text(
                                text = food.name,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // A tap passes the food together with the current unsaved
                                        // name and notes.
                                        onFoodClick?.invoke(
                                            food,
                                            recipeName.value.text,
                                            recipeNotes.value.text,
                                            foodImageAsset?.id
                                        )
                                    },
                            )
                        }
                    }
                } else {
                    Text(
                        text = stringResource(R.string.add_food_nutrition_description),
                        style = SdkTheme.typography.buttonLabel,
                        color = SdkTheme.colors.darkText,
                        modifier = Modifier.padding(vertical = 16.dp),
                    )
                }

                // Enabled for any existing recipe, even one with an empty food list. It is centred
                // only once foods exist, matching the table layout above it.
                TextButton(
                    modifier = if (btnEnabled) {
                        Modifier.align(Alignment.CenterHorizontally)
                    } else {
                        Modifier
                    },
                    text = stringResource(R.string.add_food_btn_txt),
                    imageResource = R.drawable.ic_add_food,
                    color = if (currentRecipe != null) {
                        MaterialTheme.colors.primary
                    } else {
                        SdkTheme.colors.greyCustomDarker
                    },
                    enabled = currentRecipe != null,
                ) {
                    focusManager.clearFocus()
                    // The text values are read at click time, so the latest edits reach the caller
                    // even if recomposition has not yet run.
                    onAddFoodClick?.invoke(
                        recipeName.value.text,
                        recipeNotes.value.text,
                        foodImageAsset?.id
                    )
                }
                Spacer(modifier = Modifier.height(68.dp))
            } // end column

            // isBlank treats whitespace-only names as missing. In that case only the error flag is
            // set and onDoneClick is not called.
            Button(
                onClick = {
                    if (recipeName.value.text.isBlank()) {
                        isNameError = true
                    } else {
                        focusManager.clearFocus()
                        onDoneClick?.invoke(
                            recipeName.value.text,
                            recipeNotes.value.text,
                            foodImageAsset?.id
                        )
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .align(Alignment.BottomCenter)
                    .height(46.dp),
                enabled = btnEnabled,
                shape = RoundedCornerShape(SdkTheme.dimens.cornerSize),
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primaryVariant),
                content = {
                    Text(
                        text = stringResource(R.string.done_btn_txt).uppercase(),
                        style = SdkTheme.typography.buttonLabel,
                        color = if (btnEnabled) SdkTheme.colors.white else SdkTheme.colors.greyCustomDarker,
                    )
                }
            )

            // The dialog stays visible until onAlertDismiss runs. Confirming forwards the current
            // text and image id.
            if (showConfirmDeleteDialog) {
                ConfirmDialog(
                    onConfirm = {
                        onFoodDeleteConfirmed?.invoke(
                            recipeName.value.text,
                            recipeNotes.value.text,
                            foodImageAsset?.id
                        )
                    },
                    onDismiss = onAlertDismiss,
                    actionBtnTextResId = R.string.delete_label
                )
            }

            // Removing the image is reported through the same onMediaSelected callback with
            // Uri.EMPTY, so the caller tells a pick from a removal by checking for the empty URI.
            if (showAddImageDialog) {
                MediaSelectorDialog(
                    fileProviderAuthority = fileProviderAuthority,
                    includeDelete = imageUrl != null,
                    onDismiss = {
                        showAddImageDialog = false
                    },
                    onMediaSelected = {
                        onMediaSelected?.invoke(it)
                    },
                    onDeleteMedia = {
                        onMediaSelected?.invoke(Uri.EMPTY)
                    }
                )
            }
        } // end container

        // Placed inside the Surface after the Box, so the sheet draws over all content. A
        // selection is stored locally first, then saved only when the name is non-blank. The sheet
        // hides either way, so with a blank name the count appears on the button but reaches
        // onSaveClick only on a later selection.
        ServingSelectorSheet(
            state = bottomSheetState,
            focusManager = focusManager,
            onValueSelected = { servings ->
                totalServings = servings
                if (recipeName.value.text.isBlank()) {
                    isNameError = true
                } else {
                    onSaveClick?.invoke(recipeName.value.text, recipeNotes.value.text, servings)
                }
                scope.launch {
                    bottomSheetState.hide()
                }
            },
        )
    }
}

/**
 * Light and dark previews render the empty state: a blank title, no recipe and both action buttons
 * disabled.
 */
@Preview(
    name = "Light Mode",
    showSystemUi = true,
    showBackground = true,
)
@Preview(
    name = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showSystemUi = true,
    showBackground = true,
)
@Composable
fun RecipeDetailPreview() {
    SdkTheme {
        RecipeDetail(
            title = "",
        )
    }
}
