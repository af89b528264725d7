/*
 * Profile loading is in exactly one of three states, and a failure's cause may be null.
 */
package com.dordarix.ui.home

import com.dordarix.data.model.local.ProfileInfo

sealed interface HomeUiState {
    data object Loading : HomeUiState
    data class Error(val throwable: Throwable?) : HomeUiState
    data class Success(val data: ProfileInfo) : HomeUiState
}
