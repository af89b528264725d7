/*
 * Shows a scrollable list of on/off switches that choose which entries the daily log tracks, and
 * saves that choice through a view model. The view-model overload collects the ui state and, once
 * it holds data, passes the stored preferences to the stateless overload. That overload copies
 * each flag into its own saveable state, lets PreferenceRow switches edit those copies, and builds
 * a new DailyLogPreferences when the save button is pressed. Saving goes to the view model first
 * and then to the caller's callback. The four measurement sub-switches appear only while the
 * measurements switch is on.
 */
package com.dordarix.ui.dailylog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarix.R
import com.dordarix.data.model.local.DailyLogPreferences
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.uicomponents.AppButton
import com.dordarix.ui.util.weight

/**
 * Collects uiState in a lifecycle-aware way, so collection pauses while the screen is below the
 * started state, and chooses what to draw from the current state variant.
 */
@Composable
fun DailyLogPreferencesScreen(
    viewModel: DailyLogPreferencesViewModel,
    onSaveClick: () -> Unit
) {
    val uiState: DailyLogPreferencesUiState by viewModel.uiState.collectAsStateWithLifecycle()
    // This local helper shares the parameter's name, but the call inside takes no arguments, so it
    // resolves to the parameter lambda rather than to this one-argument function and does not
    // recurse. The view model is asked to save before the caller's callback runs, so a caller that
    // navigates away has already requested the save.
    fun onSaveClick(dailyLogPreferences: DailyLogPreferences) {
        viewModel.savePreferences(dailyLogPreferences)
        onSaveClick()
    }
    // Copying uiState into a local val is what lets the Success branch read state.data, because a
    // delegated property cannot be smart cast.
    when (val state = uiState) {
        is DailyLogPreferencesUiState.Loading -> {
            // Loading draws only the theme wrapper with an empty body, so nothing is shown until
            // data arrives.
            SuApplicationTheme {
            }
        }
        is DailyLogPreferencesUiState.Success -> {
            val dailyLogPreferences = state.data
            // Each new Success value recomposes the stateless overload with that data. Its save
            // result is routed through the local helper above.
            DailyLogPreferencesScreen(
                preferences = dailyLogPreferences,
                onSaveClick = {
                    onSaveClick(it)
                }
            )
        }
        is DailyLogPreferencesUiState.Error -> {
            // Handle UI state when the fetch operation is in an error state
        }
    }
}

/**
 * This stateless form reads preferences only as starting values and reports the edited set through
 * onSaveClick. It does not save anything itself.
 */
