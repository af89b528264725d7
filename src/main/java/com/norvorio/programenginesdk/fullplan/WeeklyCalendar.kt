/*
 * Shows one DayCell per CalendarDay in a single row and marks the cell whose ident equals
 * selectedDate. The Surface measures its own size after layout, and that width is passed to the
 * Row and to every cell. When scheduleList changes after the first composition, an accessibility
 * announcement reads out the first and last short dates of the new list.
 */
package com.norvorio.programenginesdk.fullplan

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.CalendarDay
import com.norvorio.programenginesdk.theme.getSdkStrings
import com.norvorio.programenginesdk.theme.getString

@Composable
fun WeeklyCalendar(
    modifier: Modifier = Modifier,
    scheduleList: List<CalendarDay>,
    selectedDate: String?,
    onCardClick: ((String) -> Unit)? = null,
    paintToday: Boolean = false,
    showDayPillars: Boolean = false
) {
    val density = LocalDensity.current.density
    // Holds the width in dp. It is 0 until the first layout pass, so the Row starts at zero width
    // and recomposes once the size is known.
    val containerWidth = remember { mutableFloatStateOf(0f) }
    val containerHeight = remember { mutableFloatStateOf(0f) }

    // TalkBack: anunciar cambios de semana cuando la lista cambia
    val context = LocalContext.current
    // Makes the initial composition skip the announcement, so only later list changes are read
    // out.
    val isFirstRun = remember { mutableStateOf(true) }
    // An empty list gives empty strings here, and the announcement text is still built.
    val firstShortDate = scheduleList.firstOrNull()?.shortDate ?: ""
    val lastShortDate = scheduleList.lastOrNull()?.shortDate ?: ""
    val showingWeek = "${getString(getSdkStrings(), LocalizationKey.AdaShowingWeekFrom)} $firstShortDate ${getString(getSdkStrings(), LocalizationKey.AdaShowingWeekTo)} $lastShortDate"

    // Restarts whenever scheduleList is not equal to its previous value.
    LaunchedEffect(scheduleList) {
        if (isFirstRun.value) {
            isFirstRun.value = false
        } else {
            // On API 30 and above the constructor is used; older versions use obtain().
            val event = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R)
                android.view.accessibility.AccessibilityEvent()
            else
                android.view.accessibility.AccessibilityEvent.obtain()
            event.eventType = android.view.accessibility.AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.text.add(showingWeek)
            val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as android.view.accessibility.AccessibilityManager
            // Any exception from sending, for example when accessibility is off, is discarded, and
            // no announcement is made.
            try {
                am.sendAccessibilityEvent(event)
            } catch (_: Exception) {}
        }
    }

    Surface(
        modifier = modifier.onGloballyPositioned { coordinates ->
            containerWidth.value = coordinates.size.width.toFloat() / density
            containerHeight.value = coordinates.size.height.toFloat() / density
        },
        color = Color.Transparent
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.width(containerWidth.value.dp)
        ) {
            // A null selectedDate matches no ident, so no cell is selected.
            scheduleList.forEach { day ->
                DayCell(
                    day = day,
                    isSelected = day.ident == selectedDate,
                    onCardClick = onCardClick,
                    containerWidth = containerWidth.value,
                    paintToday = paintToday,
                    showDayPillars = showDayPillars
                )
            }
        }
    }
}
