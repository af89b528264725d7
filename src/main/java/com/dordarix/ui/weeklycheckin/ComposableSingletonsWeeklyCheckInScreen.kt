/*
 * Supplies a composable that draws the weekly check-in screen from fixed mock data in a loaded
 * state, with nothing being saved, uploaded or completed.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.runtime.Composable
import com.dordarix.data.mock.weeklyCheckInMock1
import com.dordarix.data.model.local.DailyLogPreferences
import com.dordarix.data.model.local.UnitOfMeasurement

/** Weekly check-in screen filled with mock data and idle states. */
internal val `weeklyCheckInScreenPreview` = @Composable {
  // The screen always gets a Success state here, so the loading and error states are never drawn
  // by this composable.
  WeeklyCheckInScreen(
      state = WeeklyCheckInUiState.Success(
          data = weeklyCheckInMock1,
          preferences = DailyLogPreferences(),
          unit = UnitOfMeasurement.Imperial,
      ),
      saveState = SaveState.None,
      uploadState = UploadImageState.None,
      completeState = CompleteState.None,
  )
}
