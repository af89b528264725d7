/*
 * Renders the meal log's water-intake card in one of two layouts, chosen by the theme's design,
 * and reports every user change through a single onAmountUpdated callback. The card never keeps
 * the logged amount itself. The plus and minus buttons report the stored value shifted by
 * FIXED_AMOUNT, with shouldEdit false. The typed field of the alternative layout reports an
 * absolute amount, with isRemove and shouldEdit both true. The card redraws only from the
 * MacroGoal the parent passes back, so value, goal and progress must be refreshed by the caller
 * after each callback; parseWaterUnits converts strings for display and postWaterUnits converts
 * typed input.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.config.Brand
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoal
import com.norvorio.nutritiontrackersdk.theme.AppDesign
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.util.parseWaterUnits
import com.norvorio.nutritiontrackersdk.util.postWaterUnits

/**
 * Amount added or removed by a single press of a water button.
 */
const val FIXED_AMOUNT = 8

/**
 * Picks the layout from the theme. The callback's first argument, named increment, carries the
 * amount the log should move to: with value "25" the plus button passes 33, not 8.
 */
@Composable
fun WaterCard(
    water: MacroGoal,
    unit: String,
    buttonsDisabled: Boolean = false,
    isImperialUnit: Boolean = true,
    onAmountUpdated: ((increment: Int, amount: Int, isRemove: Boolean, shouldEdit: Boolean) -> Unit)? = null
) {
    // Any design other than these two falls to the else branch and draws nothing at all.
    when (SdkTheme.brand.appTheme.design) {
        // The V1 layout is not given buttonsDisabled or isImperialUnit, so its buttons always show
        // and always use the imperial width and label.
        AppDesign.V1Design -> WaterCardView(water, unit, onAmountUpdated)
        AppDesign.V2Design -> WaterCardAlternative(water, unit, buttonsDisabled, isImperialUnit, onAmountUpdated)
        else -> Unit
    }
}

/**
 * V1 layout: the label and two step buttons sit on top, the value and unit beneath, then the bar
 * and goal text when a goal is set. It holds no state; every number shown comes straight from
 * water.
 */
@Composable
fun WaterCardView(
    water: MacroGoal,
    unit: String,
    onAmountUpdated: ((increment: Int, amount: Int, isRemove: Boolean, shouldEdit: Boolean) -> Unit)? = null
) {
    // Also reused as the gap before the plus button, so changing the bar height moves that button
    // too.
    val waterProgressBarHeight = 8.dp
    Card(
        shape = RoundedCornerShape(8.dp),
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 16.dp)
        ) {
            // label & buttons
            Row(Modifier.fillMaxWidth()) {
                // weight(1f) gives the label the remaining width and pushes both buttons to the
                // right edge. The buttons below need water.value to parse as an Int. With value
                // "25", minus reports (17, 8, true, false) and plus reports (33, 8, false, false).
                // The minus step is not bounded here: value "5" reports -3.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    text = water.label,
                    color = MaterialTheme.colors.secondary,
                    style = SdkTheme.typography.waterLabel,
                )
                // decrement button
                WaterAmountButton(
                    unit = unit,
                    isPlus = false,
                    onClick = {
                        onAmountUpdated?.invoke(
                            (water.value.toInt() - FIXED_AMOUNT),
                            FIXED_AMOUNT,
                            true,
                            false
                        )
                    },
                )
                // increment button
                WaterAmountButton(
                    modifier = Modifier.padding(start = waterProgressBarHeight),
                    unit = unit,
                    onClick = {
                        onAmountUpdated?.invoke(
                            (water.value.toInt() + FIXED_AMOUNT),
                            FIXED_AMOUNT,
                            false,
                            false
                        )
                    },
                )
            }
            // actual water progress
            Row(Modifier.fillMaxWidth()) {
                Column {
                    // Merges value and unit into one semantics node and gives it the fixed
                    // description "totalIngestedWater".
                    Row(
                        modifier = Modifier.semantics(mergeDescendants = true) {
                            contentDescription = "totalIngestedWater"
                        }
                    ) {
                        // water progress value
                        val value = water.value
                        // The stored string is shown as is, without parseWaterUnits, so this
                        // layout never converts between unit systems.
                        Text(
                            text = value,
                            color = MaterialTheme.colors.secondary,
                            style = SdkTheme.typography.waterValue,
                        )
                        // water progress unit
                        Text(
                            modifier = Modifier
                                .align(Alignment.Bottom)
                                .padding(start = 4.dp, bottom = 2.dp),
                            text = unit,
                            color = MaterialTheme.colors.secondary,
                            style = SdkTheme.typography.waterBtnUnit,
                        )
                    }
                    // A goal of 0 hides both the bar and the goal text. goal is parsed as a float,
                    // so "54.5" is accepted.
                    if (water.goal.toFloat() != 0f) {
                        // water.progress is used exactly as the caller computed it and is not
                        // derived from value and goal here; the preview pairs 25 of 54 with 0.5.
                        LinearProgressIndicator(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(20.dp))
                                .height(waterProgressBarHeight),
                            progress = water.progress,
                            color = water.color,
                            backgroundColor = water.background,
                        )
                        // The raw goal string, right-aligned under the end of the bar.
                        Text(
                            modifier = Modifier
                                .align(Alignment.End)
                                .padding(top = 4.dp, end = 4.dp),
                            text = water.goal,
                            color = SdkTheme.colors.greyDarken,
                            style = SdkTheme.typography.macroGoalBold,
                        )
                    }
                }
            }
        }
    }
}

