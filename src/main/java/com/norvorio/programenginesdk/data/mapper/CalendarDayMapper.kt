/*
 * Converts a remote Day into a local CalendarDay. Each null text field becomes an empty string,
 * null pillars become an empty list and a null today flag becomes false. Tasks go through the
 * injected list mapper, which returns an empty list for null input.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.local.CalendarDay
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.remote.Day
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse
import javax.inject.Inject

internal class CalendarDayMapper @Inject constructor(
    private val taskListMapper: NullableInputListMapper<TaskBasicResponse, Task>
): Mapper<Day, CalendarDay>  {

    override fun map(input: Day) : CalendarDay {
        return CalendarDay(
            ident = input.ident ?: "",
            shortDate = input.short ?: "",
            shortDayOfWeek = input.weekday ?: "",
            fullDayOfWeek = input.weekdayFull ?: "",
            pillars = input.pillars ?: emptyList(),
            isToday = input.isToday ?: false,
            tasks = taskListMapper.map(input.tasks)
        )
    }

}
