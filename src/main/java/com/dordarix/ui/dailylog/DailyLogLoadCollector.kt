/*
 * Starts a daily-log load for each non-null preferences value by combining the settings, the
 * member's log data for viewModel's current date, the profile and, if member goals are on, the
 * goals, and passing them to LoadDailyLogResult. Errors go to LoadDailyLogFailure, and emit
 * returns only when the combined flow ends.
 */
package com.dordarix.ui.dailylog

import com.dordarix.data.model.local.DailyLogPreferences

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

internal class DailyLogLoadCollector(
  private val viewModel: DailyLogViewModel,
  private val memberId: String,
  private val isReload: Boolean,
  private val isReloadForMacros: Boolean,
) : FlowCollector<DailyLogPreferences?> {
  override suspend fun emit(value: DailyLogPreferences?) {
    value ?: return
    val memberGoalsTypeActivated = value.memberGoals
    // combine emits only after all four flows have each emitted once, and then again whenever any
    // one of them emits.
    combine(
      flow = viewModel.userManager.settingsFlow,
      flow2 = viewModel.repo.getDailyLogData(memberId = memberId, date = viewModel.date.value),
      flow3 = viewModel.profileRepo.getProfileInfo(id = memberId),
      flow4 =
      if (memberGoalsTypeActivated) {
        viewModel.goalRepo.getGoals(
          memberId = memberId,
        )
      } else {
        // flowOf(null) emits once, so combine still produces values when goals are off.
        flowOf(null)
      },

      transform =
      LoadDailyLogResult(
        viewModel = viewModel,
        preferences = value,
        isReload = isReload,
        isReloadForMacros = isReloadForMacros,
      )::invoke,
    )
      .catch { with(LoadDailyLogFailure(viewModel = viewModel)) { invoke(it) } }
      .collect()
  }
}
