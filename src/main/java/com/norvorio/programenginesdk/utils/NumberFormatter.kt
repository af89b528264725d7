package com.norvorio.programenginesdk.utils

/**
 * Formats a Float to String, removing ".0" for whole numbers.
 * - 2.0 → "2"
 * - 2.5 → "2.5"
 * - 2.25 → "2.25"
 */
fun Float?.toFormattedString(): String? {
    if (this == null) return null

    // If it's a whole number (2.0), display as integer (2)
    // Otherwise display as is (2.5, 2.25, etc.)
    return if (this == this.toInt().toFloat()) {
        this.toInt().toString()
    } else {
        // NaN, infinities and whole values beyond Int range also land here, since they fail the
        // round-trip check.
        this.toString()
    }
}
