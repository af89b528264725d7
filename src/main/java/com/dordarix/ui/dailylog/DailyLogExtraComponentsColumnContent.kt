/*
 * Builds the optional part of the daily log screen as one Compose column, where each question
 * block appears only when its Boolean flag in preferences is set, and blocks stack in the order
 * written. Every input shows the current value of a MutableState supplied by the caller. Every
 * question's edits go to a handler object built from onTrackingEvent, onTriggerSave, settings and
 * all thirteen answer state holders. That handler is mostly cached with remember so it outlives
 * recomposition. The exercise block adds the day's workouts from info and an add-workout button
 * once the answer is Yes, and nothing renders until invoke runs inside a composition.
 */
package com.dordarix.ui.dailylog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dordarix.R
import com.dordarix.data.model.local.BinaryOptionNullable
import com.dordarix.data.model.local.DailyLogData
import com.dordarix.data.model.local.DailyLogPreferences
import com.dordarix.data.model.local.Level
import com.dordarix.data.model.local.SelectOption
import com.dordarix.data.model.local.Settings
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.local.WorkoutData
import com.dordarix.data.model.local.bowelMovementOptions
import com.dordarix.data.model.local.energyLevels
import com.dordarix.data.model.local.exerciseTodayOptions
import com.dordarix.data.model.local.feelingTodayOptions
import com.dordarix.data.model.local.hungerLevels
import com.dordarix.data.model.remote.EnterLogRequest
import com.dordarix.ui.uicomponents.TextQuestion

