/*
 * Goal screen states: loading, a loaded GoalInfo, or an error whose cause may be null.
 */
package com.dordarix.ui.goals

import com.dordarix.data.model.local.GoalInfo

sealed interface GoalsUiState {
    data object Loading : GoalsUiState
    data class Success(val data: GoalInfo) : GoalsUiState
    data class Error(val throwable: Throwable?) : GoalsUiState
}
