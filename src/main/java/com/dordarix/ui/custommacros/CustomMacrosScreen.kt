/*
 * Edits one custom macro goal set. The first overload reads the view model's UI state and save
 * state, then hands them to the stateless overload. That overload draws a name field, a read-only
 * calorie row and five digit-only rows seeded from the loaded goal set. The calorie row is
 * recomputed from carbs, fat and protein on every edit of those three rows. Save turns the texts
 * back into a MacroGoalSet for the view model; after it reports an id, the daily log is refreshed
 * and that id is passed on.
 */
package com.dordarix.ui.custommacros

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet
import com.dordarix.R
import com.dordarix.data.model.local.UnitOfMeasurement
import com.dordarix.ui.dailylog.DailyLogViewModel
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.uicomponents.AppButton
import com.dordarix.ui.uicomponents.ErrorDialog
import com.dordarix.ui.uicomponents.LoadingIndicator
import com.dordarix.ui.uicomponents.TextQuestion
import com.dordarix.ui.util.calcCalories
import com.dordarix.ui.util.parseWater
import com.dordarix.ui.util.postWater
import com.dordarix.ui.util.weight
import kotlin.text.toIntOrNull

/**
 * Collects both flows with lifecycle awareness, so collection stops while the screen's lifecycle
 * is below the started state. The save callback receives the id from saveCustomMacro. Then it
 * refreshes the daily log and, after that, invokes a CustomMacroIdSelectedAction built from the
 * daily log view model and the back action.
 */
@Composable
fun CustomMacrosScreen(
    viewModel: CustomMacrosViewModel,
    dailyLogViewModel: DailyLogViewModel,
    onBackAction: (() -> Unit)? = null,
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val saveState = viewModel.saveState.collectAsStateWithLifecycle().value

    CustomMacrosScreen(
        state = uiState,
        saveState = saveState,
        onBackAction = onBackAction,
        onSaveClick = {
            viewModel.saveCustomMacro(it) { id ->
                dailyLogViewModel.refresh()
                CustomMacroIdSelectedAction(dailyLogViewModel, onBackAction).invoke(id)
            }
        },
        onSaveStateShown = { viewModel.saveStateShown() },
        onErrorShown = { viewModel.errorShown() }
    )
}

/**
 * This overload holds no view model, and every callback defaults to a no-op, so it can be shown
 * with any state pair.
 */
