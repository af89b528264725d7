package com.dordarix.ui.weeklycheckin

import androidx.compose.runtime.Composable
import com.dordarix.data.mock.totalThisCheckInItemMock1
import com.dordarix.data.mock.totalThisCheckInItemMock2
import com.dordarix.data.mock.totalThisCheckInItemMock3
import com.dordarix.data.mock.totalThisCheckInItemMock4
import com.dordarix.data.mock.totalThisCheckInItemMock5
import com.dordarix.data.model.local.DailyLogPreferences

/** Totals section with two mock items and default preferences. */
internal val `totalPreviewTwoItems` = @Composable {
  // Arguments are positional: preferences first, then the list of items to show.
  WeeklyCheckInTotal(
      DailyLogPreferences(),
      listOf(totalThisCheckInItemMock4, totalThisCheckInItemMock5),
  )
}

/** Totals section with three mock items and default preferences. */
internal val `totalPreviewThreeItems` = @Composable {
  // Uses the same default preferences as the two-item preview, so only the items differ between
  // them.
  WeeklyCheckInTotal(
      DailyLogPreferences(),
      listOf(totalThisCheckInItemMock1, totalThisCheckInItemMock2, totalThisCheckInItemMock3),
  )
}
