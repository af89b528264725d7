package com.dordarix.ui.dailylog

import androidx.lifecycle.SavedStateHandle
import com.dordarix.data.model.local.DailyLogData
import com.dordarix.data.model.local.DailyLogPreferences
import com.dordarix.data.model.remote.EnterLogResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/*
 * The steps DailyLogViewModel hands on to: each one runs the matching handler or collector class
 * of this package with the view model, so the view model's flows stay the single source of state.
 */

/** Runs once the nutrition SDK has finished loading: applies the saved date/recipe and loads. */
internal suspend fun onLoadingChanged(savedStateHandle: SavedStateHandle, viewModel: DailyLogViewModel) =
    coroutineScope { NtLoadingObserver(savedStateHandle, viewModel).invoke(this) }

/** Each emission of the daily log preferences (re)loads the log with them. */
internal suspend fun onDailyLogPreferences(
    viewModel: DailyLogViewModel,
    memberId: String,
    isReload: Boolean,
    isReloadForMacros: Boolean,
    dailyLogPreferences: DailyLogPreferences?,
) = DailyLogLoadCollector(viewModel, memberId, isReload, isReloadForMacros).emit(dailyLogPreferences)

internal suspend fun fetchHealthConnectInfoBody(
    healthConnectSyncDate: String?,
    viewModel: DailyLogViewModel,
    saveMeasurements: Boolean,
    saveMacros: Boolean,
    dailyLogData: DailyLogData,
) = coroutineScope {
    with(FetchHealthConnectInfo(healthConnectSyncDate, viewModel, saveMeasurements, saveMacros, dailyLogData)) { invoke() }
}

// A collector that drops values: the error handlers are called after the flow has failed.
private fun <T> noEmit() = FlowCollector<T> { }

internal suspend fun onSaveDailyLogResult(viewModel: DailyLogViewModel, result: EnterLogResponse) =
    SaveDailyLogCollector(viewModel).emit(result)

internal suspend fun onSaveDailyLogError(viewModel: DailyLogViewModel, throwable: Throwable) =
    SaveDailyLogErrorHandler(viewModel).invoke(noEmit(), throwable)

internal suspend fun onUpdateMacrosResult(viewModel: DailyLogViewModel, result: Boolean) =
    ManualUpdateCollector(viewModel).emit(result)

internal suspend fun onUpdateMacrosError(viewModel: DailyLogViewModel, throwable: Throwable) =
    ManualUpdateErrorHandler(viewModel).invoke(noEmit(), throwable)

internal suspend fun onUpdateMacroGoalSetResult(viewModel: DailyLogViewModel, result: EnterLogResponse) =
    MacroGoalSetCollector(viewModel).emit(result)

internal suspend fun onUpdateMacroGoalSetError(viewModel: DailyLogViewModel, throwable: Throwable) =
    MacroGoalSetErrorHandler(viewModel).invoke(noEmit(), throwable)

internal suspend fun onSaveHealthConnectMacrosResult(viewModel: DailyLogViewModel, result: Boolean) =
    SaveHealthConnectMacrosCollector(viewModel).emit(result)

internal suspend fun onSaveHealthConnectMacrosError(viewModel: DailyLogViewModel, throwable: Throwable) =
    SaveHealthConnectMacrosErrorHandler(viewModel).invoke(noEmit(), throwable)

internal suspend fun onSaveHealthConnectMeasurementsResult(viewModel: DailyLogViewModel, result: EnterLogResponse) =
    SaveHealthConnectMeasurementsCollector(viewModel).emit(result)

internal suspend fun onSaveHealthConnectMeasurementsError(viewModel: DailyLogViewModel, throwable: Throwable) =
    SaveHealthConnectMeasurementsErrorHandler(viewModel).invoke(noEmit(), throwable)
