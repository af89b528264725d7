/*
 * Builds a local Schedule from the schedule block of a plan response. Every field is read through
 * input.schedule with safe calls, so a missing schedule yields empty strings and empty lists
 * instead of failing. The current, next and previous week day lists share one day mapper, and week
 * tasks use the task list mapper.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.local.CalendarDay
import com.norvorio.programenginesdk.data.model.local.Schedule
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.remote.Day
import com.norvorio.programenginesdk.data.model.remote.PlanResponse
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse
import javax.inject.Inject

internal class ScheduleMapper @Inject constructor(
    private val dayListMapper: NullableInputListMapper<Day, CalendarDay>,
    private val taskListMapper: NullableInputListMapper<TaskBasicResponse, Task>
): Mapper<PlanResponse, Schedule>{

    override fun map(input: PlanResponse) : Schedule {
        return Schedule(
            startDate = input.schedule?.startDate ?: "",
            endDate = input.schedule?.stopDate ?: "",
            scheduleList = dayListMapper.map(input.schedule?.days),
            weekTasks = taskListMapper.map(input.schedule?.weekTasks),
            weekTitle = input.schedule?.weekTitle ?: "",
            prevWeek = input.schedule?.prevWeekIdent ?: "",
            nextWeek = input.schedule?.nextWeekIdent ?: "",
            nextDays = dayListMapper.map(input.schedule?.nextWeek),
            prevDays = dayListMapper.map(input.schedule?.prevWeek)
        )
    }

}
