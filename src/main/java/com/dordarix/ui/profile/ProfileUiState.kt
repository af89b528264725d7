/*
 * Models the profile screen's load as loading, success carrying profile data with its unit of
 * measurement, or error with a nullable throwable.
 */
package com.dordarix.ui.profile

import com.dordarix.data.model.local.ProfileInfo
import com.dordarix.data.model.local.UnitOfMeasurement

sealed interface ProfileUiState {
    data object Loading : ProfileUiState
    data class Success(val data: ProfileInfo, val unit: UnitOfMeasurement) : ProfileUiState
    data class Error(val throwable: Throwable?) : ProfileUiState
}
