package com.dordarix.data.model.local

/**
 * Each entry passes the same string twice, and "Select Gender" comes first in the list.
 */
val genderList: List<ProfileOption.Gender> =
    listOf(
        ProfileOption.Gender("Select Gender", "Select Gender"),
        ProfileOption.Gender("Male", "Male"),
        ProfileOption.Gender("Female", "Female"),
        ProfileOption.Gender("Non-binary / Non-conforming", "Non-binary / Non-conforming"),
        ProfileOption.Gender("Other / Prefer not to say", "Other / Prefer not to say"),
    )
