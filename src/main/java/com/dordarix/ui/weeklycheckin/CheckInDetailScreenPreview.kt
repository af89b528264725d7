/*
 * Shows the check-in detail screen in the Compose preview pane, using a Success state built from a
 * mock weekly check-in.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dordarix.data.mock.weeklyCheckInMock1
import com.dordarix.data.model.local.DailyLogPreferences
import com.dordarix.data.model.local.UnitOfMeasurement

@Preview(showBackground = true)
@Composable
private fun CheckInDetailScreenPreview() {
    // The preferences use their defaults and the units are imperial.
    CheckInDetailScreen(
        state = WeeklyCheckInUiState.Success(
            data = weeklyCheckInMock1,
            preferences = DailyLogPreferences(),
            unit = UnitOfMeasurement.Imperial,
        ),
    )
}
