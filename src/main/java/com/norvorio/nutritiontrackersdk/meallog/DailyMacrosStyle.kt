package com.norvorio.nutritiontrackersdk.meallog

/**
 * How the daily macros card shows the day: consumed against goal per macro, what remains of each
 * goal, or a pie of the macro split.
 */
enum class DailyMacrosStyle {
    Macros,
    Remaining,
    Pie
}
