package com.dordarix.ui.dailylog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.norvorio.nutritiontrackersdk.util.dateTimeFormatter
import java.time.LocalDate

/**
 * Date header of the daily log: the calendar opens the date picker, the arrows move one day
 * (reported with fromUser = false), the gear opens the preferences; [spacer] is drawn right after it.
 */
@Composable
fun DailyLogDatePickerContent(
    modifier: Modifier = Modifier,
    date: String,
    showDatePicker: MutableState<Boolean>,
    onDateUpdated: ((String, fromUser: Boolean) -> Unit)?,
    onPreferencesClick: (() -> Unit)? = null,
    spacer: @Composable () -> Unit = {},
) {
    DailyLogHeader(
        modifier = modifier,
        dateString = date,
        onCalendarClick = { showDatePicker.value = true },
        onPreferencesClick = onPreferencesClick,
        onArrowClick = { isNextArrow ->
            val current = LocalDate.parse(date, dateTimeFormatter)
            val newDate = if (isNextArrow) current.plusDays(1) else current.minusDays(1)
            onDateUpdated?.invoke(newDate.format(dateTimeFormatter), false)
        },
    )
    spacer()
}
