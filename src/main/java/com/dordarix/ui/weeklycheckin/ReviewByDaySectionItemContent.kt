/*
 * Shows the item at index as a DateCell, selected when its date matches selectedDate and missing
 * when its id is null.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dordarix.data.model.local.DailyLogData

@Composable
fun ReviewByDaySectionItemContent(
    items: List<Any?>, 
    selectedDate: String?, 
    onDateChanged: (String) -> Unit, 
    scope: LazyItemScope, 
    index: Int
) {
    with(scope) {
        // The cast throws if the item at index is not DailyLogData.
        val data = items[index] as DailyLogData
        DateCell(
            dateString = data.date.orEmpty(),
            isSelected = data.date == selectedDate,
            missing = data.id == null,
            onSelected = onDateChanged
        )
    }
}