/**
 * V2 layout. Its only local state is waterDisplayValue, the converted value shown in the field.
 * When buttonsDisabled is true, both buttons disappear and the field becomes read-only text, so
 * the card can then only display. Unlike V1, it runs both the value and the goal through
 * parseWaterUnits for the chosen unit system.
 */
@Composable
fun WaterCardAlternative(
    water: MacroGoal,
    unit: String,
    buttonsDisabled: Boolean = false,
    isImperialUnit: Boolean = true,
    onAmountUpdated: ((increment: Int, amount: Int, isRemove: Boolean, shouldEdit: Boolean) -> Unit)? = null
) {
    // As in V1, this doubles as the gap before the plus button.
    val waterProgressBarHeight = 8.dp
    // Keyed on water and the unit system, so a new MacroGoal or unit switch from the parent
    // discards whatever was typed and reparses the stored value for the current unit system.
    var waterDisplayValue by remember(water, isImperialUnit) { mutableStateOf(parseWaterUnits(water.value, isImperialUnit)) }
    // Typed amounts are in the unit shown; the log keeps fluid ounces.
    fun String.toImperialUnit(): String = postWaterUnits(isImperialUnit)
    // The nested toImperialUnit above hands the conversion to postWaterUnits with the current unit
    // flag and is only used on typed input.
    Card(
        shape = RoundedCornerShape(8.dp),
        backgroundColor = SdkTheme.colors.secondarySurface,
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            // label & buttons
            Row(Modifier.fillMaxWidth()) {
                // Lowercasing and then capitalizing with the current locale turns "WATER" or
                // "water" into "Water". The extra 8dp vertical padding applies only when there are
                // no buttons to give the row its height.
                Text(
                    modifier = Modifier
                        .padding(vertical = if (buttonsDisabled) 8.dp else 0.dp)
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    text = water.label.lowercase().capitalize(Locale.current),
                    color = SdkTheme.colors.contentText,
                    style = SdkTheme.typography.title2Bold,
                )
                // decrement button & increment button
                if (!buttonsDisabled) {
                    // Same deltas as in V1, such as 25 to 17, but isImperialUnit now sets both the
                    // button width and the converted amount on its label.
                    WaterAmountButton(
                        unit = unit,
                        isPlus = false,
                        isImperialUnit = isImperialUnit,
                        onClick = {
                            onAmountUpdated?.invoke((water.value.toInt() - FIXED_AMOUNT), FIXED_AMOUNT, true, false)
                        }
                    )
                    WaterAmountButton(
                        modifier = Modifier.padding(start = waterProgressBarHeight),
                        unit = unit,
                        isImperialUnit = isImperialUnit,
                        onClick = {
                            onAmountUpdated?.invoke((water.value.toInt() + FIXED_AMOUNT), FIXED_AMOUNT, false, false)
                        }
                    )
                }
            }
            // actual water progress
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Both branches show waterDisplayValue; only the editable one can change it.
                if (!buttonsDisabled) {
                    // SuTextField forwards digits only, so newValue looks like "12". In metric the
                    // display is passed through the comma mask. For the report, the text is
                    // unmasked ("12" stays "12", and an emptied field becomes "0"), converted by
                    // postWaterUnits, parsed to Float, multiplied by the rate of 1 and truncated
                    // to Int. That same figure fills both of the first arguments. isRemove and
                    // shouldEdit are both true, marking it as an edit rather than a step.
                    SuTextField(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentWidth(Alignment.Start),
                        value = waterDisplayValue,
                        onValueChange = { newValue ->
                            waterDisplayValue =
                                if (isImperialUnit) newValue else newValue.brMaskDecimalSeparator()
                            onAmountUpdated?.invoke(
                                newValue.brReverseMask().toImperialUnit().toFloat()
                                    .multipliedByLiquidIngestionRate().toInt(),
                                newValue.brReverseMask().toImperialUnit().toFloat()
                                    .multipliedByLiquidIngestionRate().toInt(),
                                true,
                                true
                            )
                        }
                    )
                } else {
                    // With no field to edit it, waterDisplayValue here always holds the
                    // parseWaterUnits form of water.value.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentWidth(Alignment.Start),
                        text = waterDisplayValue,
                        color = SdkTheme.colors.contentText,
                        style = SdkTheme.typography.calloutSemibold
                    )
                }

                // goal must be numeric text for toFloat. A value such as "0" or "0.0" hides this
                // goal row and the bar below it.
                if (water.goal.toFloat() != 0f) {
                    // water goal
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.Bottom)
                            .wrapContentWidth(Alignment.End)
                            .semantics(mergeDescendants = true) {
                                // Unlike V1, the fixed description is set on the goal row rather
                                // than on the logged value.
                                contentDescription = "totalIngestedWater"
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The goal is converted for the current unit system. The caller's unit
                        // string is shown next to it as is; nothing here checks it against
                        // isImperialUnit.
                        Text(
                            modifier = Modifier.alignByBaseline(),
                            text = parseWaterUnits(water.goal, isImperialUnit),
                            color = SdkTheme.colors.contentText,
                            style = SdkTheme.typography.calloutSemibold,
                        )
                        // water goal unit
                        Text(
                            modifier = Modifier
                                .padding(start = 2.dp)
                                .alignByBaseline(),
                            text = unit,
                            color = SdkTheme.elementColors.waterCardUnit,
                            style = SdkTheme.typography.footnoteRegular
                        )
                    }

                }
            }
            // The bar sits below the value row and is hidden by the same zero-goal test.
            if (water.goal.toFloat() != 0f) {
                // Vertical padding separates the bar from the row above; clipping with 20dp
                // corners rounds both the track and the filled part.
                LinearProgressIndicator(
                    modifier = Modifier
                        .padding(top = 10.dp, bottom = 8.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(20.dp))
                        .height(waterProgressBarHeight),
                    progress = water.progress,
                    color = water.color,
                    backgroundColor = water.background,
                )
            }
        }
    }
}

