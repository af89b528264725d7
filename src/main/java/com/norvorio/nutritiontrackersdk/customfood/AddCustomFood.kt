/*
 * Provides a Compose form for creating or editing a user-defined food, plus a screen that connects
 * the form to view models. The screen decides between edit and create from the id. In edit mode it
 * waits for the stored food, then hands the form the food, image asset, serving choices and
 * callbacks. The form holds every field as local text state seeded once, validates the required
 * fields on save, and returns the parsed numbers through one callback that the screen forwards to
 * addCustomFood. Image picks and deletions travel out the same way, with Uri.EMPTY standing for
 * deletion.
 */
package com.norvorio.nutritiontrackersdk.customfood

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.compose.foundation.layout.imePadding
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.Food
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.Food.Serving
import com.norvorio.nutritiontrackersdk.data.model.local.ImageAsset
import com.norvorio.nutritiontrackersdk.foodfinder.FoodFinderViewModel
import com.norvorio.nutritiontrackersdk.mealtemplate.MealTemplateViewModel
import com.norvorio.nutritiontrackersdk.recipe.RecipeViewModel
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.AddImageControl
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorView
import com.norvorio.nutritiontrackersdk.uicomponents.LoadingIndicator
import com.norvorio.nutritiontrackersdk.uicomponents.MediaSelectorDialog
import com.norvorio.nutritiontrackersdk.uicomponents.TooltipPopup
import com.norvorio.nutritiontrackersdk.util.fmtIntValue
import kotlinx.coroutines.launch

/**
 * All edits live in remembered state here, and nothing leaves the form except through onSaveClick
 * and onMediaSelected. servingOptions must hold at least one entry, because its first entry is the
 * default serving when the food has none. Every field state is remembered without keys, so the
 * parameters are read only on first composition; later changes to currentCustomFood, suggestedName
 * or autoCalories do not reset the fields.
 */