@Composable
fun DailyLogPreferencesScreen(
    preferences: DailyLogPreferences,
    onSaveClick: (DailyLogPreferences) -> Unit
) {
    Column(
        Modifier
            .systemBarsPadding()
            .verticalScroll(rememberScrollState())
    ) {
        // Each switch owns a rememberSaveable copy of one flag, seeded from preferences only on
        // first composition and kept across recomposition and configuration change. No keys are
        // passed, so a later preferences value with different flags does not reset switches that
        // are already shown.
        var macros: Boolean by rememberSaveable { mutableStateOf(preferences.macros) }
        var water: Boolean by rememberSaveable { mutableStateOf(preferences.water) }
        var meals: Boolean by rememberSaveable { mutableStateOf(preferences.meals) }
        var alcoholicBeverages: Boolean by rememberSaveable {
            mutableStateOf(
                preferences.alcoholicBeverages
            )
        }
        var eatingOut: Boolean by rememberSaveable {
            mutableStateOf(
                preferences.eatingOut
            )
        }
        var measurements: Boolean by rememberSaveable {
            mutableStateOf(
                preferences.measurements
            )
        }
        var waist: Boolean by rememberSaveable { mutableStateOf(preferences.waist) }
        var weight: Boolean by rememberSaveable { mutableStateOf(preferences.weight) }
        var sleep: Boolean by rememberSaveable { mutableStateOf(preferences.sleep) }
        var steps: Boolean by rememberSaveable { mutableStateOf(preferences.steps) }
        var energyLevel: Boolean by rememberSaveable {
            mutableStateOf(
                preferences.energyLevel
            )
        }
        var hungerLevel: Boolean by rememberSaveable {
            mutableStateOf(
                preferences.hungerLevel
            )
        }
        var bowelMovement: Boolean by rememberSaveable {
            mutableStateOf(
                preferences.bowelMovement
            )
        }
        var exercise: Boolean by rememberSaveable { mutableStateOf(preferences.exercise) }
        var mood: Boolean by rememberSaveable { mutableStateOf(preferences.mood) }
        var positivesToday: Boolean by rememberSaveable {
            mutableStateOf(
                preferences.positivesToday
            )
        }
        var dailyReflections: Boolean by rememberSaveable {
            mutableStateOf(
                preferences.dailyReflections
            )
        }

        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.daily_log_preferences_header),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = SuApplicationTheme.colors.secondaryTheme,
            style = MaterialTheme.typography.footnote.weight(FontWeight.W400)
        )
        Spacer(Modifier.height(16.dp))

        // Each row writes straight into its local flag. Nothing is stored until the save button is
        // pressed.
        PreferenceRow(
            label = stringResource(id = R.string.macros_label),
            checked = macros,
            onCheckedChange = {
                macros = it
            }
        )
        PreferenceRow(
            label = stringResource(id = R.string.water_label),
            checked = water,
            onCheckedChange = {
                water = it
            }
        )
        PreferenceRow(
            label = stringResource(id = R.string.meals_label),
            checked = meals,
            onCheckedChange = {
                meals = it
            }
        )
        PreferenceRow(
            label = stringResource(id = R.string.alcoholic_beverages_label),
            checked = alcoholicBeverages,
            onCheckedChange = {
                alcoholicBeverages = it
            }
        )
        PreferenceRow(
            label = stringResource(id = R.string.eating_out_label),
            checked = eatingOut,
            onCheckedChange = {
                eatingOut = it
            }
        )
        PreferenceRow(
            label = stringResource(id = R.string.measurements_label),
            checked = measurements,
            onCheckedChange = {
                measurements = it
            }
        )
        // The waist, weight, sleep and steps switches animate in and out with measurements. Hiding
        // them does not clear their flags, so whatever they hold is still sent on save.
        AnimatedVisibility(visible = measurements) {
            Column(
                modifier = Modifier
            ) {
                // isSubSection gives these rows the smaller footnote style and no vertical
                // padding, which sets them apart under measurements.
                PreferenceRow(
                    label = stringResource(id = R.string.waist_label),
                    checked = waist,
                    isSubSection = true,
                    onCheckedChange = {
                        waist = it
                    }
                )
                PreferenceRow(
                    label = stringResource(id = R.string.weight_label),
                    checked = weight,
                    isSubSection = true,
                    onCheckedChange = {
                        weight = it
                    }
                )
                PreferenceRow(
                    label = stringResource(id = R.string.sleep_label),
                    checked = sleep,
                    isSubSection = true,
                    onCheckedChange = {
                        sleep = it
                    }
                )
                PreferenceRow(
                    label = stringResource(id = R.string.steps_label),
                    checked = steps,
                    isSubSection = true,
                    onCheckedChange = {
                        steps = it
                    }
                )
            }
        }
        PreferenceRow(
            label = stringResource(id = R.string.energy_level_label),
            checked = energyLevel,
            onCheckedChange = {
                energyLevel = it
            }
        )
        PreferenceRow(
            label = stringResource(id = R.string.hunger_level_label),
            checked = hungerLevel,
            onCheckedChange = {
                hungerLevel = it
            }
        )
        PreferenceRow(
            label = stringResource(id = R.string.bowel_movement_label),
            checked = bowelMovement,
            onCheckedChange = {
                bowelMovement = it
            }
        )
        PreferenceRow(
            label = stringResource(id = R.string.exercise_label),
            checked = exercise,
            onCheckedChange = {
                exercise = it
            }
        )
        PreferenceRow(
            label = stringResource(id = R.string.mood_label),
            checked = mood,
            onCheckedChange = {
                mood = it
            }
        )
        PreferenceRow(
            label = stringResource(id = R.string.positives_today_label),
            checked = positivesToday,
            onCheckedChange = {
                positivesToday = it
            }
        )
        // The last row drops its divider, so no line is drawn just above the save button.
        PreferenceRow(
            label = stringResource(id = R.string.daily_reflections_label),
            checked = dailyReflections,
            showDivider = false,
            onCheckedChange = {
                dailyReflections = it
            }
        )

        // The saved value is built positionally, so the argument order must match the
        // DailyLogPreferences constructor: the 17 switch flags come first, then the six stored
        // entries copied unchanged. Example: starting from the stored values and switching only
        // water off yields the stored set with water false.
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 32.dp),
            onClick = {
                onSaveClick(
                    DailyLogPreferences(
                        macros, water, meals, alcoholicBeverages,
                        eatingOut, measurements, waist, weight,
                        sleep, steps, energyLevel, hungerLevel,
                        bowelMovement, exercise, mood, positivesToday,
                        dailyReflections,
                        // Entries without a switch here keep their stored values.
                        preferences.memberGoals, preferences.calories, preferences.carbs,
                        preferences.fat, preferences.protein, preferences.fiber
                    )
                )
            },
            backgroundColor = MaterialTheme.colors.primary,
            contentColor = MaterialTheme.colors.onPrimary,
            text = stringResource(id = R.string.save_update_label)
        )

        // Leaves 16dp of scrollable space below the save button.
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Draws one label-and-switch row, then an optional full-width divider below it. The switch shows
 * checked exactly as given and only forwards changes, so the caller must store the new value for
 * the switch to move.
 */
@Composable
fun PreferenceRow(
    label: String,
    isSubSection: Boolean = false,
    showDivider: Boolean = true,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Sub-section rows use footnote typography and main rows use body typography, both set to
    // weight W400 through the project's style helper.
    val labelStyle = if (isSubSection) {
        MaterialTheme.typography.footnote.weight(FontWeight.W400)
    } else {
        MaterialTheme.typography.body.weight(FontWeight.W400)
    }
    // The row splits its width 0.8 to 0.2 between label and switch, and each child wraps its
    // content and aligns to start or end within its share. A long label therefore wraps inside its
    // 80 percent rather than pushing the switch aside. Main rows get 4dp vertical padding and
    // sub-section rows get none.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(vertical = if (isSubSection) 0.dp else 4.dp)
    ) {
        Text(
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .weight(0.8f)
                .wrapContentWidth(align = Alignment.Start),
            text = label,
            color = SuApplicationTheme.colors.secondaryTheme,
            style = labelStyle
        )
        // The switch is aligned to the end of its 20 percent share and centered vertically against
        // the label.
        Switch(
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .weight(0.2f)
                .wrapContentWidth(align = Alignment.End),
            checked = checked,
            onCheckedChange = {
                onCheckedChange(it)
            }
        )
    }
    // showDivider defaults to true, so every row except one that opts out draws a gray2 line below
    // itself.
    if (showDivider) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .width(1.dp),
            color = SuApplicationTheme.colors.gray2
        )
    }
}

/**
 * The preview renders only the theme with no content, so it shows a blank background.
 */
@Preview(showBackground = true)
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
    }
}