// Extra daily log questions, each shown only when enabled in [preferences].
internal class DailyLogExtraComponentsColumnContent(
    private val preferences: DailyLogPreferences,
    private val alcoholAmountState: MutableState<String>,
    private val onTrackingEvent: (TrackingEvent) -> Unit,
    private val onTriggerSave: (EnterLogRequest, Boolean) -> Unit,
    private val dailyReflectionsValueState: MutableState<String>,
    private val selectedBowelMovementState: MutableState<BinaryOptionNullable?>,
    private val weightAmountState: MutableState<String>,
    private val settings: Settings,
    private val mealsOutAmountState: MutableState<String>,
    private val selectedEnergyLevelState: MutableState<Level?>,
    private val selectedHungerLevelState: MutableState<Level?>,
    private val positivesTodayValueState: MutableState<String>,
    private val selectedFeelingTodayState: MutableState<SelectOption?>,
    private val sleepAmountState: MutableState<String>,
    private val stepsAmountState: MutableState<String>,
    private val waistAmountState: MutableState<String>,
    private val selectedExerciseTodayState: MutableState<BinaryOptionNullable?>,
    private val isImperialUnit: Boolean,
    private val info: DailyLogData,
    private val onNewWorkoutClick: () -> Unit,
    private val onWorkoutClick: (WorkoutData) -> Unit
) {
    /**
     * Marked operator so a held instance is rendered with call syntax, such as content(), from a
     * composable scope. It reads each state's value during composition, which subscribes this
     * scope to those states, so a change to any shown answer recomposes the column and redraws the
     * matching input. This method only reads the holders; it assigns no value to any of them.
     */
    @Composable
    operator fun invoke() {
        // Arrangement.Top and Alignment.Start stack the blocks from the top left. imePadding pads
        // the column by the on-screen keyboard inset, which keeps the lower text fields clear of
        // the keyboard while it is shown.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.imePadding()
        ) {
            // The alcohol question sits 16 dp below whatever precedes the column, while the
            // meals-out block after it uses only 8 dp, so the two number questions sit closer
            // together. Neither of these two blocks draws a divider of its own.
            if (preferences.alcoholicBeverages) {
                // The keys are the state holder objects, the two callbacks and settings, not the
                // values, so typing changes alcoholAmountState.value without rebuilding the
                // handler. If the caller passes a new onTrackingEvent or onTriggerSave lambda
                // instance, the keys no longer compare equal and the handler is rebuilt. Because
                // this remember sits inside the if, turning the preference off drops the cached
                // handler, and turning it on again builds a new one.
                val alcoholAmountCallback = remember(
                    alcoholAmountState,
                    onTrackingEvent,
                    onTriggerSave,
                    dailyReflectionsValueState,
                    selectedBowelMovementState,
                    weightAmountState,
                    settings,
                    mealsOutAmountState,
                    selectedEnergyLevelState,
                    selectedHungerLevelState,
                    positivesTodayValueState,
                    selectedFeelingTodayState,
                    sleepAmountState,
                    stepsAmountState,
                    waistAmountState,
                    selectedExerciseTodayState
                ) {
                    // Arguments are positional: onTrackingEvent, this question's own state,
                    // onTriggerSave, settings, then the remaining twelve holders. Eight holders
                    // share the type MutableState<String> (alcohol, reflections, weight, meals
                    // out, positives, sleep, steps, waist), so swapping two of them still
                    // compiles. Keep the order matched to AlcoholAmountChanged's parameter list.
                    AlcoholAmountChanged(
                        onTrackingEvent,
                        alcoholAmountState,
                        onTriggerSave,
                        settings,
                        dailyReflectionsValueState,
                        selectedBowelMovementState,
                        weightAmountState,
                        mealsOutAmountState,
                        selectedEnergyLevelState,
                        selectedHungerLevelState,
                        positivesTodayValueState,
                        selectedFeelingTodayState,
                        sleepAmountState,
                        stepsAmountState,
                        waistAmountState,
                        selectedExerciseTodayState
                    )
                }
                // No parsing happens here: whatever String the state holds is passed straight
                // through, and the two paddings give 16 dp above and 16 dp on each side.
                QuestionBox(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp),
                    question = stringResource(R.string.daily_log_alcohol_question),
                    value = alcoholAmountState.value,
                    onValueChange = alcoholAmountCallback
                )
            }

            // The meals-out block has the same shape as the alcohol block, with an 8 dp top gap
            // instead of 16 dp.
            if (preferences.eatingOut) {
                // This key list differs from the alcohol one only in order. mealsOutAmountState
                // moves to the front and alcoholAmountState joins the rest, so the handler is
                // still keyed on all thirteen holders plus onTrackingEvent, onTriggerSave and
                // settings. A holder left out of the keys would keep the cached handler tied to
                // the old holder if the caller ever supplied a new one.
                val mealsOutAmountChangeCallback = remember(
                    mealsOutAmountState,
                    onTrackingEvent,
                    onTriggerSave,
                    dailyReflectionsValueState,
                    alcoholAmountState,
                    selectedBowelMovementState,
                    weightAmountState,
                    settings,
                    selectedEnergyLevelState,
                    selectedHungerLevelState,
                    positivesTodayValueState,
                    selectedFeelingTodayState,
                    sleepAmountState,
                    stepsAmountState,
                    waistAmountState,
                    selectedExerciseTodayState
                ) {
                    // This runs once per key change, not once per keystroke; its result is what is
                    // passed as onValueChange below.
                    MealsOutChanged(
                        onTrackingEvent,
                        mealsOutAmountState,
                        onTriggerSave,
                        settings,
                        dailyReflectionsValueState,
                        alcoholAmountState,
                        selectedBowelMovementState,
                        weightAmountState,
                        selectedEnergyLevelState,
                        selectedHungerLevelState,
                        positivesTodayValueState,
                        selectedFeelingTodayState,
                        sleepAmountState,
                        stepsAmountState,
                        waistAmountState,
                        selectedExerciseTodayState
                    )
                }
                // Reading mealsOutAmountState.value here means a change to that state recomposes
                // this block with the new text.
                QuestionBox(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 16.dp),
                    question = stringResource(R.string.daily_log_meals_out_question),
                    value = mealsOutAmountState.value,
                    onValueChange = mealsOutAmountChangeCallback
                )
            }

            // The measurements block groups four inputs (waist, weight, sleep, steps) under one
            // flag and one MeasurementsBox, and ends with a divider 22 dp below. All four handlers
            // are built whenever this flag is true. MeasurementsBox also receives the whole
            // preferences object and isImperialUnit.
            if (preferences.measurements) {
                // waistAmountState leads the keys, and the list still holds every other holder
                // once, so replacing any one of them also rebuilds this handler. For example, a
                // new sleepAmountState instance invalidates the waist handler, even though the
                // waist input never shows sleep.
                val waistAmountChangeCallback = remember(
                    waistAmountState,
                    onTrackingEvent,
                    onTriggerSave,
                    dailyReflectionsValueState,
                    alcoholAmountState,
                    selectedBowelMovementState,
                    weightAmountState,
                    settings,
                    mealsOutAmountState,
                    selectedEnergyLevelState,
                    selectedHungerLevelState,
                    positivesTodayValueState,
                    selectedFeelingTodayState,
                    sleepAmountState,
                    stepsAmountState,
                    selectedExerciseTodayState
                ) {
                    // isImperialUnit is not passed to any handler here; it reaches only
                    // MeasurementsBox.
                    WaistChanged(
                        onTrackingEvent,
                        waistAmountState,
                        onTriggerSave,
                        settings,
                        dailyReflectionsValueState,
                        alcoholAmountState,
                        selectedBowelMovementState,
                        weightAmountState,
                        mealsOutAmountState,
                        selectedEnergyLevelState,
                        selectedHungerLevelState,
                        positivesTodayValueState,
                        selectedFeelingTodayState,
                        sleepAmountState,
                        stepsAmountState,
                        selectedExerciseTodayState
                    )
                }

                // Key order inside one remember matters only for consistency. Each key is compared
                // with equals against its counterpart from the previous composition of this call
                // site, and any mismatch runs WeightChanged again.
                val weightAmountChangeCallback = remember(
                    weightAmountState,
                    onTrackingEvent,
                    onTriggerSave,
                    dailyReflectionsValueState,
                    alcoholAmountState,
                    selectedBowelMovementState,
                    settings,
                    mealsOutAmountState,
                    selectedEnergyLevelState,
                    selectedHungerLevelState,
                    positivesTodayValueState,
                    selectedFeelingTodayState,
                    sleepAmountState,
                    stepsAmountState,
                    waistAmountState,
                    selectedExerciseTodayState
                ) {
                    // WeightChanged gets the weight holder itself, so it can reach the value
                    // current at the time of an edit rather than the value seen when this handler
                    // was built.
                    WeightChanged(
                        onTrackingEvent,
                        weightAmountState,
                        onTriggerSave,
                        settings,
                        dailyReflectionsValueState,
                        alcoholAmountState,
                        selectedBowelMovementState,
                        mealsOutAmountState,
                        selectedEnergyLevelState,
                        selectedHungerLevelState,
                        positivesTodayValueState,
                        selectedFeelingTodayState,
                        sleepAmountState,
                        stepsAmountState,
                        waistAmountState,
                        selectedExerciseTodayState
                    )
                }

                // sleepAmountState comes first here, with the same keying as its neighbours. The
                // sleep handler is built whenever preferences.measurements is true, whichever
                // inputs MeasurementsBox ends up showing.
                val sleepAmountChangeCallback = remember(
                    sleepAmountState,
                    onTrackingEvent,
                    onTriggerSave,
                    dailyReflectionsValueState,
                    alcoholAmountState,
                    selectedBowelMovementState,
                    weightAmountState,
                    settings,
                    mealsOutAmountState,
                    selectedEnergyLevelState,
                    selectedHungerLevelState,
                    positivesTodayValueState,
                    selectedFeelingTodayState,
                    stepsAmountState,
                    waistAmountState,
                    selectedExerciseTodayState
                ) {
                    // SleepChanged takes no unit flag; only settings, the two callbacks and the
                    // holders are given to it.
                    SleepChanged(
                        onTrackingEvent,
                        sleepAmountState,
                        onTriggerSave,
                        settings,
                        dailyReflectionsValueState,
                        alcoholAmountState,
                        selectedBowelMovementState,
                        weightAmountState,
                        mealsOutAmountState,
                        selectedEnergyLevelState,
                        selectedHungerLevelState,
                        positivesTodayValueState,
                        selectedFeelingTodayState,
                        stepsAmountState,
                        waistAmountState,
                        selectedExerciseTodayState
                    )
                }

                // All the keys are holders, callbacks and settings, so an edit in any measurement
                // field leaves all four cached measurement handlers in place.
                val stepsAmountChangeCallback = remember(
                    stepsAmountState,
                    onTrackingEvent,
                    onTriggerSave,
                    dailyReflectionsValueState,
                    alcoholAmountState,
                    selectedBowelMovementState,
                    weightAmountState,
                    settings,
                    mealsOutAmountState,
                    selectedEnergyLevelState,
                    selectedHungerLevelState,
                    positivesTodayValueState,
                    selectedFeelingTodayState,
                    sleepAmountState,
                    waistAmountState,
                    selectedExerciseTodayState
                ) {
                    // StepsAmountLambda follows the same argument layout as the other builders:
                    // tracking callback, own holder, save callback, settings, then the twelve
                    // others.
                    StepsAmountLambda(
                        onTrackingEvent,
                        stepsAmountState,
                        onTriggerSave,
                        settings,
                        dailyReflectionsValueState,
                        alcoholAmountState,
                        selectedBowelMovementState,
                        weightAmountState,
                        mealsOutAmountState,
                        selectedEnergyLevelState,
                        selectedHungerLevelState,
                        positivesTodayValueState,
                        selectedFeelingTodayState,
                        sleepAmountState,
                        waistAmountState,
                        selectedExerciseTodayState
                    )
                }

                // Each field gets its value and its handler as a matched pair: waistValue comes
                // from waistAmountState, and onWaistValueChange from the waist handler. Crossing
                // two pairs would show one measurement while sending its edits to another's
                // handler.
                MeasurementsBox(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 16.dp),
                    preferences = preferences,
                    isImperialUnit = isImperialUnit,
                    waistValue = waistAmountState.value,
                    weightValue = weightAmountState.value,
                    sleepValue = sleepAmountState.value,
                    stepsValue = stepsAmountState.value,
                    onWaistValueChange = waistAmountChangeCallback,
                    onWeightValueChange = weightAmountChangeCallback,
                    onSleepValueChange = sleepAmountChangeCallback,
                    onStepsValueChange = stepsAmountChangeCallback
                )

                // When measurements are off, this divider is not drawn. Nothing then separates the
                // alcohol and meals-out questions from what follows, because those blocks draw no
                // divider of their own.
                DailyLogDivider(modifier = Modifier.padding(top = 22.dp))
            }

            // The energy block's holder is of type Level?, so LevelBox may be given null as
            // selected. Its closing divider is shared with the hunger block below.
            if (preferences.energyLevel) {
                // Choosing a level changes only the value of selectedEnergyLevelState, not the
                // holder, so the handler is kept across selections.
                val onEnergyLevelChange = remember(
                    selectedEnergyLevelState,
                    onTrackingEvent,
                    onTriggerSave,
                    dailyReflectionsValueState,
                    alcoholAmountState,
                    selectedBowelMovementState,
                    weightAmountState,
                    settings,
                    mealsOutAmountState,
                    selectedHungerLevelState,
                    positivesTodayValueState,
                    selectedFeelingTodayState,
                    sleepAmountState,
                    stepsAmountState,
                    waistAmountState,
                    selectedExerciseTodayState
                ) {
                    // EnergyLevelLambda also receives selectedHungerLevelState. Both level holders
                    // have type MutableState<Level?>, so swapping them in this argument list would
                    // still compile.
                    EnergyLevelLambda(
                        onTrackingEvent,
                        selectedEnergyLevelState,
                        onTriggerSave,
                        settings,
                        dailyReflectionsValueState,
                        alcoholAmountState,
                        selectedBowelMovementState,
                        weightAmountState,
                        mealsOutAmountState,
                        selectedHungerLevelState,
                        positivesTodayValueState,
                        selectedFeelingTodayState,
                        sleepAmountState,
                        stepsAmountState,
                        waistAmountState,
                        selectedExerciseTodayState
                    )
                }

                // levels supplies the option list energyLevels, and selected passes the current
                // value rather than the holder. LevelBox sees a new selection because this scope
                // reads the value and recomposes when it changes.
                LevelBox(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp),
                    title = stringResource(R.string.energy_level_label),
                    levels = energyLevels,
                    onValueChange = onEnergyLevelChange,
                    selected = selectedEnergyLevelState.value
                )
            }

            // The hunger block mirrors the energy block, with hungerLevels as its options and the
            // same 16 dp spacing.
            if (preferences.hungerLevel) {
                // selectedHungerLevelState leads, and selectedEnergyLevelState stays in the list,
                // so a new energy holder from the caller also rebuilds the hunger handler.
                val onHungerLevelChange = remember(
                    selectedHungerLevelState,
                    onTrackingEvent,
                    onTriggerSave,
                    dailyReflectionsValueState,
                    alcoholAmountState,
                    selectedBowelMovementState,
                    weightAmountState,
                    settings,
                    mealsOutAmountState,
                    selectedEnergyLevelState,
                    positivesTodayValueState,
                    selectedFeelingTodayState,
                    sleepAmountState,
                    stepsAmountState,
                    waistAmountState,
                    selectedExerciseTodayState
                ) {
                    // HungerLevelLambda gets its own holder second and the energy holder in a
                    // later slot. Keep the two MutableState<Level?> positions apart.
                    HungerLevelLambda(
                        onTrackingEvent,
                        selectedHungerLevelState,
                        onTriggerSave,
                        settings,
                        dailyReflectionsValueState,
                        alcoholAmountState,
                        selectedBowelMovementState,
                        weightAmountState,
                        mealsOutAmountState,
                        selectedEnergyLevelState,
                        positivesTodayValueState,
                        selectedFeelingTodayState,
                        sleepAmountState,
                        stepsAmountState,
                        waistAmountState,
                        selectedExerciseTodayState
                    )
                }

                // Only the title and levels differ from the energy LevelBox; the padding and the
                // wiring match.
                LevelBox(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp),
                    title = stringResource(R.string.hunger_level_label),
                    levels = hungerLevels,
                    onValueChange = onHungerLevelChange,
                    selected = selectedHungerLevelState.value
                )
            }

            // One divider follows both level blocks. Exactly one is drawn when energy alone,
            // hunger alone or both are on, and none when both are off.
            if (preferences.energyLevel || preferences.hungerLevel) {
                // This divider uses the same 22 dp top gap as the one after measurements.
                DailyLogDivider(modifier = Modifier.padding(top = 22.dp))
            }

            // The bowel block is a RadioQuestion over bowelMovementOptions with a nullable
            // BinaryOptionNullable selection, closed by a divider.
            if (preferences.bowelMovement) {
                // selectedBowelMovementState comes first and does not appear again. The other
                // twelve holders, both callbacks and settings follow, making 16 keys in all.
                val onBowelMovementSelect = remember(
                    selectedBowelMovementState,
                    onTrackingEvent,
                    onTriggerSave,
                    dailyReflectionsValueState,
                    alcoholAmountState,
                    weightAmountState,
                    settings,
                    mealsOutAmountState,
                    selectedEnergyLevelState,
                    selectedHungerLevelState,
                    positivesTodayValueState,
                    selectedFeelingTodayState,
                    sleepAmountState,
                    stepsAmountState,
                    waistAmountState,
                    selectedExerciseTodayState
                ) {
                    // The blank line before the closing brace does not change what the remember
                    // lambda returns; its result is still this last expression.
                    BowelMovementLambda(
                        onTrackingEvent,
                        selectedBowelMovementState,
                        onTriggerSave,
                        settings,
                        dailyReflectionsValueState,
                        alcoholAmountState,
                        weightAmountState,
                        mealsOutAmountState,
                        selectedEnergyLevelState,
                        selectedHungerLevelState,
                        positivesTodayValueState,
                        selectedFeelingTodayState,
                        sleepAmountState,
                        stepsAmountState,
                        waistAmountState,
                        selectedExerciseTodayState
                    )

                }
                // Only horizontal padding is set here, unlike the top gaps given to the level
                // boxes.
                RadioQuestion(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    title = stringResource(R.string.bowel_movement_label),
                    options = bowelMovementOptions,
                    onOptionSelected = onBowelMovementSelect,
                    selectedOption = selectedBowelMovementState.value
                )

                // From here on, DailyLogDivider is called without the 22 dp top gap used after
                // measurements and levels.
                DailyLogDivider()
            }

            // The exercise block shows the answer question and, when the answer is Yes, the day's
            // workouts and an add button, followed by a divider. ExerciseSelected is the only
            // builder that also receives info and onNewWorkoutClick. Its result is the only
            // question handler in this method that is not wrapped in remember.
            if (preferences.exercise) {
                // Not remembered: a new callback is created on every recomposition.
                val onExerciseTodaySelect = ExerciseSelected(
                    onTrackingEvent,
                    info,
                    onNewWorkoutClick,
                    selectedExerciseTodayState,
                    onTriggerSave,
                    settings,
                    dailyReflectionsValueState,
                    alcoholAmountState,
                    selectedBowelMovementState,
                    weightAmountState,
                    mealsOutAmountState,
                    selectedEnergyLevelState,
                    selectedHungerLevelState,
                    positivesTodayValueState,
                    selectedFeelingTodayState,
                    sleepAmountState,
                    stepsAmountState,
                    waistAmountState
                )

                // The selection is read from the holder during composition, so a change to Yes
                // recomposes this method and brings in the workout list and button below.
                RadioQuestion(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    title = stringResource(R.string.exercise_today_label),
                    options = exerciseTodayOptions,
                    onOptionSelected = onExerciseTodaySelect,
                    selectedOption = selectedExerciseTodayState.value
                )

                // The is check matches only BinaryOptionNullable.Yes. A null or any other option
                // hides both the workout list and the add-workout button.
                if (selectedExerciseTodayState.value is BinaryOptionNullable.Yes) {
                    // info.workouts is nullable. When it is null, no WorkoutSection is drawn, but
                    // the add-workout button below still appears, as it does for an empty list.
                    info.workouts?.let {
                        // One WorkoutSection is drawn per workout, in list order, each with 8 dp
                        // below it.
                        it.forEach { workout ->

                            val onWorkoutClicked = remember(onWorkoutClick, workout) {
                                // This remember sits inside the loop and is keyed on
                                // onWorkoutClick and the workout. If a different workout lands at
                                // the same index, that item's handler is rebuilt instead of
                                // reusing one built for the old workout.
                                WorkoutClick(onWorkoutClick, workout)
                            }

                            // onClick receives the handler remembered for this workout alone.
                            WorkoutSection(
                                modifier = Modifier.padding(bottom = 8.dp),
                                workout = workout,
                                onClick = onWorkoutClicked
                            )
                        }
                    }

                    // onNewWorkoutClick is used directly as onClick, with no wrapper.
                    // defaultMinSize comes before the paddings, so its 26 dp minimum counts the 8
                    // dp bottom and the 16 dp side padding too. The 45 dp corners exceed half of
                    // such a small height, and RoundedCornerShape clamps them to that half, which
                    // gives fully rounded ends.
                    Button(
                        onClick = onNewWorkoutClick,
                        colors = ButtonDefaults.outlinedButtonColors(
                            backgroundColor = MaterialTheme.colors.primary,
                            contentColor = MaterialTheme.colors.onPrimary
                        ),
                        shape = RoundedCornerShape(45.dp),
                        contentPadding = PaddingValues(
                            horizontal = 12.dp,
                            vertical = 4.dp
                        ),
                        modifier = Modifier
                            .defaultMinSize(minHeight = 26.dp)
                            .align(alignment = Alignment.CenterHorizontally)
                            .padding(bottom = 8.dp)
                            .padding(horizontal = 16.dp),
                        content = { Text(text = stringResource(R.string.add_workout)) }
                    )
                }

                // This divider closes the exercise block whether or not the workout area was
                // shown.
                DailyLogDivider()
            }

            // The mood block uses RadioQuestionVertical over feelingTodayOptions, with a
            // SelectOption? selection, instead of the RadioQuestion used for bowel and exercise.
            if (preferences.mood) {
                // selectedExerciseTodayState is among the keys, and this handler, unlike the
                // exercise one, is rebuilt only when a key changes.
                val onFeelingTodaySelect = remember(
                    selectedFeelingTodayState,
                    onTrackingEvent,
                    onTriggerSave,
                    dailyReflectionsValueState,
                    alcoholAmountState,
                    selectedBowelMovementState,
                    weightAmountState,
                    settings,
                    mealsOutAmountState,
                    selectedEnergyLevelState,
                    selectedHungerLevelState,
                    positivesTodayValueState,
                    sleepAmountState,
                    stepsAmountState,
                    waistAmountState,
                    selectedExerciseTodayState
                ) {
                    // FeelingTodaySelected takes the thirteen holders, with the feeling one in
                    // second position, matching the layout of the other builders.
                    FeelingTodaySelected(
                        onTrackingEvent,
                        selectedFeelingTodayState,
                        onTriggerSave,
                        settings,
                        dailyReflectionsValueState,
                        alcoholAmountState,
                        selectedBowelMovementState,
                        weightAmountState,
                        mealsOutAmountState,
                        selectedEnergyLevelState,
                        selectedHungerLevelState,
                        positivesTodayValueState,
                        sleepAmountState,
                        stepsAmountState,
                        waistAmountState,
                        selectedExerciseTodayState
                    )
                }

                // A new pick appears once the holder's value changes and this scope recomposes.
                RadioQuestionVertical(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    title = stringResource(R.string.feeling_today_label),
                    options = feelingTodayOptions,
                    onOptionSelected = onFeelingTodaySelect,
                    selectedOption = selectedFeelingTodayState.value
                )

                DailyLogDivider()
            }

            // The positives block is a free-text TextQuestion with title and hint strings. A
            // single padding call gives it 16 dp on the sides and 20 dp above and below.
            if (preferences.positivesToday) {
                // Text edits change the holder's value, not the holder, so this handler stays
                // cached while the user types.
                val onPositivesTodayValueChange = remember(
                    positivesTodayValueState,
                    onTrackingEvent,
                    onTriggerSave,
                    dailyReflectionsValueState,
                    alcoholAmountState,
                    selectedBowelMovementState,
                    weightAmountState,
                    settings,
                    mealsOutAmountState,
                    selectedEnergyLevelState,
                    selectedHungerLevelState,
                    selectedFeelingTodayState,
                    sleepAmountState,
                    stepsAmountState,
                    waistAmountState,
                    selectedExerciseTodayState
                ) {
                    // PositivesChanged receives dailyReflectionsValueState in the slot after
                    // settings. Both are MutableState<String> free-text holders, so their
                    // positions must not be swapped.
                    PositivesChanged(
                        onTrackingEvent,
                        positivesTodayValueState,
                        onTriggerSave,
                        settings,
                        dailyReflectionsValueState,
                        alcoholAmountState,
                        selectedBowelMovementState,
                        weightAmountState,
                        mealsOutAmountState,
                        selectedEnergyLevelState,
                        selectedHungerLevelState,
                        selectedFeelingTodayState,
                        sleepAmountState,
                        stepsAmountState,
                        waistAmountState,
                        selectedExerciseTodayState
                    )
                }

                // value is the whole stored String, and every edit goes to the handler passed as
                // onValueChange.
                TextQuestion(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 20.dp),
                    title = stringResource(R.string.positives_today_label),
                    hint = stringResource(R.string.positives_today_hint),
                    value = positivesTodayValueState.value,
                    onValueChange = onPositivesTodayValueChange
                )

                // This divider follows positives; the reflections block after it is last and draws
                // none.
                DailyLogDivider()
            }

            // Daily reflections is the last block, so the column's imePadding adds space below it
            // equal to the keyboard inset while the keyboard is shown.
            if (preferences.dailyReflections) {
                // dailyReflectionsValueState leads, and the other twelve holders follow in a
                // different order from the builder call below. That is harmless, because key order
                // only has to stay the same from one composition to the next.
                val onDailyReflectionsValueChange = remember(
                    dailyReflectionsValueState,
                    onTrackingEvent,
                    onTriggerSave,
                    alcoholAmountState,
                    selectedBowelMovementState,
                    weightAmountState,
                    settings,
                    mealsOutAmountState,
                    selectedEnergyLevelState,
                    selectedHungerLevelState,
                    positivesTodayValueState,
                    selectedFeelingTodayState,
                    sleepAmountState,
                    stepsAmountState,
                    waistAmountState,
                    selectedExerciseTodayState
                ) {
                    // Here settings comes right before alcoholAmountState, because the reflections
                    // holder moved to second place and left its usual slot after settings.
                    DailyReflectionsChanged(
                        onTrackingEvent,
                        dailyReflectionsValueState,
                        onTriggerSave,
                        settings,
                        alcoholAmountState,
                        selectedBowelMovementState,
                        weightAmountState,
                        mealsOutAmountState,
                        selectedEnergyLevelState,
                        selectedHungerLevelState,
                        positivesTodayValueState,
                        selectedFeelingTodayState,
                        sleepAmountState,
                        stepsAmountState,
                        waistAmountState,
                        selectedExerciseTodayState
                    )
                }

                // The field has 20 dp on top, 16 dp on the sides and no bottom padding, so the
                // column ends right after it.
                TextQuestion(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 20.dp),
                    title = stringResource(R.string.daily_reflections_label),
                    hint = stringResource(R.string.daily_reflections_hint),
                    value = dailyReflectionsValueState.value,
                    onValueChange = onDailyReflectionsValueChange
                )
            }
        }
    }
}
