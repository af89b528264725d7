/*
 * Pulls Health Connect data for the view model's current date and, depending on two flags, saves
 * measurements and macros from it concurrently, then reloads the daily log. A sync start date,
 * when present, acts as a lower cutoff. Any exception along the way is stored in the view model's
 * Health Connect failure state rather than thrown.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.local.DailyLogData
import com.dordarix.ui.util.healthConnectDateFormatter
import com.dordarix.ui.util.healthConnectSyncDateFormatter
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

class FetchHealthConnectInfo(
  private val healthConnectSyncDate: String?,
  private val viewModel: DailyLogViewModel,
  private val saveMeasurements: Boolean,
  private val saveMacros: Boolean,
  private val dailyLogData: DailyLogData,
) {
  suspend operator fun CoroutineScope.invoke() {
    try {
      // A null or empty sync date means no cutoff, so every date is fetched.
      if (!healthConnectSyncDate.isNullOrEmpty()) {
        // Skip dates before the Health Connect sync start date
        val healthConnectSyncDate =
          LocalDate.parse(healthConnectSyncDate, healthConnectSyncDateFormatter)

        val currentDate = LocalDate.parse(viewModel.date.value, healthConnectDateFormatter)
        // A date equal to the sync date is not before it, so it is still fetched.
        if (currentDate.isBefore(healthConnectSyncDate)) return
      }

      val healthConnectData = viewModel.healthConnectManager.readData(viewModel.date.value)

      // The nested scope waits for both saves; if one throws, the other is cancelled and the
      // exception reaches the catch below, so load is skipped.
      coroutineScope {
      val jobs = mutableListOf<Deferred<Unit>>()
      if (saveMeasurements) {
        jobs += async {
          FetchHealthConnectMeasurements(
            viewModel = viewModel,
            healthConnectData = healthConnectData,
            dailyLogData = dailyLogData,
          ).invoke()
        }
      }
      if (saveMacros) {
        jobs += async {
          FetchHealthConnectMacros(
            viewModel = viewModel,
            healthConnectData = healthConnectData
          ).invoke()
        }
      }
      jobs.awaitAll()
      }

      viewModel.load(true)
    } catch (exception: Exception) {
      val events = viewModel._healthConnectFailure
      events.update { viewModel._healthConnectFailure.value.copy(exception) }
    }
  }
}
