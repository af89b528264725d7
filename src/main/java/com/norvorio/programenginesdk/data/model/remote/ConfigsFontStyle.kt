/*
 * Decodes a font style where family, size and weight must be present, while style, line height and
 * letter spacing fall back to null when their JSON keys are absent.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfigsFontStyle(
    val family: String,
    val style: String? = null,
    val size: Int,
    val weight: Int,
    @SerialName("line_height")
    val lineHeight: Float? = null,
    @SerialName("letter_spacing")
    val letterSpacing: Float? = null
)
