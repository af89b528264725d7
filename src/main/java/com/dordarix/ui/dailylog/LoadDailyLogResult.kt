/*
 * Applies the result of loading a daily log to the view model. An error status or missing log data
 * produces an error state. A success publishes the log, records its id and selected macro set, and
 * clears the updating flag. On a first load with Health Connect enabled, it then either flags
 * navigation to settings or starts a Health Connect fetch.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.local.DailyLogInfo
import com.dordarix.data.model.local.DailyLogPreferences
import com.dordarix.data.model.local.GoalInfo
import com.dordarix.data.model.local.MealLoggingService
import com.dordarix.data.model.local.MeasurementsDataSource
import com.dordarix.data.model.local.ProfileInfo
import com.dordarix.data.model.local.RequestStatus
import com.dordarix.data.model.local.Settings
import com.dordarix.data.healthconnect.HealthConnectState

class LoadDailyLogResult(
  private val viewModel: DailyLogViewModel,
  private val preferences: DailyLogPreferences,
  private val isReload: Boolean,
  private val isReloadForMacros: Boolean
) {
  suspend operator fun invoke(
    settingsInfo: Settings,
    dailyLogInfo: DailyLogInfo,
    profileInfo: ProfileInfo,
    goalInfo: GoalInfo?
  ) {
    when (val dailyLogStatus = dailyLogInfo.status) {
      is RequestStatus.Error -> {
        viewModel._uiState.value = DailyLogUiState.Error(Exception(dailyLogStatus.message))
        viewModel._updatingLog.value = false
      }

      is RequestStatus.Success -> {
        val dailyLogData = dailyLogInfo.dailyLogData
        if (dailyLogData == null) {
          viewModel._uiState.value = DailyLogUiState.Error(Exception("No Daily Log Info Received"))
          viewModel._updatingLog.value = false
          return
        }

        viewModel._uiState.value = DailyLogUiState.Success(
          data = dailyLogData, profile = profileInfo, preferences = preferences,
          settings = settingsInfo, goal = goalInfo
        )
        viewModel.updateAndTrackScreen(dailyLogData)

        // dailyLogData is non-null at this point, so the id comes from the log itself.
        viewModel.dailyLogId = dailyLogInfo.dailyLogData?.id ?: ""
        viewModel._selectedMacroGoalSetId.value = dailyLogInfo.dailyLogData?.setId

        viewModel._updatingLog.value = false

        // Only a first load reaches Health Connect, so reloads do not fetch again.
        if (!isReload && settingsInfo.isUsingHealthConnect()) {
          viewModel._shouldNavigateToSettings.value =
            viewModel.healthConnectManager.getState() != HealthConnectState.Ready
          // Fetching goes ahead only when the manager reports Ready; any other state sends the
          // user to settings instead.
          if (!viewModel._shouldNavigateToSettings.value) {
            viewModel.fetchHealthConnectInfo(
              settingsInfo.mealLoggingService is MealLoggingService.HealthConnect,
              settingsInfo.measurementsDataSource is MeasurementsDataSource.HealthConnect,
              settingsInfo.healthConnectSyncDate,
              dailyLogData
            )
          }
        }

        // This is set only on a successful load; the error paths above never reach it.
        if (isReloadForMacros) viewModel._macroSetState.value = MacroSetState.Reload
      }

      else -> {}
    }
  }
}