@Composable
fun CustomMacrosScreen(
    state: CustomMacrosUiState,
    saveState: SaveState,
    onSaveClick: (MacroGoalSet) -> Unit = {},
    onBackAction: (() -> Unit)? = null,
    onSaveStateShown: () -> Unit = {},
    onErrorShown: () -> Unit = {},
) {

    when (state) {
        // Nothing is drawn for None, not even the header.
        CustomMacrosUiState.None -> {}

        is CustomMacrosUiState.Error -> {
            // An Error whose throwable is null draws nothing. Closing the dialog calls
            // onErrorShown so the view model can clear the error.
            state.throwable?.let { ErrorDialog(throwable = it) { onErrorShown.invoke() } }
        }

        is CustomMacrosUiState.Success -> {
            val macroGoal = state.data
            val unit = state.unit

            // Every input is keyed on macroGoal, so a new data object resets all fields, while the
            // same object keeps them across recreation. For example, carbs of 200 starts the carb
            // text as "200".
            var setNameInput by rememberSaveable(macroGoal) { mutableStateOf(macroGoal.name) }
            var carbInput by rememberSaveable(macroGoal) { mutableStateOf("${macroGoal.carbs}") }
            var fatInput by rememberSaveable(macroGoal) { mutableStateOf("${macroGoal.fat}") }
            var proteinInput by rememberSaveable(macroGoal) { mutableStateOf("${macroGoal.protein}") }
            var fiberInput by rememberSaveable(macroGoal) { mutableStateOf("${macroGoal.fiber}") }
            // The stored water amount is turned into display text for the current unit by
            // parseWater. On save, postWater is applied with the same unit before parsing to Int.
            var waterInput by rememberSaveable(macroGoal) {
                mutableStateOf(
                    "${macroGoal.water}".parseWater(
                        unit
                    )
                )
            }
            // The starting calorie text is derived from the three macro texts through
            // calcCalories, not read from macroGoal.calories, so the stored calorie figure is
            // never shown.
            var calorieInput by rememberSaveable(macroGoal) {
                mutableStateOf(
                    calcCalories(
                        carbs = carbInput, fat = fatInput, protein = proteinInput
                    )
                )
            }

            // Save starts disabled until an edit. Editing the name sets it to whether the name is
            // non-empty. Editing any numeric row sets it to true whatever the name holds.
            var saveButtonEnabled by rememberSaveable(macroGoal) { mutableStateOf(false) }

            // The Box stacks the scrolling column under the bottom-aligned save button. imePadding
            // keeps both above the keyboard.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
                    .imePadding()
            ) {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                    ) {
                        // With a null onBackAction the close button still shows but does nothing.
                        IconButton(
                            onClick = { onBackAction?.invoke() },
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .align(Alignment.CenterStart)
                                .size(48.dp)
                        ) {
                            Icon(Icons.Filled.Close, null, tint = MaterialTheme.colors.onSurface)
                        }

                        // The title fills the full width and is centered, so it lies under the
                        // start-aligned close button rather than beside it.
                        Text(
                            text = stringResource(R.string.custom_macros),
                            style = MaterialTheme.typography.body.weight(FontWeight.W700),
                            color = SuApplicationTheme.colors.primaryTheme,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center)
                        )
                    }

                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 5.dp,
                        color = SuApplicationTheme.colors.primaryTheme
                    )

                    // The same 16.dp is used for the name field's horizontal and vertical padding.
                    val sectionSpace = 16.dp
                    TextQuestion(
                        modifier = Modifier
                            .padding(horizontal = sectionSpace)
                            .padding(vertical = sectionSpace),
                        title = stringResource(R.string.set_name),
                        titleStyle = MaterialTheme.typography.body.weight(FontWeight.W400),
                        titleColor = SuApplicationTheme.colors.secondaryTheme,
                        minHeight = 40.dp,
                        hint = stringResource(R.string.eg_weekend_macros),
                        value = setNameInput,
                        onValueChange = {
                            saveButtonEnabled = it.isNotEmpty()
                            setNameInput = it
                        }
                    )

                    Divider(
                        color = SuApplicationTheme.colors.gray2
                    )

                    // The unit is empty, so the label reads as the text plus a trailing space. The
                    // row is disabled, so its empty callback is never reached by typing.
                    AdjustmentRow(
                        label = stringResource(R.string.calories_label),
                        unit = "",
                        value = calorieInput,
                        readOnly = true,
                        onValueChange = {},
                    )
                    // The new carb text is stored before calcCalories runs, so calories use the
                    // latest value together with the current fat and protein texts. The fat and
                    // protein rows below follow the same order.
                    AdjustmentRow(
                        label = stringResource(R.string.carbs_label),
                        unit = stringResource(R.string.gram_label),
                        value = carbInput,
                        onValueChange = {
                            saveButtonEnabled = true
                            carbInput = it
                            calorieInput = calcCalories(
                                carbs = carbInput, fat = fatInput, protein = proteinInput
                            )
                        },
                    )
                    AdjustmentRow(
                        label = stringResource(R.string.fat_label),
                        unit = stringResource(R.string.gram_label),
                        value = fatInput,
                        onValueChange = {
                            saveButtonEnabled = true
                            fatInput = it
                            calorieInput = calcCalories(
                                carbs = carbInput, fat = fatInput, protein = proteinInput
                            )
                        },
                    )
                    AdjustmentRow(
                        label = stringResource(R.string.protein_label),
                        unit = stringResource(R.string.gram_label),
                        value = proteinInput,
                        onValueChange = {
                            saveButtonEnabled = true
                            proteinInput = it
                            calorieInput = calcCalories(
                                carbs = carbInput, fat = fatInput, protein = proteinInput
                            )
                        },
                    )
                    // Fiber only enables save and updates its own text; it plays no part in the
                    // calorie figure.
                    AdjustmentRow(
                        label = stringResource(R.string.fiber_label),
                        unit = stringResource(R.string.gram_label),
                        value = fiberInput,
                        onValueChange = {
                            saveButtonEnabled = true
                            fiberInput = it
                        },
                    )
                    // Imperial units label water in ounces, any other unit in milliliters. As the
                    // last row it uses Done, which clears focus instead of moving on.
                    AdjustmentRow(
                        label = stringResource(R.string.water_label),
                        unit = stringResource(
                            if (unit is UnitOfMeasurement.Imperial) R.string.ounce_label
                            else R.string.milliliter_label
                        ),
                        value = waterInput,
                        imeAction = ImeAction.Done,
                        onValueChange = {
                            saveButtonEnabled = true
                            waterInput = it
                        },
                    )

                    // This is here to provide enough padding so the button doesn't overlay the
                    // last composable (if the user scrolls to the very bottom of the screen).
                    Spacer(modifier = Modifier.height(72.dp))
                }

                // The original id is kept, so saving updates that set, and setByUser is forced to
                // true. Each text goes through toIntOrNull with 0 as fallback: "150" gives 150, an
                // empty field gives 0, and a digit string too long for Int, such as "99999999999",
                // also gives 0.
                AppButton(
                    text = stringResource(R.string.save_update_label),
                    enabled = saveButtonEnabled,
                    onClick = {
                        onSaveClick.invoke(
                            MacroGoalSet(
                                id = macroGoal.id,
                                name = setNameInput,
                                protein = proteinInput.toIntOrNull() ?: 0,
                                calories = calorieInput.toIntOrNull() ?: 0,
                                carbs = carbInput.toIntOrNull() ?: 0,
                                fat = fatInput.toIntOrNull() ?: 0,
                                fiber = fiberInput.toIntOrNull() ?: 0,
                                water = waterInput.postWater(unit).toIntOrNull() ?: 0,
                                setByUser = true
                            )
                        )
                    },
                    backgroundColor = MaterialTheme.colors.primary,
                    contentColor = MaterialTheme.colors.onPrimary,
                    disabledBackgroundColor = SuApplicationTheme.colors.gray1,
                    disabledContentColor = SuApplicationTheme.colors.gray5,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .align(Alignment.BottomCenter)
                )
            }

            // Save state is drawn after the Box, so the loading indicator and error dialog appear
            // above the form. Closing a save error calls onSaveStateShown. A Failed state with a
            // null throwable shows nothing.
            when (saveState) {
                is SaveState.None -> {}
                is SaveState.Saving -> LoadingIndicator()
                is SaveState.Failed -> {
                    saveState.throwable?.let { ErrorDialog(throwable = it) { onSaveStateShown.invoke() } }
                }
            }
        }
    }
}

