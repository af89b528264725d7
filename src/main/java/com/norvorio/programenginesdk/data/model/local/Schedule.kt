/*
 * Holds one week's calendar view: its days and tasks, a title, labels for the previous and next
 * weeks, and their days.
 */
package com.norvorio.programenginesdk.data.model.local

data class Schedule(
    var startDate: String,
    var endDate: String,
    val scheduleList: List<CalendarDay>,
    val weekTasks: List<Task>,
    val weekTitle: String,
    val prevWeek: String,
    val nextWeek: String,
    val nextDays: List<CalendarDay>,
    val prevDays: List<CalendarDay>
)
