@file:JvmName("TimeFormatterKt")

package com.norvorio.programenginesdk.utils

import androidx.compose.runtime.Composable
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.theme.getSdkStrings
import com.norvorio.programenginesdk.theme.getString

/**
 * Converts a value in Int to a string representation for durations.
 *
 * If the time is less than 60 seconds, returns the time in seconds.
 * If the time is 60 seconds or more, returns the time in "m:ss" format.
 *
 * @param time The duration in seconds, can be null.
 * @return The formatted time string, or null if the input is null or 0.
 */
fun convertTimeValue(time: Int?): String? {
    // Zero is handled like null. Examples: 59 gives "59", 125 gives "2:05", and 3600 gives "60:00"
    // since minutes never roll into hours. Negative values print unchanged.
    return when {
        time == null || time == 0 -> null
        time < TimeConstants.SECONDS_IN_A_MINUTE -> "${time}"
        else -> "%d:%02d".format(time / TimeConstants.SECONDS_IN_A_MINUTE, time % TimeConstants.SECONDS_IN_A_MINUTE)
    }
}

/**
 * Returns the localized unit abbreviation (seconds or minutes) for a duration in seconds,
 * or an empty string if the duration is null or 0.
 */
@Composable
fun convertTimeUnit(time: Int?): String{
    // Uses the same 60-second threshold as convertTimeValue, so 45 pairs with the seconds
    // abbreviation and 125 with minutes.
    return when {
        time == null || time == 0 -> ""
        time < TimeConstants.SECONDS_IN_A_MINUTE -> getString(getSdkStrings(), LocalizationKey.ExerciseLabelDurationSecondAbbr)
        else -> getString(getSdkStrings(), LocalizationKey.ExerciseLabelDurationMinuteAbbr)
    }
}
