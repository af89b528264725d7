/*
 * Models the progress screen's three display states: loading, failure with an optional cause, and
 * success with progress data, user profile and measurement unit.
 */
package com.dordarix.ui.progress

import com.dordarix.data.model.local.ProfileInfo
import com.dordarix.data.model.local.ProgressInfo
import com.dordarix.data.model.local.UnitOfMeasurement

sealed interface ProgressUiState {
    object Loading : ProgressUiState

    data class Error(val throwable: Throwable?) : ProgressUiState

    data class Success(
        val data: ProgressInfo,
        val userProfile: ProfileInfo.UserProfile,
        val unit: UnitOfMeasurement
    ) : ProgressUiState
}
