/*
 * Holds a decoded workout preview, mapping the JSON body's snake_case keys to Kotlin properties
 * through SerialName.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, keys for properties with a null default may be absent, while name
 * must be present and non-null, and sections and equipment_list must appear but may hold null.
 */
@Serializable
data class WorkoutsPreviewResponse(
    val id: Int? = null,
    @SerialName("build_token") val buildToken: String? = null,
    @SerialName("coach_avatar") val coachAvatar: String? = null,
    @SerialName("coach_name") val coachName: String? = null,
    val description: String? = null,
    @SerialName("intensity_mod") val intensityMod: String? = null,
    val intensity: Int? = null,
    val name: String,
    val notes: String? = null,
    val poster: String? = null,
    @SerialName("workout_type") val workoutType: String? = null,
    val sections: List<SectionPreview>?,
    @SerialName("equipment_list") val equipmentList: List<Equipment>?,
    @SerialName("duration_seconds") val durationSeconds: Int? = null,
    @SerialName("bodypart_focus") val bodypartFocus: String? = null
)
