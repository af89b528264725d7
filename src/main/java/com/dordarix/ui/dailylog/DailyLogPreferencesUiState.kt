/*
 * Models the three outcomes of loading daily log preferences; Error's throwable may be null.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.local.DailyLogPreferences

sealed interface DailyLogPreferencesUiState {
    object Loading : DailyLogPreferencesUiState

    data class Success(
        val data: DailyLogPreferences
    ) : DailyLogPreferencesUiState

    data class Error(val throwable: Throwable?) : DailyLogPreferencesUiState
}
