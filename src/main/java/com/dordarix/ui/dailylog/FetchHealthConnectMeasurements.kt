/*
 * Forwards fetched Health Connect data and the current daily log data to the view model's
 * measurement save, adding no logic of its own.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.healthconnect.HealthConnectData
import com.dordarix.data.model.local.DailyLogData

class FetchHealthConnectMeasurements(
  private val viewModel: DailyLogViewModel,
  private val healthConnectData: HealthConnectData,
  private val dailyLogData: DailyLogData
) {
  suspend operator fun invoke() {
    viewModel.saveHealthConnectMeasurements(
      healthConnectData = healthConnectData,
      dailyLogData = dailyLogData
    )
  }
}