/**
 * A labelled numeric row with a right-aligned text field. An editable row keeps its own
 * TextFieldValue, and the value argument only seeds it. A read-only row always shows the value
 * passed in.
 */
@Composable
private fun AdjustmentRow(
    label: String,
    unit: String,
    value: String,
    readOnly: Boolean = false,
    imeAction: ImeAction = ImeAction.Next,
    onValueChange: (String) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // remember has no key, so this is built once from the first value with the cursor at its end.
    // Later changes to value do not reach an editable row's text.
    var textInput by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }

    val focusManager = LocalFocusManager.current
    // Lets a click anywhere on the row move focus into the field.
    val focusRequester = remember { FocusRequester() }

    val textStyle = MaterialTheme.typography.body.copy(
        color = if (readOnly) SuApplicationTheme.colors.secondaryVariantTheme
        else SuApplicationTheme.colors.primaryVariantTheme,
        fontWeight = FontWeight.W700,
        textAlign = TextAlign.End,
    )

    // The Row itself is not focusable, so focus goes only to the text field through the requester
    // in clickable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .focusable(enabled = false)
            .background(MaterialTheme.colors.background)
            .clickable { focusRequester.requestFocus() }
            .height(58.dp)
    ) {
        Text(
            text = "$label $unit",
            style = MaterialTheme.typography.body.weight(FontWeight.W400),
            color = SuApplicationTheme.colors.secondaryTheme,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .padding(start = 16.dp)
                .align(Alignment.CenterVertically)
                .weight(1f)
        )

        // Every change is reduced to its digits before it is stored and passed up. Typing or
        // pasting "1,5a" therefore yields "15", and the parent never sees a sign, separator or
        // decimal point.
        BasicTextField(
            // The read-only row shows the value it is given, which changes as the other rows are typed.
            value = if (readOnly) TextFieldValue(value) else textInput,
            onValueChange = { newValue ->
                val filtered = newValue.text.filter { it.isDigit() }
                textInput = newValue.copy(text = filtered)
                onValueChange.invoke(filtered)
            },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .onFocusChanged { focusState ->
                    if (!readOnly) {
                        // Runs on each focus change of an editable row and only rewrites the
                        // displayed text; the parent callback is not called here.
                        val sanitized = textInput.text
                        val formatted = when {
                            // On gaining focus, a bare zero is cleared, so the first digit typed
                            // replaces it instead of following it.
                            focusState.isFocused -> when (sanitized) {
                                "0", "0.00" -> ""
                                else -> sanitized
                            }

                            // On losing focus, an empty field shows "0" again. The parent's copy
                            // stays empty, which parses to 0 on save anyway.
                            sanitized.isEmpty() -> "0"
                            else -> sanitized
                        }

                        textInput = TextFieldValue(formatted, TextRange(value.length))
                    }
                }
                .focusRequester(focusRequester),
            enabled = !readOnly,
            textStyle = textStyle,
            singleLine = true,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = imeAction
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            interactionSource = interactionSource,
            cursorBrush = SolidColor(MaterialTheme.colors.onBackground),
        ) { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = textInput.text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                    top = 0.dp,
                    bottom = 0.dp
                ),
            )
        }
    }
    // Each row draws its own divider below it, so the rows stack with separators and need no extra
    // spacing.
    Divider(
        color = SuApplicationTheme.colors.gray2
    )
}

/**
 * Only the theme wrapper is rendered, with empty content, so this preview shows no part of the
 * screen.
 */
@Preview(name = "Default", locale = "en")
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {}
}
