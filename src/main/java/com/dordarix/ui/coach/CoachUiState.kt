/*
 * Describes what the coach screen shows: still loading, loaded profile data with check-in history
 * and an optional goal, or an error.
 */
package com.dordarix.ui.coach

import com.dordarix.data.model.local.CheckInHistoryInfo
import com.dordarix.data.model.local.GoalInfo
import com.dordarix.data.model.local.ProfileInfo

sealed interface CoachUiState {

    data object Loading : CoachUiState

    data class Success(

        val data: ProfileInfo,
        val checkInList: List<CheckInHistoryInfo.CheckInHistorical>,
        val goal: GoalInfo? = null
    ) : CoachUiState

    /**
     * The throwable may be null.
     */
    data class Error(val throwable: Throwable?) : CoachUiState
}
