/*
 * Models the daily log screen as loading, failed or loaded, and the sealed interface lets a when
 * over it cover all three.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.local.DailyLogData
import com.dordarix.data.model.local.DailyLogPreferences
import com.dordarix.data.model.local.GoalInfo
import com.dordarix.data.model.local.ProfileInfo
import com.dordarix.data.model.local.Settings

sealed interface DailyLogUiState {
    data class Success(
        val data: DailyLogData,
        val profile: ProfileInfo,
        val preferences: DailyLogPreferences,
        val settings: Settings,
        val goal: GoalInfo? = null
    ) : DailyLogUiState

    /**
     * The throwable is nullable, so an error can be reported without a cause.
     */
    data class Error(val throwable: Throwable?) : DailyLogUiState

    data object Loading : DailyLogUiState
}
