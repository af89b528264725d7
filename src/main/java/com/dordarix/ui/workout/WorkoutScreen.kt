/*
 * Shows a screen for creating or editing one workout log entry, driven by two state flows from a
 * view model. The first overload collects the UI state and the save state. It passes them to the
 * second, stateless overload together with callbacks that call the view model and hand it a lambda
 * that runs onBackAction. The stateless overload shows nothing, an error dialog or the edit form,
 * depending on the UI state. It keeps the edited fields in saveable local state seeded from the
 * loaded workout, and when Save or Update is pressed it builds a copy of the workout from those
 * fields. The save state is only handled in the Success branch, composed after the form layout.
 */
package com.dordarix.ui.workout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarix.R
import com.dordarix.data.model.local.ExerciseType
import com.dordarix.data.model.local.SelectOption
import com.dordarix.data.model.local.WorkoutData
import com.dordarix.data.model.local.exerciseCompletedOptions
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.uicomponents.AppButton
import com.dordarix.ui.uicomponents.AppTopBar
import com.dordarix.ui.uicomponents.ErrorDialog
import com.dordarix.ui.uicomponents.LoadingIndicator

/**
 * Entry point wired to the view model. Delete, update and create each pass a completion lambda
 * that invokes onBackAction, so the screen goes back only when the view model runs that lambda.
 */
@Composable
fun WorkoutScreen(
    viewModel: WorkoutViewModel,
    onBackAction: (() -> Unit)? = null
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. The
    // delegated vals read the latest collected value on each recomposition.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val saveState by viewModel.saveState.collectAsStateWithLifecycle()

    // The named arguments select the stateless overload, and the lambdas turn the view model calls
    // into plain callbacks, so that overload can run without a view model.
    WorkoutScreen(
        state = uiState,
        saveState = saveState,
        onDeleteClick = { id -> viewModel.deleteWorkout(id) { onBackAction?.invoke() } },
        onUpdateClick = { data -> viewModel.updateWorkout(data) { onBackAction?.invoke() } },
        onSaveClick = { data -> viewModel.createWorkout(data) { onBackAction?.invoke() } },
        onBackAction = onBackAction,
        onSaveStateShown = { viewModel.saveStateShown() },
        onErrorShown = { viewModel.errorShown() }
    )
}

/**
 * Holds only local edit state and reports every action through callbacks, each of which defaults
 * to a no-op.
 */
