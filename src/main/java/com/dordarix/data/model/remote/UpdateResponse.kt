/*
 * Decodes a JSON user key into message, which is null when the key is absent.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateResponse(
    @SerialName("user") val message: String? = null
)
