/*
 * Holds one strength category decoded from JSON, with its body-part focus, name and nested program
 * options.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the snake_case keys need SerialName; name is read from the key "name".
 */
@Serializable
data class Strength(
    @SerialName("bodypart_focus") val bodypartFocus: String,
    val name: String,
    @SerialName("program_options") val programOptions: List<ProgramOption>
)
