/*
 * Defines exactly two unit systems, each pairing a lowercase value string with a capitalized
 * display name from toString.
 */
package com.norvorio.programenginesdk.config

/**
 * Sealed, so a when expression over Units can cover both cases without an else branch.
 */
sealed class Units(val value: String) {
    data object Imperial : Units("imperial") {
        override fun toString(): String {
            return "Imperial"
        }
    }
    data object Metric : Units("metric") {
        override fun toString(): String {
            return "Metric"
        }
    }
}