/**
 * Draws one step button. It only shows the step; the amount reported on click is decided entirely
 * by the onClick the caller passes. The minimum width switches between the imperial and metric
 * dimens, so converted labels of different length still fit.
 */
@Composable
fun WaterAmountButton(modifier: Modifier = Modifier, unit: String, isPlus: Boolean = true, isImperialUnit: Boolean = true, onClick: () -> Unit) {
    Button(
        modifier = modifier.defaultMinSize(
            minWidth = if (isImperialUnit) SdkTheme.dimens.waterBtnWidthImperial else SdkTheme.dimens.waterBtnWidth,
            minHeight = SdkTheme.dimens.waterBtnHeight
        ),
        shape = RoundedCornerShape(SdkTheme.dimens.waterBtnCornerSize),
        contentPadding = PaddingValues(vertical = 0.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = SdkTheme.elementColors.waterBtnBkg),
        onClick = onClick,
    ) {
        Row {
            // The sign prefix is joined to FIXED_AMOUNT as converted by parseWaterUnits, so the
            // label always shows the same step the callbacks use, in the current unit system.
            Text(
                modifier = Modifier.alignByBaseline(),
                text = when (isPlus) {
                    true -> "+ "
                    false -> "- "
                } + parseWaterUnits(FIXED_AMOUNT.toString(), isImperialUnit),
                color = SdkTheme.colors.pureWhite,
                style = SdkTheme.designStyles.waterBtnValue,
            )
            // The unit is drawn in its own style; baseline alignment keeps the smaller unit text
            // level with the amount.
            Text(
                modifier = Modifier
                    .alignByBaseline()
                    .padding(start = 4.dp),
                text = unit,
                color = SdkTheme.colors.pureWhite,
                style = SdkTheme.designStyles.waterBtnUnit,
            )
        }
    }
}

