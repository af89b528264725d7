package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Built positionally by the edit-profile screen; dateOfBirth is "yyyy-MM-dd 00:00:01", the height
 * is in feet and inches and the weight in pounds.
 */
@Serializable
data class ProfileUpdateRequest(
    @SerialName("address_line1") val addressLine1: String? = null,
    @SerialName("address_line2") val addressLine2: String? = null,
    val city: String? = null,
    val country: String? = null,
    @SerialName("date_of_birth") val dateOfBirth: String? = null,
    val email: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    val gender: String? = null,
    @SerialName("height_first") val heightFirst: String? = null,
    @SerialName("height_second") val heightSecond: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    val phone: String? = null,
    @SerialName("profile_image_id") val profileImageId: String? = null,
    val state: String? = null,
    @SerialName("time_zone") val timeZone: String? = null,
    val id: String? = null,
    @SerialName("starting_weight") val weight: String? = null,
)