@Composable
fun AddCustomFood(
    modifier: Modifier = Modifier,
    currentCustomFood: Food? = null,
    suggestedName: String? = null,
    foodImageAsset: ImageAsset? = null,
    autoCalories: Boolean,
    isEditMode: Boolean = false,
    servingOptions: List<Serving>,
    fileProviderAuthority: String = "",
    onSaveClick: ((
        name: String,
        calories: Float,
        quantity: Int,
        serving: Serving,
        totalFat: Float?,
        satFat: Float?,
        cholesterol: Float?,
        sodium: Float?,
        totalCarbs: Float?,
        fiber: Float?,
        sugar: Float?,
        protein: Float?,
        vitaminA: Float?,
        vitaminC: Float?,
        autoCalories: Boolean?
    ) -> Unit)? = null,
    onMediaSelected: ((Uri) -> Unit)? = null
) {

    // Save clears focus through this manager so the keyboard closes before the validation flags
    // are shown.
    val focusManager = LocalFocusManager.current
    // Scope tied to this composition, used for the suspending show and hide calls on the bottom
    // sheet, which plain click callbacks cannot make directly.
    val coroutineScope = rememberCoroutineScope()
    // Starts hidden; the quantity field's done action, the save button and the serving selector
    // open or close it.
    val quantityBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // Null for a new food, which leaves every derived nutrient value below null as well.
    val nutritionInfo = currentCustomFood?.nutrientGroup
    // Fractional serving quantities are truncated by toInt. A new food starts at 0, which also
    // leaves the quantity text empty, so save demands a serving choice.
    val quantity = (currentCustomFood?.servingQuantity?.toInt()) ?: 0
    // Each nutrient is scaled by its own multiplyFactor; a missing nutrient stays null, so its
    // field starts empty rather than at zero.
    val calories = nutritionInfo?.calories?.run { value * multiplyFactor }
    val fat = nutritionInfo?.totalFat?.run { value * multiplyFactor }
    val satFatValue = nutritionInfo?.satFat?.run { value * multiplyFactor }
    val cholesterolValue = nutritionInfo?.cholesterol?.run { value * multiplyFactor }
    val sodiumValue = nutritionInfo?.sodium?.run { value * multiplyFactor }
    val carb = nutritionInfo?.totalCarbs?.run { value * multiplyFactor }
    val fiber = nutritionInfo?.fiber?.run { value * multiplyFactor }
    val sugarValue = nutritionInfo?.sugar?.run { value * multiplyFactor }
    val proteinValue = nutritionInfo?.protein?.run { value * multiplyFactor }
    val vitaminAValue = nutritionInfo?.vitaminA?.run { value * multiplyFactor }
    val vitaminCValue = nutritionInfo?.vitaminC?.run { value * multiplyFactor }


    // Holds the whole-number amount chosen in the serving sheet; this is the value onSaveClick
    // receives as quantity.
    val selectedQuantity = remember { mutableIntStateOf(quantity) }

    // State variables
    val foodName = remember {
        // The suggested name takes precedence over the stored name, so a name passed in by the
        // caller wins even in edit mode.
        mutableStateOf(
            TextFieldValue(
                suggestedName ?: currentCustomFood?.name ?: ""
            )
        )
    }
    // Seeded with the scaled calories times the quantity: value 50, multiplyFactor 2 and quantity
    // 3 give 300 before fmtIntValue formats it. Unlike the other nutrients, a missing value shows
    // "0" instead of an empty field.
    val foodCalories = remember {
        mutableStateOf(TextFieldValue(calories?.let { fmtIntValue(it * quantity) } ?: "0"))
    }
    // get(0) requires the stored servings list, when present, to be non-empty; otherwise the first
    // entry of servingOptions is used.
    val selectedServing = remember { mutableStateOf(
        currentCustomFood?.servings?.get(0) ?: servingOptions[0]
    )}

    // Display-only text for the chosen amount and unit. It is empty while the quantity is 0, which
    // is exactly what the save check treats as a missing serving.
    val serving = remember {
        mutableStateOf(
            TextFieldValue(
                when(selectedQuantity.intValue != 0) {
                    // Built once from the remembered quantity and the unit of the default serving;
                    // every later choice rewrites this text from the serving sheet callback
                    // instead.
                    true -> "${selectedQuantity.intValue}  ${selectedServing.value.unit}"
                    else -> ""
                }
            )
        )
    }
    // Each optional nutrient is seeded the same way as calories, scaled value times quantity, but
    // falls back to an empty field when the food has no such value.
    val totalFat = remember { mutableStateOf(TextFieldValue(fat?.let { fmtIntValue(it * quantity) } ?: "")) }
    val satFat = remember { mutableStateOf(TextFieldValue(satFatValue?.let { fmtIntValue(it * quantity) } ?: "")) }
    val cholesterol = remember { mutableStateOf(TextFieldValue(cholesterolValue?.let { fmtIntValue(it * quantity) } ?: "")) }
    val sodium = remember { mutableStateOf(TextFieldValue(sodiumValue?.let { fmtIntValue(it * quantity) } ?: "")) }
    val totalCarb = remember { mutableStateOf(TextFieldValue(carb?.let { fmtIntValue(it * quantity) } ?: "")) }
    val fibre = remember { mutableStateOf(TextFieldValue(fiber?.let { fmtIntValue(it * quantity) } ?: "")) }
    val sugar = remember { mutableStateOf(TextFieldValue(sugarValue?.let { fmtIntValue(it * quantity) } ?: "")) }
    val protein = remember { mutableStateOf(TextFieldValue(proteinValue?.let { fmtIntValue(it * quantity) } ?: "")) }
    val vitaminA = remember { mutableStateOf(TextFieldValue(vitaminAValue?.let { fmtIntValue(it * quantity) } ?: "")) }
    val vitaminC = remember { mutableStateOf(TextFieldValue(vitaminCValue?.let { fmtIntValue(it * quantity) } ?: "")) }
    // Copied once from the parameter; afterwards only the switch changes it, and save reports its
    // value as autoCalories.
    val autoCalculateCalories = remember { mutableStateOf(autoCalories) }
    // Keyed on the asset, unlike the other remembered fields, so the preview refreshes when the
    // view model publishes a new or removed image.
    val imageUrl = remember(foodImageAsset) { mutableStateOf(foodImageAsset?.url) }
    // Saveable so an open image dialog stays open across configuration changes.
    val (openAddImageDialog, setOpenAddImageDialog) = rememberSaveable {
        mutableStateOf(false)
    }

    // Validation states
    val isFoodNameError = remember { mutableStateOf(false) }
    // Every save press recomputes each error flag, and a field's own change handler may clear its
    // flag earlier once the input looks valid.
    val isServingError = remember { mutableStateOf(false) }
    val isTotalCarbError = remember { mutableStateOf(false) }
    val isTotalFatError = remember { mutableStateOf(false) }
    val isProteinError = remember { mutableStateOf(false) }
    val isFoodCaloriesError = remember { mutableStateOf(false) }


    // The Surface hosts both the scrolling form and the serving sheet, so the sheet is drawn over
    // the form rather than inside the scroll.
    Surface {

        // imePadding keeps the fields above the soft keyboard, and scrolling is needed because the
        // form can be taller than the screen once the keyboard is up.
        Column(
            modifier = modifier
                .imePadding()
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .verticalScroll(rememberScrollState())
        ) {

            // Title
            Text(
                modifier = Modifier
                    .padding(0.dp, 16.dp)
                    .semantics { testTag = AddCustomFoodTestTags.TITLE.tag },
                text = stringResource(
                    id = if (isEditMode) R.string.custom_food_edit_title
                    else R.string.custom_food_title
                ),
                style = SdkTheme.typography.title,
                color = SdkTheme.colors.contentText,
            )

            // Add image control
            AddImageControl(imageUrl.value) {
                // Only opens the dialog; the picked image leaves through onMediaSelected and comes
                // back as a new foodImageAsset.
                setOpenAddImageDialog(true)
            }

            // Food name
            CustomFoodText(
                text = foodName.value,
                label = stringResource(R.string.custom_food_name_label),
                pendingText = stringResource(R.string.required_label),
                isHighlightTrailingText = false,
                isHighlightLabel = true,
                isError = isFoodNameError.value,
                keyboardType = KeyboardType.Text,
                onValueChange = {
                    if (isFoodNameError.value && it.text.isNotEmpty()) isFoodNameError.value = false
                    foodName.value = it
                },
            )

            // Calories
            Box {
                // Calories stay editable even with auto-calculate on. While the switch is on, the
                // next macro edit or serving choice overwrites a manual value. Its error flag
                // clears early once the text matches floatRegx.
                CustomFoodText(
                    text = foodCalories.value,
                    label = stringResource(R.string.custom_food_calories_label),
                    pendingText = stringResource(R.string.custom_food_kcal_required_label),
                    trailingText = stringResource(R.string.custom_food_kcal_label),
                    isHighlightLabel = !autoCalculateCalories.value,
                    isError = isFoodCaloriesError.value,
                    onValueChange = {
                        if (isFoodCaloriesError.value && (it.text.matches(floatRegx))) isFoodCaloriesError.value =
                            false
                        foodCalories.value = it
                    }
                )


                // Auto-calculate helper
                Row(
                    modifier = Modifier
                        .height(45.dp)
                        .align(Alignment.TopStart)
                        .padding(start = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This is made the text color to transparent so that
                    // text-field label have the same height and offset in all the cases.
                    Text(
                        text = stringResource(R.string.custom_food_calories_label),
                        color = Color.Transparent,
                        style = SdkTheme.typography.bodySemibold.copy(fontWeight = FontWeight.W400),
                    )
                    // Switching on only takes effect when carbohydrate, fat and protein all have
                    // text; otherwise the handler keeps it off, so the switch cannot be on while a
                    // macro field is blank.
                    Switch(
                        modifier = Modifier.padding(start = 8.dp),
                        checked = autoCalculateCalories.value,
                        onCheckedChange = { isChecked ->

                            if (isChecked && totalCarb.value.text.isNotEmpty()
                                && totalFat.value.text.isNotEmpty() && protein.value.text.isNotEmpty()
                            ) {
                                autoCalculateCalories.value = true

                                // Non-empty but non-numeric text falls back to 0f, so switching on
                                // with "abc" as fat still computes calories from the other two
                                // macros.
                                val macros = Macros(
                                    totalCarbs = totalCarb.value.text.toFloatOrNull() ?: 0f,
                                    totalFat = totalFat.value.text.toFloatOrNull() ?: 0f,
                                    protein = protein.value.text.toFloatOrNull() ?: 0f
                                )

                                // The calories text is replaced immediately, so the field shows
                                // the computed value as soon as the switch turns on.
                                foodCalories.value =
                                    TextFieldValue(fmtIntValue(macros.calculateCalories()))
                            } else {
                                // Turning off leaves the last computed calories in place for
                                // manual editing.
                                autoCalculateCalories.value = false
                            }
                        }
                    )
                    // Header and body are fixed strings, not resources. The body tells users that
                    // carbohydrate and protein count 4 calories per gram and fat counts 9.
                    TooltipPopup(
                        Modifier
                            .padding(start = 8.dp)
                            .align(Alignment.CenterVertically),
                        iconColor = SdkTheme.colors.greyText,
                        popupHeader = { Text(text = "Auto calculate calories") },
                        popupContent = {
                            Text(
                                text = "Calculate calories by adding up the total macro grams.\n"
                                        + "* Each gram of Carbohydrate and Protein is counted as 4 calories.\n"
                                        + "* Each gram of Fat is counted as 9 calories."
                            )
                        }
                    )
                    // Caption placed after the switch and tooltip to label what the switch
                    // controls.
                    Text(
                        text = stringResource(R.string.auto_calculate),
                        color = SdkTheme.colors.greyTextLighter,
                        style = SdkTheme.typography.caption2,
                    )
                }


            }



            // Quantity
            CustomFoodText(
                text = serving.value,
                label = stringResource(R.string.custom_food_quantity_label),
                pendingText = stringResource(R.string.required_label),
                isHighlightLabel = true,
                isError = isServingError.value,
                onValueChange = {},
                onDoneAction = {
                    coroutineScope.launch {
                        // The field ignores typing, so its done action is the keyboard route into
                        // the serving sheet; it opens the sheet when hidden and closes it when
                        // visible.
                        if (quantityBottomSheetState.isVisible) quantityBottomSheetState.hide()
                        else quantityBottomSheetState.show()
                    }
                }
            )

            // Total carb
            CustomFoodText(
                text = totalCarb.value,
                label = stringResource(R.string.custom_food_total_carb_label),
                pendingText = stringResource(R.string.custom_food_g_required_label),
                trailingText = stringResource(R.string.custom_food_g_label),
                isHighlightLabel = true,
                isError = isTotalCarbError.value,
                onValueChange = {
                    if (isTotalCarbError.value && (it.text.matches(digitRegex))) isTotalCarbError.value =
                        false
                    totalCarb.value = it

                    // if auto-calculate calories is checked then calculate the calories
                    if (autoCalculateCalories.value) {
                        // Reads carbohydrate from the incoming value and the other two macros from
                        // their states; an empty or partial entry such as "." counts as 0f.
                        val macros = Macros(
                            totalCarbs = it.text.toFloatOrNull() ?: 0f,
                            totalFat = totalFat.value.text.toFloatOrNull() ?: 0f,
                            protein = protein.value.text.toFloatOrNull() ?: 0f
                        )

                        // With the switch on, every keystroke in a macro field rewrites calories
                        // and discards any manual calories edit.
                        foodCalories.value =
                            TextFieldValue(fmtIntValue(macros.calculateCalories()))
                    }

                },
            )

            // Protein
            CustomFoodText(
                text = protein.value,
                label = stringResource(R.string.custom_food_protein_label),
                pendingText = stringResource(R.string.custom_food_g_required_label),
                trailingText = stringResource(R.string.custom_food_g_label),
                isHighlightLabel = true,
                isError = isProteinError.value,
                onValueChange = {
                    if (isProteinError.value && (it.text.matches(digitRegex))) isProteinError.value =
                        false
                    protein.value = it

                    // if auto-calculate calories is checked then calculate the calories
                    if (autoCalculateCalories.value) {
                        // Same recalculation as for carbohydrate, but protein comes from the
                        // incoming value.
                        val macros = Macros(
                            totalCarbs = totalCarb.value.text.toFloatOrNull() ?: 0f,
                            totalFat = totalFat.value.text.toFloatOrNull() ?: 0f,
                            protein = it.text.toFloatOrNull() ?: 0f
                        )

                        foodCalories.value =
                            TextFieldValue(fmtIntValue(macros.calculateCalories()))
                    }
                },
            )

            // Total fat
            CustomFoodText(
                text = totalFat.value,
                label = stringResource(R.string.custom_food_total_fat_label),
                pendingText = stringResource(R.string.custom_food_g_required_label),
                trailingText = stringResource(R.string.custom_food_g_label),
                isHighlightLabel = true,
                isError = isTotalFatError.value,
                onValueChange = {
                    if (isTotalFatError.value && (it.text.matches(digitRegex))) isTotalFatError.value =
                        false
                    totalFat.value = it

                    // if auto-calculate calories is checked then calculate the calories
                    if (autoCalculateCalories.value) {
                        // Same recalculation again, with fat taken from the incoming value.
                        val macros = Macros(
                            totalCarbs = totalCarb.value.text.toFloatOrNull() ?: 0f,
                            totalFat = it.text.toFloatOrNull() ?: 0f,
                            protein = protein.value.text.toFloatOrNull() ?: 0f
                        )

                        foodCalories.value =
                            TextFieldValue(fmtIntValue(macros.calculateCalories()))
                    }
                },
            )

            // Fiber
            CustomFoodText(
                text = fibre.value,
                label = stringResource(R.string.custom_food_fiber_label),
                pendingText = stringResource(R.string.custom_food_g_label),
                trailingText = stringResource(R.string.custom_food_g_label),
                isHighlightLabel = true,
                isError = false,
                isOptional = true,
                onValueChange = { fibre.value = it },
            )

            // Save button
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .height(46.dp),
                shape = RoundedCornerShape(SdkTheme.dimens.cornerSize),
                onClick = {
                    focusManager.clearFocus()

                    // Validate the required fields before saving
                    isFoodNameError.value = foodName.value.text.isBlank()
                    isServingError.value = serving.value.text.isEmpty()
                    isFoodCaloriesError.value = foodCalories.value.text.toFloatOrNull() == null
                    isProteinError.value = protein.value.text.toFloatOrNull() == null
                    isTotalCarbError.value = totalCarb.value.text.toFloatOrNull() == null
                    isTotalFatError.value = totalFat.value.text.toFloatOrNull() == null

                    if (isServingError.value) {
                        // A missing serving takes priority: the sheet opens and save stops here
                        // even if every other field is valid, while the other flags still mark
                        // their fields.
                        coroutineScope.launch { quantityBottomSheetState.show() }
                    } else if (!isFoodNameError.value && !isFoodCaloriesError.value
                        && !isProteinError.value && !isTotalCarbError.value && !isTotalFatError.value
                    ) {
                        // Reached only when the name is non-blank and calories, protein,
                        // carbohydrate and fat all parse, so the 0f fallback for calories is not
                        // reached here. Optional nutrients pass null when empty or unparseable.
                        onSaveClick?.invoke(
                            foodName.value.text,
                            foodCalories.value.text.toFloatOrNull() ?: 0f,
                            selectedQuantity.intValue,
                            selectedServing.value,
                            totalFat.value.text.toFloatOrNull(),
                            satFat.value.text.toFloatOrNull(),
                            cholesterol.value.text.toFloatOrNull(),
                            sodium.value.text.toFloatOrNull(),
                            totalCarb.value.text.toFloatOrNull(),
                            fibre.value.text.toFloatOrNull(),
                            sugar.value.text.toFloatOrNull(),
                            protein.value.text.toFloatOrNull(),
                            vitaminA.value.text.toFloatOrNull(),
                            vitaminC.value.text.toFloatOrNull(),
                            autoCalculateCalories.value
                        )
                    }
                },
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primaryVariant),
            ) {
                Text(
                    text = stringResource(R.string.custom_food_save_label),
                    style = SdkTheme.typography.bodySemibold,
                    color = SdkTheme.colors.white
                )
            }
        }



        // Serving Options
        FoodServingSelectorSheet(
            state = quantityBottomSheetState,
            initialAmount = "${selectedQuantity.intValue}",
            initialServing = selectedServing.value,
            servings = servingOptions,
            onValueSelected = { amount, newServing ->
                val quantity = amount.toIntOrNull() ?: selectedQuantity.intValue
                selectedQuantity.intValue = quantity
                selectedServing.value = newServing
                coroutineScope.launch { quantityBottomSheetState.hide() }

                serving.value = TextFieldValue("$quantity ${newServing.unit}")
                isServingError.value = false

                if(autoCalculateCalories.value)
                {
                    // Runs after the quantity, serving, display text and error flag are updated.
                    // An amount that fails to parse keeps the previous quantity: prior 2 and input
                    // "x" give 2. Macros takes only the three macro fields, so a new amount or
                    // serving refreshes calories but does not scale them.
                    val macros = Macros(
                        totalCarbs = totalCarb.value.text.toFloatOrNull() ?: 0f,
                        totalFat = totalFat.value.text.toFloatOrNull() ?: 0f,
                        protein = protein.value.text.toFloatOrNull() ?: 0f
                    )

                    foodCalories.value = TextFieldValue(fmtIntValue(macros.calculateCalories()))
                }
            }
        )


        // Add Image Dialog
        if (openAddImageDialog) {
            // Delete is offered only while an image is shown. Deletion is signalled by passing
            // Uri.EMPTY through onMediaSelected, which the screen maps to removing the image.
            MediaSelectorDialog(
                fileProviderAuthority = fileProviderAuthority,
                includeDelete = imageUrl.value != null,
                onDismiss = { setOpenAddImageDialog(false) },
                onMediaSelected = { uri -> onMediaSelected?.invoke(uri) },
                onDeleteMedia = { onMediaSelected?.invoke(Uri.EMPTY) }
            )
        }
    }
}