/**
 * Share of a drink's volume counted as water; plain water counts in full.
 */
private const val LIQUID_INGESTION_RATE = 1f

/**
 * Applied to typed amounts just before they are reported; with a rate of 1 the value passes
 * through unchanged, so 12f stays 12f.
 */
private fun Float.multipliedByLiquidIngestionRate(): Float = this * LIQUID_INGESTION_RATE

/**
 * Shows a typed metric amount with a comma as decimal separator.
 */
private fun String.brMaskDecimalSeparator(): String = replace('.', ',')

/**
 * Back from the masked form to a number string; an empty field counts as 0.
 */
private fun String.brReverseMask(): String = replace(',', '.').ifEmpty { "0" }

/**
 * Fixed-size, pill-shaped number field. It never writes typed text into its own state: it forwards
 * digits-only text to onValueChange and shows new text only after the caller passes it back as
 * value, which re-keys rememberSaveable. The local state exists for the focus handling: a zero is
 * cleared on focus and "0" is restored on blur.
 */
@Composable
fun SuTextField(
    modifier: Modifier = Modifier,
    value: String,
    width: Dp = 84.dp,
    height: Dp = 42.dp,
    onValueChange: (String) -> Unit = {},
) {
    // Shared by the BasicTextField and the decoration box so both react to presses and focus on
    // the same field.
    val interactionSource = remember { MutableInteractionSource() }
    // The Done key uses it to drop focus, which in turn fires the onFocusChanged handler below.
    val focusManager = LocalFocusManager.current
    // Keyed on value, so each new value from the caller replaces the local copy; the copy also
    // survives configuration changes.
    val waterDisplayValue = rememberSaveable(value) { mutableStateOf(value) }
    // The filter strips every non-digit, so typing "1a2." forwards "12"; decimal points, commas
    // and minus signs can never reach the caller.
    BasicTextField(
        value = waterDisplayValue.value,
        onValueChange = { textFieldValue -> onValueChange(textFieldValue.filter { it.isDigit() }) },
        modifier = modifier
            .size(width, height)
            .background(
                color = SdkTheme.elementColors.waterInputBackground,
                shape = RoundedCornerShape(45.dp)
            )
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    // This checks the caller's value, not the local copy. With value "0", focusing
                    // empties the field so the first keystroke does not land after the zero. The
                    // caller's value stays "0" until a key is typed.
                    if (value == "0" || value == "0.00") waterDisplayValue.value = ""
                } else {
                    // On blur, an empty field shows "0" again. Only the local display changes;
                    // onValueChange is not called, so the caller is not told.
                    if (waterDisplayValue.value.isEmpty()) waterDisplayValue.value = "0"
                }
            },
        readOnly = false,
        textStyle = SdkTheme.typography.footnoteRegular.copy(
            color = SdkTheme.elementColors.waterInputText,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(MaterialTheme.colors.onBackground),
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = waterDisplayValue.value,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(top = 0.dp, bottom = 0.dp)
            )
        }
    )
}

