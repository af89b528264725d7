/*
 * Decodes two required string-to-string maps, one for light mode and one for dark mode, from
 * snake_case JSON keys; neither has a default, so both must be present.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfigsColorsResponse(
    @SerialName("light_mode_colors")
    val lightModeColors: Map<String, String>,
    @SerialName("dark_mode_colors")
    val darkModeColors: Map<String, String>
)