@Composable
fun WorkoutScreen(
    state: WorkoutUiState,
    saveState: SaveState,
    onDeleteClick: (Long) -> Unit = {},
    onUpdateClick: (WorkoutData) -> Unit = {},
    onSaveClick: (WorkoutData) -> Unit = {},
    onBackAction: (() -> Unit)? = null,
    onSaveStateShown: () -> Unit = {},
    onErrorShown: () -> Unit = {}
) {
    // Only the Success branch draws the form and reacts to saveState. In None and Error the save
    // state is not looked at.
    when (state) {
        is WorkoutUiState.None -> {
            // No data to display
        }
        
        is WorkoutUiState.Error -> {
            // If the throwable is null, nothing is drawn, so an Error state without a throwable
            // leaves the screen empty.
            state.throwable?.let {
                ErrorDialog(throwable = it, onDismiss = onErrorShown)
            }
        }
        
        is WorkoutUiState.Success -> {
            val workoutData = state.data
            // Each field is keyed on workoutData, so a different workout resets the edit buffers,
            // while recreation for the same workout keeps the user's edits. A null duration starts
            // as "0", which keeps saving disabled until a positive number is entered.
            var exerciseLengthAmount by rememberSaveable(workoutData) {
                mutableStateOf(workoutData.exerciseDuration ?: "0")
            }
            var selectedExerciseCompleted by rememberSaveable(workoutData) {
                // The result of ExerciseType.fromId is held as a nullable option. A null selection
                // keeps isSaveEnabled false.
                mutableStateOf<SelectOption?>(ExerciseType.fromId(workoutData.exerciseTypeId))
            }
            var exerciseAdditionalInfoValue by rememberSaveable(workoutData) {
                mutableStateOf(workoutData.exerciseAdditionalInfo ?: "")
            }
            var exerciseIntensityValue by rememberSaveable(workoutData) {
                // A null intensity starts as an empty string, so saving writes "" instead of null
                // unless the intensity callback changes it.
                mutableStateOf<String?>(workoutData.exerciseIntensity ?: "")
            }
            // Keyed on workoutData, so it is reset whenever a different workout arrives. Any field
            // change sets it.
            var isEdited by rememberSaveable(workoutData) { mutableStateOf(false) }
            // A null id means the workout has not been stored yet. This flag chooses between the
            // single Save button and the Delete/Update pair.
            val isWorkoutNew = workoutData.id == null
            // derivedStateOf reads the snapshot-backed vars, so it recomputes when the selection
            // or the length changes even though remember is keyed only on workoutData. The
            // isNotEmpty check runs first, so "" never reaches toLong. Example: a selected type
            // with "15" gives true, and "0" or "" gives false.
            val isSaveEnabled by remember(workoutData) {
                derivedStateOf {
                    selectedExerciseCompleted != null && exerciseLengthAmount.isNotEmpty() && exerciseLengthAmount.toLong() > 0L
                }
            }

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
            ) {

                // Three references: the top bar goes at the top, the scrolling form below it and
                // the buttons at the bottom.
                val (topBar, scrollContent, bottomButtons) = createRefs()

                AppTopBar(
                    modifier = Modifier.constrainAs(topBar) {
                        top.linkTo(parent.top)
                    },
                    title = stringResource(R.string.workout_log),
                    onBackAction = onBackAction
                )

                // Scrollable content
                Column(
                    modifier = Modifier
                        .constrainAs(scrollContent) {
                            // Only the top edge is linked, so the column sizes to its content
                            // starting under the bar.
                            top.linkTo(topBar.bottom)
                        }
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Every change callback sets isEdited before storing the new value. The
                    // enabled check on the Update button depends on that flag.
                    ExerciseSection(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp),
                        options = exerciseCompletedOptions,
                        selectedOption = selectedExerciseCompleted,
                        lengthValue = exerciseLengthAmount,
                        selectedIntensityValue = exerciseIntensityValue,
                        additionalInfoValue = exerciseAdditionalInfoValue,
                        onOptionSelected = {
                            isEdited = true
                            selectedExerciseCompleted = it
                        },
                        onLengthValueChanged = {
                            isEdited = true
                            exerciseLengthAmount = it
                        },
                        onIntensityValueChanged = {
                            isEdited = true
                            exerciseIntensityValue = it
                        },
                        onAdditionalValueChanged = {
                            isEdited = true
                            exerciseAdditionalInfoValue = it
                        }
                    )
                }

                // Bottom buttons
                if (isWorkoutNew) {
                    // The field values are read when the button is clicked. All other fields,
                    // including the null id, come from workoutData, so the callback receives a
                    // workout that has no id.
                    val onSaveWorkoutClick = {
                        onSaveClick(
                            workoutData.copy(
                                exerciseTypeId = selectedExerciseCompleted?.id,
                                exerciseDuration = exerciseLengthAmount,
                                exerciseIntensity = exerciseIntensityValue,
                                exerciseAdditionalInfo = exerciseAdditionalInfoValue
                            )
                        )
                    }
                    // Unlike Update, this button does not check isEdited. Valid input alone
                    // enables it.
                    AppButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .constrainAs(bottomButtons) {
                                // Pinned to the bottom of the parent, while the top bar is linked
                                // to the parent top and the scroll content sits below it.
                                bottom.linkTo(parent.bottom)
                            },
                        enabled = isSaveEnabled,
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = MaterialTheme.colors.onPrimary,
                        disabledBackgroundColor = SuApplicationTheme.colors.gray1,
                        disabledContentColor = SuApplicationTheme.colors.gray5,
                        text = stringResource(R.string.save),
                        onClick = onSaveWorkoutClick
                    )
                } else {
                    // Both buttons use weight 0.5f, so they split the row width evenly. The 4.dp
                    // padding on their inner sides leaves an 8.dp gap between them.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .constrainAs(bottomButtons) {
                                bottom.linkTo(parent.bottom)
                            },
                        verticalAlignment = Alignment.Top
                    ) {

                        // In this branch the id was non-null when isWorkoutNew was computed. The
                        // let passes that id to onDeleteClick and does nothing if it is null.
                        val onDeleteWorkoutClick: () -> Unit = {
                            workoutData.id?.let { onDeleteClick(it) }
                        }
                        // Delete is always enabled. Update needs at least one edit and valid input.
                        AppButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(0.5f)
                                .padding(end = 4.dp)
                                .align(Alignment.CenterVertically),
                            backgroundColor = SuApplicationTheme.elementColors.workoutBtnBackground,
                            contentColor = SuApplicationTheme.colors.errorTheme,
                            onClick = onDeleteWorkoutClick,
                            text = stringResource(R.string.delete_workout)
                        )
                        // This runs only while isEdited and isSaveEnabled are both true, so a
                        // type is selected and the duration is positive.
                        val onUpdateWorkoutClick = {
                            onUpdateClick(
                                workoutData.copy(
                                    exerciseTypeId = selectedExerciseCompleted?.id,
                                    exerciseDuration = exerciseLengthAmount,
                                    exerciseIntensity = exerciseIntensityValue,
                                    exerciseAdditionalInfo = exerciseAdditionalInfoValue
                                )
                            )
                        }
                        // Example: when a saved workout is opened, isEdited is false, so Update
                        // stays disabled until any field callback fires. It stays enabled after
                        // that even if the value is changed back to the original.
                        AppButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(0.5f)
                                .padding(start = 4.dp)
                                .align(Alignment.CenterVertically),
                            enabled = isEdited && isSaveEnabled,
                            backgroundColor = MaterialTheme.colors.primary,
                            contentColor = MaterialTheme.colors.onPrimary,
                            disabledBackgroundColor = SuApplicationTheme.colors.gray1,
                            disabledContentColor = SuApplicationTheme.colors.gray5,
                            text = stringResource(R.string.update_workout),
                            onClick = onUpdateWorkoutClick
                        )
                    }
                }
            }
            
            // Handle save state
            when (saveState) {
                is SaveState.Saving -> {
                    // Shown while saveState is Saving. The form layout above is still composed.
                    LoadingIndicator()
                }
                
                is SaveState.Failed -> {
                    // Dismissing the dialog calls onSaveStateShown, which the view-model overload
                    // routes to viewModel.saveStateShown. A null throwable shows no dialog.
                    saveState.throwable?.let {
                        ErrorDialog(it, onSaveStateShown)
                    }
                }
                
                else -> {
                    // No save state to handle
                }
            }
        }
    }
}
