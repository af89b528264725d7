/*
 * Loads the signed-in user's goals into a screen state flow and confirms goals, reporting progress
 * in a separate save-state flow. Both paths read the user id from UserManager and fall back to an
 * empty string when none is stored. A successful confirm starts a refresh that skips the Loading
 * state.
 */
package com.dordarix.ui.goals

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.model.local.GoalInfo
import com.dordarix.data.model.remote.GoalUpdateRequest
import com.dordarix.data.repository.GoalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class GoalsViewModel @Inject constructor(
    private val repo: GoalRepository,
    private val userManager: UserManager
) : ViewModel() {

    /**
     * Starts as Loading; each list that getGoals emits replaces it with Success, and a thrown
     * error replaces it with Error.
     */
    private val _uiState = MutableStateFlow<GoalsUiState>(GoalsUiState.Loading)
    val uiState: StateFlow<GoalsUiState> = _uiState

    private val _saveState = MutableStateFlow<SaveState>(SaveState.None)
    val saveState: StateFlow<SaveState> = _saveState

    init {
        _uiState.value = GoalsUiState.Loading
        // load starts its own coroutine, so this outer launch only wraps that call.
        viewModelScope.launch {
            load()
        }
    }

    private fun load(isRefresh: Boolean = false) {
        viewModelScope.launch {
            // On a refresh, the previous Success stays visible until new data arrives.
            if (!isRefresh) {
                _uiState.value = GoalsUiState.Loading
            }

            val userId = userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: ""
            repo.getGoals(userId)
                .catch { e ->
                    _uiState.value = GoalsUiState.Error(e)
                }
                .collect { info ->
                    _uiState.value = GoalsUiState.Success(data = info)
                }
        }
    }

    /**
     * Replaces any current state with an Error that has no throwable.
     */
    fun errorShown() {
        _uiState.update { GoalsUiState.Error(null) }
    }

    /**
     * Resetting to None keeps a shown save result from being shown again.
     */
    fun saveStateShown() {
        _saveState.update { SaveState.None }
    }

    fun confirmGoal(goalInfo: GoalInfo) {
        viewModelScope.launch {
            _saveState.value = SaveState.Saving
            val userId = userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: ""
            // Status is sent as lowercase "confirmed"; title maps to goalTitle and the user to memberId.
            val request = with(goalInfo) {
                GoalUpdateRequest(
                    category = category,
                    closedDate = closedDate,
                    creationDate = creationDate,
                    goalDescription = description,
                    goalTitle = title,
                    id = id,
                    memberId = userId,
                    status = "CONFIRMED".lowercase(),
                    targetDate = targetDate
                )
            }

            // An emitted true leads to Success and a reload; false leads to Failed with a generic
            // exception; a thrown error leads to Failed with that throwable.
            repo.confirmGoal(request)
                .catch { e ->
                    _saveState.value = SaveState.Failed(e)
                }
                .collect { success ->
                    if (success) {
                        _saveState.value = SaveState.Success
                        // Success is set before the refreshed list arrives, because load runs in a
                        // new coroutine.
                        load(true) // Refresh the list
                    } else {
                        _saveState.value =
                            SaveState.Failed(Exception("Failed to update goal"))
                    }
                }
        }
    }

}
