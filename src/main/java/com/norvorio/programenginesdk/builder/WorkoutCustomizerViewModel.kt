/*
 * Loads the smart builder configuration from the repository, marks options as selected in its
 * nested BuilderItem tree, and publishes the result through a StateFlow. A separate UI state flow
 * reports loading and failure. loadBuilderConfig collects the repository flow in viewModelScope.
 * On success, updateSettings changes the received config in place: it either picks the first
 * option at every level or follows the keys in the given workout settings. setSelectedFirstItem
 * and resetSelectedItem walk the option tree recursively.
 */
package com.norvorio.programenginesdk.builder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvorio.programenginesdk.data.model.local.BuilderItem
import com.norvorio.programenginesdk.data.model.local.SmartBuilderConfig
import com.norvorio.programenginesdk.data.model.remote.TaskWorkoutResponse
import com.norvorio.programenginesdk.data.repository.Response
import com.norvorio.programenginesdk.data.repository.SmartBuilderRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class WorkoutCustomizerViewModel @Inject internal constructor(
    private val builderRepository: SmartBuilderRepository
) : ViewModel() {

    /**
     * Goes back to Init while a load is in progress and becomes Error on failure. A successful
     * load only updates smartBuilderConfig, so this flow keeps whatever value it had.
     */
    private val _uiState = MutableStateFlow<WorkoutCustomizerUiState>(value = WorkoutCustomizerUiState.Init)
    val uiState: StateFlow<WorkoutCustomizerUiState> = _uiState.asStateFlow()

    fun resetState() {
        _uiState.value = WorkoutCustomizerUiState.Init
    }

    private val _smartBuilderConfig = MutableStateFlow<SmartBuilderConfig?>(null)
    val smartBuilderConfig: StateFlow<SmartBuilderConfig?> = _smartBuilderConfig.asStateFlow()

    /**
     * Keeps the running collection so that a new load cancels the previous one. Without this, an
     * older load could still overwrite the config after a newer one.
     */
    private var loadBuilderConfigJob: Job? = null

    /**
     * Passing null selects default options; passing settings preselects the options that match
     * them.
     */
    fun loadBuilderConfig(workoutSettings: TaskWorkoutResponse.WorkoutSettings? = null) {
        loadBuilderConfigJob?.cancel()
        loadBuilderConfigJob = viewModelScope.launch {
            builderRepository.getSmartBuilder()
                .onEach {
                    when (it) {
                        is Response.Loading -> {
                            // A Loading response whose isLoading is false leaves the UI state
                            // unchanged.
                            if (it.isLoading) {
                                _uiState.value = WorkoutCustomizerUiState.Init
                            }
                        }
                        is Response.Success -> {
                            val smartBuilderConfig = it.data
                            // The repository's config object is changed in place, and that same
                            // instance is then published.
                            val updatedSmartBuilderConfig = updateSettings(smartBuilderConfig, workoutSettings)
                            _smartBuilderConfig.value = updatedSmartBuilderConfig
                        }
                        is Response.Failure -> {
                            _uiState.value = WorkoutCustomizerUiState.Error(it.e)
                        }
                    }
                }.collect()
        }
    }

    /**
     * Returns the same instance it receives, with isSelected flags set throughout the tree.
     */
    private fun updateSettings(smartBuilderConfig: SmartBuilderConfig, workoutSettings: TaskWorkoutResponse.WorkoutSettings?): SmartBuilderConfig {
        if (workoutSettings == null) {
            // Without settings, the first option is chosen at every level under each top-level
            // item; the top-level items themselves are not marked.
            smartBuilderConfig.builderItems.forEach { setSelectedFirstItem(it) }
        } else {
            // Requires builderItems to be non-empty, because index 0 is accessed directly and an
            // empty list throws here.
            smartBuilderConfig.builderItems[0].isSelected = true

            // Clears the flags on every descendant of the first item, but not on that item itself,
            // so only keys matched below are selected afterwards.
            smartBuilderConfig.builderItems[0].optionList?.forEach { resetSelectedItem(it) }

            // Duration and intensity are overwritten only when the settings supply them; otherwise
            // the repository values stay.
            workoutSettings.durationSeconds?.let {
                smartBuilderConfig.duration.selected = it
            }

            workoutSettings.intensityMod?.let {
                smartBuilderConfig.intensity.key = it
            }

            // For strength and flexibility the tree runs workout type, body part, format,
            // equipment. For cardio it runs workout type, equipment, format. Any other type, or
            // null, selects nothing beyond the first item.
            when (workoutSettings.workoutType) {
                "strength" -> {
                    smartBuilderConfig.builderItems.forEach { builderItem ->
                        if (builderItem.optionListKey == "workout_type") {
                            builderItem.optionList?.forEach { workoutTypeItem ->
                                if (workoutTypeItem.key == "strength") {
                                    workoutTypeItem.isSelected = true
                                    workoutTypeItem.optionList?.forEach { bodyPartItem ->
                                        if (bodyPartItem.key == workoutSettings.bodypartFocus) {
                                            bodyPartItem.isSelected = true
                                            bodyPartItem.optionList?.forEach { formatItem ->
                                                if (formatItem.key == workoutSettings.programIdent) {
                                                    formatItem.isSelected = true
                                                    formatItem.optionList?.forEach { equipItem ->
                                                        if (workoutSettings.equipment.equals("all", true) || workoutSettings.equipment?.split("|")?.contains(equipItem.key) == true) {
                                                            equipItem.isSelected = true
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Workout types that do not match still get first-option
                                    // defaults inside their own subtrees, but they are not
                                    // selected themselves.
                                    setSelectedFirstItem(workoutTypeItem)
                                }
                            }
                        }
                    }
                }
                "flexibility" -> {
                    smartBuilderConfig.builderItems.forEach { builderItem ->
                        if (builderItem.optionListKey == "workout_type") {
                            builderItem.optionList?.forEach { workoutTypeItem ->
                                if (workoutTypeItem.key == "flexibility") {
                                    workoutTypeItem.isSelected = true
                                    workoutTypeItem.optionList?.forEach { bodyPartItem ->
                                        if (bodyPartItem.key == workoutSettings.bodypartFocus) {
                                            bodyPartItem.isSelected = true
                                            bodyPartItem.optionList?.forEach { formatItem ->
                                                if (formatItem.key == workoutSettings.programIdent) {
                                                    formatItem.isSelected = true
                                                    formatItem.optionList?.forEach { equipItem ->
                                                        if (workoutSettings.equipment?.split("|")?.contains(equipItem.key) == true) {
                                                            equipItem.isSelected = true
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    setSelectedFirstItem(workoutTypeItem)
                                }
                            }
                        }
                    }
                }
                "cardio" -> {
                    smartBuilderConfig.builderItems.forEach { builderItem ->
                        if (builderItem.optionListKey == "workout_type") {
                            builderItem.optionList?.forEach { workoutTypeItem ->
                                if (workoutTypeItem.key == "cardio") {
                                    workoutTypeItem.isSelected = true
                                    workoutTypeItem.optionList?.forEach { equipItem ->
                                        if (equipItem.key == workoutSettings.selectedEquipment) {
                                            equipItem.isSelected = true
                                            equipItem.optionList?.forEach { formatItem ->
                                                if (formatItem.key == workoutSettings.programIdent) {
                                                    formatItem.isSelected = true
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    setSelectedFirstItem(workoutTypeItem)
                                }
                            }
                        }
                    }
                }
            }
        }

        return smartBuilderConfig
    }

    /**
     * Selects the first child, then recurses into every child, not just the first. For children A
     * and B that each have options, A is marked selected, and the first option under A and the
     * first option under B are marked as well.
     */
    private fun setSelectedFirstItem(item: BuilderItem) {
        if (!item.optionList.isNullOrEmpty()) {
            // The non-null assertion is backed by the isNullOrEmpty check above it.
            item.optionList!![0].isSelected = true
            item.optionList?.forEach { setSelectedFirstItem(it) }
        }
    }

    /**
     * Clears this item and all of its descendants depth-first. Options beyond the first are reset
     * too.
     */
    private fun resetSelectedItem(item: BuilderItem) {
        item.isSelected = false
        item.optionList?.forEach { resetSelectedItem(it) }
    }

}
