package com.norvorio.programenginesdk.utils

/**
 * A central source for time-related constants.
 * This object provides a single source of truth for time conversions and common time
 * values used throughout the SDK, eliminating the need for "magic numbers".
 */
object TimeConstants {
    /**
     * The number of seconds in one minute.
     */
    const val SECONDS_IN_A_MINUTE = 60
}
