/*
 * Models the weekly check-in screen as loading, an error with an optional throwable, or success
 * carrying check-in info, preferences and unit.
 */
package com.dordarix.ui.weeklycheckin

import com.dordarix.data.model.local.DailyLogPreferences
import com.dordarix.data.model.local.UnitOfMeasurement
import com.dordarix.data.model.local.WeeklyCheckInInfo

sealed interface WeeklyCheckInUiState {
    object Loading : WeeklyCheckInUiState
    data class Error(val throwable: Throwable?) : WeeklyCheckInUiState
    data class Success(
        val data: WeeklyCheckInInfo,
        val preferences: DailyLogPreferences,
        val unit: UnitOfMeasurement
    ) : WeeklyCheckInUiState
}
