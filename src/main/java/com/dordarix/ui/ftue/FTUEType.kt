/*
 * Names the four first-run tutorial screens and turns a route string back into one of them.
 */
package com.dordarix.ui.ftue

sealed class FTUEType {

    data object Home: FTUEType()

    data object Coach: FTUEType()

    data object DailyLog: FTUEType()

    data object Recipes: FTUEType()

    companion object {
        /**
         * Matching is exact and case-sensitive; empty or unknown strings give Home.
         */
        fun fromString(type: String) = when (type) {
            "Home" -> Home
            "Coach" -> Coach
            "DailyLog" -> DailyLog
            "Recipes" -> Recipes
            else -> Home
        }
    }

}
