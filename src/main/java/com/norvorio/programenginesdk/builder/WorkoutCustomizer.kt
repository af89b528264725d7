/*
 * Shows a Compose screen where the user picks workout settings and returns them as a
 * WorkoutSettings object, either to create a new workout or to edit an existing one. The public
 * composable gets a Hilt view model and loads the builder config whenever the incoming settings
 * change. It collects the UI state and config and hands them to a private composable. The private
 * composable keeps one state holder per field, fills them from the option callbacks and builds the
 * settings object when Done is pressed. Pressing Done sets isPerformingRequest to true, which
 * disables the button, and an Error UI state sets it back to false.
 */
package com.norvorio.programenginesdk.builder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvorio.programenginesdk.R
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.SmartBuilderConfig
import com.norvorio.programenginesdk.data.model.remote.TaskWorkoutResponse
import com.norvorio.programenginesdk.theme.SdkTheme
import com.norvorio.programenginesdk.theme.getSdkStrings
import com.norvorio.programenginesdk.theme.getString
import kotlin.math.roundToInt

/**
 * The create callback runs when no settings are passed or when isCreatingTask is true. The layout
 * only uses the creation order when workoutSettings is null. So settings with isCreatingTask true
 * get the edit layout, with duration below the options, but still go to onCreateWorkout.
 */
@Composable
fun WorkoutCustomizer(
    modifier: Modifier = Modifier,
    workoutSettings: TaskWorkoutResponse.WorkoutSettings? = null,
    // Called with the new settings when a workout is created
    onCreateWorkout: ((TaskWorkoutResponse.WorkoutSettings) -> Unit)? = null,
    // Called with the updated settings when an existing workout is edited
    onEditWorkout: ((TaskWorkoutResponse.WorkoutSettings) -> Unit)? = null,
    isPlayingAnimation: MutableState<Boolean>,
    isPerformingRequest: MutableState<Boolean> = remember { mutableStateOf(false) }
) {
    val model = hiltViewModel<WorkoutCustomizerViewModel>()
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val builderConfig = model.smartBuilderConfig.collectAsStateWithLifecycle()

    // Restarts on the first composition and again each time workoutSettings changes, so the config
    // always matches the settings being shown.
    LaunchedEffect(workoutSettings) {
        model.loadBuilderConfig(workoutSettings)
    }

    WorkoutCustomizer(
        modifier = modifier,
        uiState = uiState.value,
        config = builderConfig.value,
        onDoneEdit = { newWorkoutSettings ->
            if (workoutSettings == null || workoutSettings.isCreatingTask == true) {
                // Full workout creation mode
                isPlayingAnimation.value = true
                // isPlayingAnimation is set before the callback, so the caller sees the flag
                // already raised when it receives the new settings.
                onCreateWorkout?.invoke(newWorkoutSettings)
                model.resetState()
            } else {
                // Only the eight fields the builder controls are replaced, and every other field
                // of the original settings is kept through copy.
                onEditWorkout?.invoke(
                    workoutSettings.copy(
                        bodypartFocus = newWorkoutSettings.bodypartFocus,
                        durationSeconds = newWorkoutSettings.durationSeconds,
                        equipment = newWorkoutSettings.equipment,
                        selectedEquipment = newWorkoutSettings.selectedEquipment,
                        programIdent = newWorkoutSettings.programIdent,
                        streamId = newWorkoutSettings.streamId,
                        workoutType = newWorkoutSettings.workoutType,
                        intensityMod = newWorkoutSettings.intensityMod
                    )
                )
                // Both branches reset the view model after their callback, so the next use of the
                // screen starts from a fresh state.
                model.resetState()
            }
        },
        isCreating = workoutSettings == null,
        isPerformingRequest = isPerformingRequest
    )
}

