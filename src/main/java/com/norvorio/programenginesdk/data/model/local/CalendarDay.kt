/*
 * Mutable record of one day's date labels, pillar strings, today flag and optional task list.
 */
package com.norvorio.programenginesdk.data.model.local

data class CalendarDay(
    var ident: String,
    var shortDate:String,
    var shortDayOfWeek:String,
    var fullDayOfWeek: String,
    var pillars: List<String>,
    var isToday: Boolean,
    var tasks: List<Task>? = null
)
