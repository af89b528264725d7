/*
 * Previews the nutrition averages card with the mock check-in's nutrient averages, default
 * daily-log preferences and imperial units.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dordarix.data.mock.weeklyCheckInMock1
import com.dordarix.data.model.local.DailyLogPreferences
import com.dordarix.data.model.local.UnitOfMeasurement

@Preview(showBackground = true)
@Composable
private fun NutritionAveragesCardPreview2() {
    // The card is drawn only when both checkInData and nutrientAverages are non-null; otherwise
    // let is skipped and the preview is empty.
    weeklyCheckInMock1.checkInData?.nutrientAverages?.let { averages ->
        NutritionAveragesCard(
            preferences = DailyLogPreferences(),
            unit = UnitOfMeasurement.Imperial,
            nutrientAverages = averages,
        )
    }
}
