package com.dordarix.ui.dailylog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.model.local.DailyLogPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Shows the stored daily log preferences (which sections the daily log shows) and stores the
 * edited ones. The preferences live in the data store only.
 */
@HiltViewModel
class DailyLogPreferencesViewModel @Inject constructor(
    private val userManager: UserManager
) : ViewModel() {

    val uiState: StateFlow<DailyLogPreferencesUiState> = userManager.dailyLogPreferencesFlow
        .map<DailyLogPreferences, DailyLogPreferencesUiState> { DailyLogPreferencesUiState.Success(it) }
        .catch { emit(DailyLogPreferencesUiState.Error(it)) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), DailyLogPreferencesUiState.Loading)

    fun savePreferences(dailyLogPreferences: DailyLogPreferences) {
        viewModelScope.launch {
            userManager.updateDailyLogPreferences(dailyLogPreferences)
        }
    }
}
