/*
 * Loads a custom macro goal set passed in through saved navigation arguments and saves edits to
 * it. The set arrives as URL-safe Base64 text of a JSON-encoded MacroGoalSet and is decoded once,
 * when the first settings emission supplies the display unit. The screen watches two separate
 * flows: uiState for loading the set and saveState for saving it. A save sends an update request
 * when the set already has a positive id and a create request otherwise, and on success returns
 * the set's id as text to the caller's callback.
 */
package com.dordarix.ui.custommacros

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.remote.CustomMacrosCreateRequest
import com.dordarix.data.model.remote.CustomMacrosUpdateRequest
import com.dordarix.data.repository.DailyLogRepository
import com.dordarix.data.tracking.SegmentTracker
import java.util.Base64
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

@HiltViewModel
class CustomMacrosViewModel @Inject constructor(
    private val repo: DailyLogRepository,
    private val userManager: UserManager,
    private val segmentTracker: SegmentTracker,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow<CustomMacrosUiState>(CustomMacrosUiState.None)
    val uiState: StateFlow<CustomMacrosUiState> = _uiState

    private val _saveState = MutableStateFlow<SaveState>(SaveState.None)
    val saveState: StateFlow<SaveState> = _saveState

    /**
     * Runs once per ViewModel: the argument is read only after settings arrive, so Success always
     * carries the current unit.
     */
    init {
        viewModelScope.launch {
            userManager.settingsFlow.collect { settings ->
                val encodedMacroSet =
                    savedStateHandle.get<String>("encodedJsonCustomMacro")
                // Without the argument there is nothing to edit, so the screen gets an Error
                // instead of an empty form.
                if (encodedMacroSet != null) {
                    // Reverses the caller's encoding: Base64 bytes are read as UTF-8 JSON and then
                    // parsed into MacroGoalSet.
                    val macroString =
                        String(Base64.getUrlDecoder().decode(encodedMacroSet), Charsets.UTF_8)
                    val macroSet =
                        Json.decodeFromString<MacroGoalSet>(string = macroString)
                    _uiState.value =
                        CustomMacrosUiState.Success(
                            data = macroSet,
                            unit = settings.unit
                        )
                } else {
                    _uiState.value = CustomMacrosUiState.Error(Exception("Something went wrong"))
                }

                // Only the first settings emission is needed
                cancel()
            }
        }
    }


    /**
     * Marks the error as handled by clearing its throwable; this replaces whatever state was
     * current, Success included.
     */
    fun errorShown() {
        _uiState.update { CustomMacrosUiState.Error(throwable = null) }
    }

    fun saveStateShown() {
        _saveState.update { SaveState.None }
    }

    /**
     * The analytics event is sent as the save starts, before the request's result is known.
     */
    fun saveCustomMacro(data: MacroGoalSet, onSuccess: (String) -> Unit) {
        viewModelScope.launch {
            _saveState.value = SaveState.Saving
            segmentTracker.track(TrackingEvent.CustomMacrosSaved)

            // A positive id marks a set that already exists on the server; zero or a negative id
            // means a new one.
            if (data.id > 0) {
                val request = CustomMacrosUpdateRequest(
                    carbs = data.carbs,
                    fat = data.fat,
                    fiber = data.fiber,
                    id = "${data.id}",
                    name = data.name,
                    protein = data.protein,
                    water = data.water
                )
                updateCustomMacro(request = request, onSuccess = onSuccess)
            } else {
                // An absent user id becomes an empty memberId rather than stopping the request.
                val userId = userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: ""
                val request = CustomMacrosCreateRequest(
                    carbs = data.carbs,
                    fat = data.fat,
                    fiber = data.fiber,
                    memberId = userId,
                    name = data.name,
                    protein = data.protein,
                    water = data.water
                )

                createCustomMacro(request = request, onSuccess = onSuccess)
            }
        }
    }

    /**
     * The flow yields the new set's id. Null counts as a failure, and an upstream exception is
     * caught into Failed. On success saveState is left at Saving, because the caller is notified
     * only through onSuccess.
     */
    private suspend fun createCustomMacro(
        request: CustomMacrosCreateRequest,
        onSuccess: (String) -> Unit
    ) {
        repo.createCustomMacroGoal(request)
            .catch {
                _saveState.value = SaveState.Failed(it)
            }
            .collect {
                if (it != null) {
                    onSuccess(it)
                } else {
                    _saveState.value =
                        SaveState.Failed(Exception("Failed to save Custom Macro"))
                }
            }
    }

    /**
     * The flow yields whether the update worked. On true the callback gets the existing id as
     * sent, so id 42 yields "42".
     */
    private suspend fun updateCustomMacro(
        request: CustomMacrosUpdateRequest,
        onSuccess: (String) -> Unit
    ) {
        repo.updateCustomMacroGoal(request)
            .catch {
                _saveState.value = SaveState.Failed(it)
            }
            .collect {
                if (it) {
                    onSuccess(request.id)
                } else {
                    _saveState.value =
                        SaveState.Failed(Exception("Failed to save Custom Macro"))
                }
            }
    }
}
