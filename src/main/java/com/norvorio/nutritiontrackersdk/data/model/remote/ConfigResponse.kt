/*
 * Deserializes a config payload: nutrients must be present, while colors and translations become
 * null when absent.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class ConfigResponse(
    val colors: Colors? = null,
    val nutrients: Nutrients,
    val translations: Map<String, String>? = null
)