/**
 * Previews build MacroGoal directly, so progress is set by hand rather than computed. This one
 * shows V1 with a goal, so the bar and goal text appear.
 */
@Composable
@Preview
fun DefaultWaterCardPreview() {
    SdkTheme(brand = Brand.SU) {
        WaterCardView(
            water = MacroGoal(
                color = Color(0xFF2F80ED), background = Color(0xFFE0E0E0), unit = "oz",
                label = "Water",
                value = "25",
                goal = "54",
                progress = 0.5f
            ),
            unit = "fl oz"
        )
    }
}

/**
 * A goal of "0" hides both the bar and the goal text in V1.
 */
@Composable
@Preview
fun DefaultWaterCardNoGoalPreview() {
    SdkTheme(brand = Brand.SU) {
        // The card shows the unit parameter, "fl oz", not MacroGoal.unit, which is "oz".
        WaterCardView(
            water = MacroGoal(
                color = Color(0xFF2F80ED), background = Color(0xFFE0E0E0), unit = "oz",
                label = "Water",
                value = "25",
                goal = "0",
                progress = 0.0f
            ),
            unit = "fl oz"
        )
    }
}

/**
 * V2 with its defaults: imperial unit system and buttons visible.
 */
@Composable
@Preview
fun SUWaterCardPreview() {
    SdkTheme(brand = Brand.SU2) {
        WaterCardAlternative(
            water = MacroGoal(
                color = Color(0xFF2F80ED), background = Color(0xFFE0E0E0), unit = "oz",
                label = "Water",
                value = "25",
                goal = "54",
                progress = 0.5f
            ),
            unit = "oz"
        )
    }
}

/**
 * With buttonsDisabled, the buttons are gone and the value shows as read-only text.
 */
@Composable
@Preview
fun SUWaterCardNoButtonsPreview() {
    SdkTheme(brand = Brand.SU2) {
        WaterCardAlternative(
            water = MacroGoal(
                color = Color(0xFF2F80ED), background = Color(0xFFE0E0E0), unit = "oz",
                label = "Water",
                value = "25",
                goal = "54",
                progress = 0.5f
            ),
            unit = "oz",
            buttonsDisabled = true,
        )
    }
}

/**
 * A goal of "0" hides the V2 goal row and the bar, leaving the label, buttons and field.
 */
@Composable
@Preview
fun SUWaterCardNoGoalPreview() {
    SdkTheme(brand = Brand.SU2) {
        WaterCardAlternative(
            water = MacroGoal(
                color = Color(0xFF2F80ED), background = Color(0xFFE0E0E0), unit = "oz",
                label = "Water",
                value = "25",
                goal = "0",
                progress = 0.0f
            ),
            unit = "fl oz"
        )
    }
}

/**
 * Metric path. isImperialUnit false sends value "650" and goal "1500" through parseWaterUnits,
 * picks the metric button width and masks typed input with commas; "ml" comes only from the unit
 * argument.
 */
@Composable
@Preview
fun SUWaterCardMetricPreview() {
    SdkTheme(brand = Brand.SU2) {
        WaterCardAlternative(
            water = MacroGoal(
                color = Color(0xFF2F80ED), background = Color(0xFFE0E0E0), unit = "oz",
                label = "Water",
                value = "650",
                goal = "1500",
                progress = 0.5f
            ),
            unit = "ml",
            isImperialUnit = false
        )
    }
}
