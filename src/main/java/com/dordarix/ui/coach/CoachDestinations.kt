/*
 * Groups two compile-time string constants for the coach parent and full-bio routes.
 */
package com.dordarix.ui.coach

object CoachDestinations {
    const val COACH_PARENT_ROUTE = "coach_parent_route"
    const val COACH_FULL_BIO_ROUTE = "coach_full_bio"
}
