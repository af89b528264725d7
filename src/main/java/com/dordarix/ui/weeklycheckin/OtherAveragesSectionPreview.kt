/*
 * Previews the section of other averages from the mock check-in, in imperial units, with a custom
 * set of daily-log preference flags.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dordarix.data.mock.weeklyCheckInMock1
import com.dordarix.data.model.local.DailyLogPreferences
import com.dordarix.data.model.local.UnitOfMeasurement

@Preview(showBackground = true)
@Composable
private fun OtherAveragesSectionPreview() {
    // Nothing is drawn when checkInData or otherAverages is null; the fourteen positional booleans
    // set positions seven to ten and fourteen true and the rest false.
    weeklyCheckInMock1.checkInData?.otherAverages?.let { others ->
        OtherAveragesSection(
            preferences =
                DailyLogPreferences(
                    false, false, false, false, false, false,
                    true, true, true, true,
                    false, false, false,
                    true,
                ),
            averages = others,
            unit = UnitOfMeasurement.Imperial,
        )
    }
}
