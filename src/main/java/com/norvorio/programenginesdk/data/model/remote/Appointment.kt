/*
 * Defines the shape of a remote appointment record as decoded by kotlinx.serialization. Each
 * @SerialName maps a PascalCase JSON key onto a camelCase property. The nested Type enum turns the
 * appointment kind string into a constant.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present, though
 * nullable ones may hold null. Timestamps and durationInMinutes stay as text for callers to parse.
 */
@Serializable
data class Appointment(
    @SerialName("Id")
    val id: String,
    @SerialName("Name")
    val name: String?,
    @SerialName("Type")
    val type: Type,
    @SerialName("Staff")
    val staff: Staff?,
    @SerialName("Public")
    val public: Boolean,
    @SerialName("Source")
    val source: String?,
    @SerialName("Status")
    val status: String?,
    @SerialName("AfNumber")
    val afNumber: String?,
    @SerialName("Capacity")
    val capacity: Int,
    @SerialName("Attendees")
    val attendees: List<Attendee>?,
    @SerialName("Inventory")
    val inventory: Inventory?,
    @SerialName("SebUserId")
    val sebUserId: String,
    @SerialName("BookedCount")
    val bookedCount: Int,
    @SerialName("IsRecurrent")
    val isRecurrent: Boolean,
    @SerialName("EndDateTimeUtc")
    val endDateTimeUtc: String?,
    @SerialName("StartDateTimeUtc")
    val startDateTimeUtc: String?,
    @SerialName("BookByDateTimeUtc")
    val bookByDateTimeUtc: String?,
    @SerialName("DurationInMinutes")
    val durationInMinutes: String,
    @SerialName("CancelByDateTimeUtc")
    val cancelByDateTimeUtc: String?,
    @SerialName("SessionBookingState")
    val sessionBookingState: String?,
    @SerialName("IsCancelableWithCharge")
    val isCancelableWithCharge: Boolean
){
    @Serializable
    enum class Type {
        @SerialName("Default")
        DEFAULT,
        @SerialName("General")
        GENERAL,
        @SerialName("PersonalTraining")
        PERSONAL_TRAINING,
        @SerialName("FitnessConsultation")
        CONSULTATION,
        @SerialName("ClubTour")
        CLUB_TOUR,
        @SerialName("Class")
        CLASS,
        @SerialName("Assessment")
        ASSESSMENT,
        @SerialName("Lead")
        LEAD,
        @SerialName("ClubReservation")
        CLUB_RESERVATION,
        @SerialName("GroupTraining")
        GROUP_TRAINING,
        @SerialName("SmallGroupTraining")
        SMALL_GROUP_TRAINING
    }
}
