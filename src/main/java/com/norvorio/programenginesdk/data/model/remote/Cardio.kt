/*
 * Serializable remote model mapping snake_case JSON keys onto a name, program options and a
 * selected-equipment string.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Cardio(
    val name: String,
    @SerialName("program_options")
    val programOptions: List<ProgramOption>,
    @SerialName("selected_equipment")
    val selectedEquipment: String
)
