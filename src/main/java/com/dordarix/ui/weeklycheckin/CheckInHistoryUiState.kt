/*
 * Models the check-in history screen as loading, a loaded list with a jump-to-latest flag, or an
 * error whose cause may be null.
 */
package com.dordarix.ui.weeklycheckin

import com.dordarix.data.model.local.CheckInHistoryInfo

sealed interface CheckInHistoryUiState {
    object Loading : CheckInHistoryUiState

    data class Success(
        val data: List<CheckInHistoryInfo.CheckInHistorical>,
        val navigateToLatest: Boolean = false,
    ) : CheckInHistoryUiState

    data class Error(val throwable: Throwable?) : CheckInHistoryUiState
}
