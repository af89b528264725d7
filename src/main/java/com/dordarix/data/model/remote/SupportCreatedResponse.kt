/*
 * Decodes a reply with a success flag, a required message and optional error text under the JSON
 * key "error".
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportCreatedResponse(
    @SerialName("error")
    val errors: String? = null,
    val message: String,
    val success: Boolean
)
