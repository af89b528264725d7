/*
 * Packs fetched Health Connect nutrition values and the view model's current dailyLogId into an
 * UpdateMacrosRequest and hands it to the view model to save.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.healthconnect.HealthConnectData
import com.dordarix.data.model.remote.UpdateMacrosRequest

class FetchHealthConnectMacros(
  private val viewModel: DailyLogViewModel,
  private val healthConnectData: HealthConnectData
) {
  suspend operator fun invoke() {
    viewModel.saveHealthConnectMacros(
      UpdateMacrosRequest(
        healthConnectData.calories,
        healthConnectData.carbs,
        healthConnectData.fat,
        healthConnectData.fiber,
        viewModel.dailyLogId,
        healthConnectData.protein,
        healthConnectData.water
      )
    )
  }
}
