/*
 * Defines the fixed set of bottom navigation tabs, each pairing a title string resource, an icon
 * drawable and the route it opens.
 */
package com.dordarix.ui

import com.dordarix.R

sealed class BottomNavItem(var titleRes: Int, var iconRes: Int, var screenRoute: String) {
    object Home : BottomNavItem(R.string.home_label, R.drawable.ic_home, "home")
    object Progress : BottomNavItem(R.string.progress, R.drawable.ic_chart_bar, "progress")
    /**
     * Only this route has a {date} placeholder.
     */
    object Log : BottomNavItem(R.string.log, R.drawable.ic_log, "daily_log?date/{date}")
    object Coach : BottomNavItem(R.string.coach_label, R.drawable.ic_coach, "coach")
    object Community : BottomNavItem(R.string.community_label, R.drawable.ic_community, "community")
}
