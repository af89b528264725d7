/*
 * Holds one program choice decoded from JSON, mapping snake_case keys onto camelCase properties.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only equipment_options may be missing from the payload; it then decodes to null, not an empty
 * list.
 */
@Serializable
data class ProgramOption (
    val name: String,

    @SerialName("program_ident")
    val programIdent: String,

    @SerialName("stream_id")
    val streamId: Int,

    @SerialName("workout_activity_id")
    val workoutActivityId: Int,

    @SerialName("equipment_options")
    val equipmentOptions: List<EquipmentOption>? = null,

    @SerialName("healthkit_name")
    val healthkitName: String
)
