/*
 * Deserializes the remote config payload into colors, translations and font styles, each keyed by
 * string.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.Serializable

/**
 * No property has a default, so JSON missing any of the three fields fails decoding.
 */
@Serializable
data class PeConfigsResponse(
    val colors: ConfigsColorsResponse,
    val translations: Map<String, String>,
    val fonts: Map<String, ConfigsFontStyle>,
)
