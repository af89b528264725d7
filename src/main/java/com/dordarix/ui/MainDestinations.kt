/*
 * Defines compile-time string names for navigation routes; home, coach, community and progress
 * equal the screenRoute values of the matching BottomNavItem tabs.
 */
package com.dordarix.ui

object MainDestinations {
    const val HOME_ROUTE = "home"
    /**
     * BottomNavItem.Log writes its route as a literal starting with this name, followed by a date
     * argument placeholder.
     */
    const val DAILY_LOG_ROUTE = "daily_log"
    const val PROFILE_ROUTE = "profile"
    const val COACH_ROUTE = "coach"
    const val COMMUNITY_ROUTE = "community"
    const val GOALS_ROUTE = "goals"
    const val LOGIN_ROUTE = "login"
    const val ARTICLE_DETAIL_ROUTE = "article_detail"
    const val SETTINGS_ROUTE = "settings"
    const val DEV_OPTIONS_ROUTE = "dev_options"
    const val DAILY_LOG_PREFERENCES_ROUTE = "daily_log_preferences"
    const val SUPPORT_ROUTE = "support"
    const val CUSTOM_MACROS_ROUTE = "custom_macros"
    const val PROGRESS_ROUTE = "progress"
    const val LEARN_SEE_ALL_ROUTE = "learn_see_all"
    const val FTUE_ROUTE = "ftue"
    const val WEEKLY_CHECK_IN_ROUTE = "weekly_check_in"
    /**
     * Lacks the _ROUTE suffix but holds a route name like the others.
     */
    const val WEEKLY_CHECK_IN_DETAIL = "weekly_check_in_detail"
    const val WEEKLY_CHECK_IN_HISTORY_ROUTE = "weekly_check_in_history"
    const val WORKOUT_ROUTE = "workout"
    const val CHAT_ROUTE = "chat"
    const val EULA_ROUTE = "eula"
    const val PRIVACY_POLICY_ROUTE = "privacy_policy"
}
