/*
 * A fixed week of calendar entries for previews or tests. No calendar logic is involved.
 */
package com.norvorio.programenginesdk.mockdata

import com.norvorio.programenginesdk.data.model.local.CalendarDay

/**
 * Seven consecutive days from Monday to Sunday. Dates use the yyyy-MM-dd form, and the first day
 * is labelled "Today" instead of by month and day. The colour-name lists shrink from three entries
 * to none, so the last three days are empty, and every final flag is false.
 */
val calendarDataMock = listOf(
    CalendarDay(
        "2022-02-28",
        "Today",
        "MON",
        "Monday",
        listOf("violet", "light_orange", "light_aqua"),
        false
    ),
    CalendarDay(
        "2022-03-01",
        "Mar 1",
        "TUE",
        "Tuesday",
        listOf("violet", "light_orange", "light_aqua"),
        false
    ),
    CalendarDay(
        "2022-03-02",
        "Mar 2",
        "WED",
        "Wednesday",
        listOf("violet", "light_aqua"),
        false
    ),
    CalendarDay(
        "2022-03-03",
        "Mar 3",
        "THU",
        "Thursday",
        listOf("violet", "light_orange"),
        false
    ),

    CalendarDay(
        "2022-03-04",
        "Mar 4",
        "FRI",
        "Friday",
        emptyList(),
        false
    ),
    CalendarDay(
        "2022-03-05",
        "Mar 5",
        "SAT",
        "Saturday",
        emptyList(),
        false
    ),
    CalendarDay(
        "2022-03-06",
        "Mar 6",
        "SUN",
        "Sunday",
        emptyList(),
        false
    ),
)
