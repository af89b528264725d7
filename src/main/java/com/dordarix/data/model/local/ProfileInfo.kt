/*
 * Models profile data for a user and their coach, plus the fixed gender choices for a profile
 * form. ProfileInfo pairs two optional parts, so it can hold either part, both or neither, and
 * empty() gives the value with both null. UserProfile keeps most details as plain strings and
 * carries a Compose Painter for its placeholder picture.
 */
package com.dordarix.data.model.local

import androidx.compose.ui.graphics.painter.Painter

/**
 * Each entry passes the same string as both arguments, and the first entry is a "Select Gender"
 * prompt rather than a gender.
 */
val genderList: List<ProfileOption.Gender> =
    listOf(
        ProfileOption.Gender("Select Gender", "Select Gender"),
        ProfileOption.Gender("Male", "Male"),
        ProfileOption.Gender("Female", "Female"),
        ProfileOption.Gender("Non-binary / Non-conforming", "Non-binary / Non-conforming"),
        ProfileOption.Gender("Other / Prefer not to say", "Other / Prefer not to say"),
    )

/**
 * Combined model holding profile info for a user and the coach
 * */
data class ProfileInfo(
    val userProfile: UserProfile? = null,
    val coachInfo: CoachInfo? = null
) {
    companion object {
        /**
         * Returns ProfileInfo(null, null), the same as calling the constructor with its defaults.
         */
        fun empty() = ProfileInfo()
    }

    // The picture URL, both media lists and the welcome video URL may be null, while the name,
    // role and bio must always be given.
    data class CoachInfo(
        val profilePicUrl: String?,
        val fullName: String,
        val roleInfo: String,
        val fullBio: String,
        val picMedia: List<Media>? = null,
        val videoMedia: List<Media>? = null,
        val welcomeVideoUrl: String? = null
    )

    // Height is split across heightFirst and heightSecond, and weight and currentWeight are
    // strings, so any arithmetic must parse them first. All Boolean flags except hasCoach default
    // to false.
    data class UserProfile(
        val id: String?,
        val profilePicId: String?,
        val profilePicUrl: String?,
        val profilePicPlaceholder: Painter,
        val fullName: String,
        val startDate: String? = null,
        val nextCheckIn: CheckInInfo?,
        val coachId: String,
        val email: String? = null,
        val firstName: String,
        val lastName: String,
        val phone: String,
        val dateOfBirth: String,
        val gender: String,
        val heightFirst: String,
        val heightSecond: String,
        val weight: String,
        val country: String,
        val addressLine1: String,
        val addressLine2: String,
        val city: String,
        val state: String,
        val timeZone: String,
        val ghosted: Boolean = false,
        val inactive: Boolean = false,
        val hasCoach: Boolean,
        val status: String,
        val anytimeFitness: String,
        val orangeTheoryFitness: String,
        val gymPass: String,
        val membershipProduct: String,
        val dateCreated: String,
        val currentWeight: String,
        val isAfUser: Boolean = false,
        val origin: String,
        val showWelcomeVideo: Boolean = false,
        val freeTrial: String,
        val showHomeFTUEVideo: Boolean = false,
        val showDailyLogFTUEVideo: Boolean = false,
        val showCoachFTUEVideo: Boolean = false
    )
}