/**
 * Responsible for adding custom food and also edit the custom food
 */
@Composable
fun AddCustomFoodScreen(
    modifier: Modifier = Modifier,
    customFoodId: Long,
    suggestedName: String?,
    recordSearchSpeed: Boolean,
    onDoneSaving: () -> Unit,
    foodFinderBackStackEntry: NavBackStackEntry?,
    recipeBackStackEntry: NavBackStackEntry?,
    mealTemplateBackStackEntry: NavBackStackEntry?,
) {
    // Scoped to this destination; it owns loading, saving and the image asset for the form.
    val viewModel = hiltViewModel<CustomFoodViewModel>()
    // Passing the back stack entry returns the view model owned by that earlier destination, so
    // the search speed flag and the later forceSearch reach the screen that opened this one. It is
    // null when there is no such entry.
    val foodFinderViewModel = foodFinderBackStackEntry?.let {
        hiltViewModel<FoodFinderViewModel>(it)
            .apply { this.recordSearchSpeed = recordSearchSpeed }
    }
    val recipeViewModel = recipeBackStackEntry?.let {
        hiltViewModel<RecipeViewModel>(it)
            .apply { this.recordSearchSpeed = recordSearchSpeed }
    }
    // Unlike the other two, the meal template model does not receive recordSearchSpeed.
    val mealTemplateViewModel = mealTemplateBackStackEntry?.let {
        hiltViewModel<MealTemplateViewModel>(it)
    }
    // Each observed value is null until its LiveData first emits, so the code below treats null as
    // "not yet known".
    val error by viewModel.error.observeAsState()
    val isDone by viewModel.isDone.observeAsState()
    val currentCustomFood by viewModel.currentCustomFood.observeAsState()
    val foodImageAsset by viewModel.customFoodImageAsset.observeAsState()
    // Collected from a flow rather than LiveData; it drives the loading indicator drawn at the
    // end.
    val loadingState by viewModel.loadingState.collectAsState()
    // Id 0 means create; any other id means editing that stored food.
    val isEditMode = customFoodId != 0L


    // Rebuilt on every composition from resource ids in the view model's servingLabels, and
    // getValue throws if any of the three keys is missing. Only the gram option carries 1f; the
    // serving label is lowercased with the current locale.
    val servingOptions = listOf(
        Serving(
            stringResource(viewModel.servingLabels.getValue("serving")).toLowerCase(Locale.current),
            null
        ),
        Serving(stringResource(viewModel.servingLabels.getValue("gram")), 1f),
        Serving(stringResource(viewModel.servingLabels.getValue("fl_oz")), null)
    )

    // The error is shown and then cleared straight away, so one emission produces one message
    // instead of repeating on each recomposition.
    error?.let {
        ErrorView(context = LocalContext.current, it.message)
        viewModel.clearError()
    }

    // Keyed on isDone, so the effect reruns only when that value changes; only true triggers
    // onDoneSaving, while null and false do nothing.
    LaunchedEffect(isDone) {
        when(isDone) {
            true -> onDoneSaving()
            else -> {}
        }
    }

    // In edit mode the form is held back until the stored food has arrived, because AddCustomFood
    // seeds its fields only on first composition and would otherwise keep empty values.
    if (!(isEditMode && currentCustomFood == null)) {
        // New foods default to auto-calculated calories; in edit mode a null flag counts as off.
        val isAutoCalories =
            if (isEditMode) currentCustomFood?.isAutoCalories == true
            else true

        // Values pass straight through to addCustomFood with isUpdate added, so the view model can
        // tell create from edit. After the save, onFinishSave asks each parent view model that
        // exists to rerun its search, so the new or edited food can appear there.
        AddCustomFood(
            modifier = modifier,
            currentCustomFood = currentCustomFood,
            suggestedName = suggestedName,
            foodImageAsset = foodImageAsset,
            autoCalories = isAutoCalories,
            isEditMode = isEditMode,
            servingOptions = servingOptions,
            fileProviderAuthority = viewModel.fileProviderAuthority,
            onSaveClick = { name, calories, quantity, selectedServing, totalFat, satFat,
                            cholesterol, sodium, totalCarb, fiber, sugar, protein, vitaminA,
                            vitaminC, autoCalories ->
                viewModel.addCustomFood(
                    name = name,
                    calories = calories,
                    quantity = quantity,
                    serving = selectedServing,
                    fat = totalFat,
                    fatSaturated = satFat,
                    cholesterol = cholesterol,
                    sodium = sodium,
                    carbs = totalCarb,
                    fiber = fiber,
                    sugar = sugar,
                    protein = protein,
                    vitaminA = vitaminA,
                    vitaminC = vitaminC,
                    autoCalculateCalories = autoCalories,
                    isUpdate = isEditMode,
                    onFinishSave = {
                        foodFinderViewModel?.forceSearch()
                        recipeViewModel?.forceSearch()
                        mealTemplateViewModel?.forceSearch()
                    }
                )
            },
            onMediaSelected = { uri: Uri ->
                when(uri) {
                    // Uri.EMPTY is the form's delete signal; any other uri is a picked image to
                    // add as the food's asset.
                    Uri.EMPTY -> viewModel.removeImage()
                    else -> viewModel.addAsset(uri)
                }
            }
        )
    }
    else {
        // Reached only in edit mode before the food has arrived. The id is set before
        // loadCustomFood so the load targets the requested food.
        viewModel.customFoodId = customFoodId
        viewModel.loadCustomFood()
    }

    // Drawn after the form so the indicator sits on top of it while loading is true.
    if (loadingState) LoadingIndicator()
}

/**
 * Renders edit mode with no food, so it shows the edit title, empty fields, calories "0" and
 * auto-calculate on.
 */
@Preview
@Composable
fun AddCustomFoodPreview() {
    SdkTheme {
        // Uses plain lowercase() and direct resource ids because no view model exists in a
        // preview.
        val servingOptions = listOf(
            Serving(
                stringResource(R.string.serving_option).lowercase(), null
            ),
            Serving(stringResource(R.string.gram_option), 1f),
            Serving(stringResource(R.string.ml_option), null)
        )

        // Both callbacks are left null. Save still validates and, with quantity 0, opens the
        // serving sheet, but no save or image callback runs.
        AddCustomFood(
            servingOptions = servingOptions,
            autoCalories = true,
            isEditMode = true,
        )
    }
}


/** Accessibility **/
@Suppress("Unused")
private enum class AddCustomFoodTestTags : ComponentTestTags {
    /**
     * Applied to the title text's semantics so UI tests can locate it.
     */
    TITLE
}
