/*
 * Describes the settings screen as loading, failed with an optional cause, or loaded with settings
 * and tutorial-switch info.
 */
package com.dordarix.ui.settings

import com.dordarix.data.model.local.Settings

sealed interface SettingsUiState {
    data object Loading : SettingsUiState
    data class Error(val throwable: Throwable?) : SettingsUiState
    data class Success(
        val data: Settings,
        val userTutorialInfo: UserTutorialInfo
    ) : SettingsUiState
}
