/*
 * Decodes the JSON keys bodypart_focus, name and program_options; no property has a default, so
 * decoding fails if any key is missing.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Flexibility(
    @SerialName("bodypart_focus") val bodypartFocus: String,
    @SerialName("name") val name: String,
    @SerialName("program_options") val programOptions: List<ProgramOption>
)
