/*
 * Deserializes two string-to-string maps, for dark and light mode, from snake_case JSON keys; both
 * keys are required because neither has a default.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Colors(
    @SerialName("dark_mode_colors")
    val darkModeColors: Map<String, String>,
    @SerialName("light_mode_colors")
    val lightModeColors: Map<String, String>
)
