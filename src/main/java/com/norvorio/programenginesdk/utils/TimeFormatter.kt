package com.norvorio.programenginesdk.utils

import android.content.Context
import android.text.format.DateFormat
import java.time.format.DateTimeFormatter

class TimeFormatter {
    companion object {
        /**
         * Returns the appropriate time format pattern string based on the device's
         * system setting for 24-hour time display.
         *
         * - If the device setting is 24-hour format, this returns `"H:mm"`.
         * - If the device setting is 12-hour format, this returns `"h:mm a"`.
         *
         * @param context The context used to access system settings (e.g., an Activity or Application context).
         * @return The pattern string (e.g., "H:mm" or "h:mm a").
         */
        fun to12or24HourPatternString(context: Context): String {
            // Note: is24HourFormat(context) should be called here to get the dynamic setting.
            val pattern = if (DateFormat.is24HourFormat(context)) "H:mm" else "h:mm a"
            return pattern
        }

        /**
         * Reads the device's 12/24-hour setting on every call, so a formatter kept from an earlier
         * call won't follow a later change. ofPattern uses the default locale, which sets the
         * AM/PM text.
         */
        fun to12or24HourPattern(context: Context): DateTimeFormatter {
            val formatter = DateTimeFormatter.ofPattern(to12or24HourPatternString(context))
            return formatter
        }
    }

}