@Composable
private fun WorkoutCustomizer(
    modifier: Modifier = Modifier,
    uiState: WorkoutCustomizerUiState,
    config: SmartBuilderConfig?,
    onDoneEdit: ((TaskWorkoutResponse.WorkoutSettings) -> Unit)? = null,
    isCreating: Boolean,
    isPerformingRequest: MutableState<Boolean> = mutableStateOf(false)
) {
    val actionButtonEnabled = remember { mutableStateOf(config != null) }

    // Nothing is drawn until the config arrives, but the error handling at the end of this
    // function still runs while config is null.
    if(config != null) {
        actionButtonEnabled.value = isPerformingRequest.value.not()
        // These holders have no remember keys, so they survive recomposition and are not reset
        // when a new config arrives. They start empty or zero until BuilderOptionsScreen reports a
        // key.
        val workoutType = remember { mutableStateOf<String>(value = "") }
        val streamId = remember { mutableIntStateOf(value = 0) }
        val equipment = remember { mutableStateOf<String>(value = "") }
        val selectedEquipment = remember { mutableStateOf<String>(value = "") }
        val programIdent = remember { mutableStateOf<String>(value = "") }
        val bodyFocus = remember { mutableStateOf<String>(value = "") }
        // The config value is divided by 60 to match the minute scale of the slider; for example,
        // 1800 becomes 30f.
        val durationSelected = remember { mutableFloatStateOf(value = config.duration.selected / 60f) }
        // Index 1 is the middle of the three intensity options and maps to "same" when Done is
        // pressed.
        val intensitySelected = remember { mutableIntStateOf(value = 1) }

        // The slider moves in 5-minute steps, and the same step snaps the value again when it is
        // turned into seconds.
        val stepDuration = 5f

        // The range is in minutes, so the shortest duration that can be sent is 300 seconds and
        // the longest is 3600.
        val durationRange = 5f..60f

        SdkTheme {
            Column(
                modifier = modifier
                    .padding(horizontal = 18.dp, vertical = 0.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // A weight with fill set to false lets the scrolling options take only the height
                // they need. SpaceBetween then keeps the Done button at the bottom.
                Row(
                    modifier = Modifier.weight(1f, fill = false),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentSize(Alignment.TopStart)
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {

                        Spacer(modifier = Modifier.size(24.dp))

                        if (isCreating) {
                            BuilderSection(
                                sectionTitle = config.duration.label,
                                selected = durationSelected,
                                valueRange = durationRange,
                                step = stepDuration
                            )
                        }

                        // Each reported key is copied into its holder, and a null value becomes an
                        // empty string, or 0 for stream_id. Keys not listed here are ignored.
                        BuilderOptionsScreen(
                            builderItems = config.builderItems,
                            onKeySelected = {
                                    key, value ->
                                when (key) {
                                    "workout_type" -> {
                                        workoutType.value = value ?: ""
                                    }

                                    "stream_id" -> {
                                        streamId.intValue = value?.toInt() ?: 0
                                    }

                                    "equipment_options" -> {
                                        equipment.value = value ?: ""
                                    }

                                    "selected_equipment" -> {
                                        selectedEquipment.value = value ?: ""
                                    }

                                    "program_options" -> {
                                        programIdent.value = value ?: ""
                                    }

                                    "bodypart_focus" -> {
                                        bodyFocus.value = value ?: ""
                                    }

                                }

                            }
                        )

                        if (isCreating.not()) {
                            BuilderSection(
                                sectionTitle = config.duration.label,
                                selected = durationSelected,
                                valueRange = durationRange,
                                step = stepDuration
                            )
                        }

                        // Labels come from the config options matched by value, and a fixed
                        // English word is used when no option matches. The list order easier,
                        // same, harder matches the indices 0, 1 and 2 that the Done handler maps.
                        val slowerText = config.intensity.options.find { it.value == "easier" }?.label ?: "Easier"
                        val sameText = config.intensity.options.find { it.value == "same" }?.label ?: "Same"
                        val fasterText = config.intensity.options.find { it.value == "harder" }?.label ?: "Harder"

                        val intensity = listOf(
                            Pair(slowerText, R.drawable.intensity_slow),
                            Pair(sameText, R.drawable.intensity_medium),
                            Pair(fasterText, R.drawable.intensity_fast)
                        )

                        // Intensity is hidden for flexibility workouts, and a spacer fills its
                        // place. intensitySelected keeps its last value and is still sent.
                        if (workoutType.value != "flexibility") {
                            BuilderSection(
                                sectionTitle = config.intensity.label,
                                selected = intensitySelected,
                                data = intensity,
                                columns = 3
                            )
                        } else {
                            Spacer(modifier = Modifier.size(24.dp))
                        }

                        Spacer(modifier = Modifier.size(48.dp))
                    }
                }

                // Used as the accessibility label of the click action on the button, so it differs
                // between creating and editing.
                val contentDescription = if (isCreating)
                    getString(getSdkStrings(), LocalizationKey.AdaCreateWorkoutPreview)
                else
                    getString(getSdkStrings(), LocalizationKey.AdaGenerateWorkoutUpdates)

                // The duration is snapped before it is sent. For example, 27.4 minutes divided by
                // 5 gives 5.48, which rounds to 5; times 5 gives 25 minutes, and times 60 gives
                // 1500 seconds. For cardio, bodypartFocus and equipment become null and only
                // selectedEquipment is sent. For any other type, the reverse is true.
                Button(
                    onClick = {
                        isPerformingRequest.value = true

                        val params = TaskWorkoutResponse.WorkoutSettings(
                            bodypartFocus = if (workoutType.value != "cardio") bodyFocus.value else null,
                            // Selected minutes snapped to the step, converted to seconds
                            durationSeconds = ( durationSelected.floatValue / stepDuration).roundToInt() * stepDuration.roundToInt() * 60,
                            equipment = if (workoutType.value != "cardio") equipment.value else null,
                            selectedEquipment = if (workoutType.value == "cardio") selectedEquipment.value else null,
                            programIdent = programIdent.value,
                            streamId = streamId.intValue,
                            workoutType = workoutType.value,
                            intensityMod = when (intensitySelected.intValue) {
                                // Any index other than 0 or 2, including the default 1, gives
                                // "same".
                                0 -> "easier"
                                2 -> "harder"
                                else -> "same"
                            }
                        )

                        onDoneEdit?.invoke(params)
                    },
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .fillMaxWidth()
                        .semantics {
                            // A null action only sets the spoken label; the click itself is still
                            // handled by onClick.
                            onClick(label = contentDescription,action = null)
                        },
                    enabled = actionButtonEnabled.value,

                    ) {
                    // This text is fixed and not loaded from the SDK strings used for the content
                    // description.
                    Text(text = "Done")
                }
            }
        }
    }

    if(uiState != WorkoutCustomizerUiState.Init) {
        when(uiState) {
            is WorkoutCustomizerUiState.Error ->  isPerformingRequest.value = false
            else -> {}
        }
    }
}
