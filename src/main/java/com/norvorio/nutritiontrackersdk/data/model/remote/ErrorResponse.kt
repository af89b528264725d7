/*
 * Decodes an error body via kotlinx.serialization; each field defaults to null, so missing keys
 * still decode.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val message: String? = null,
    @SerialName("status_code") val statusCode: Int? = null,
    val type: String? = null
)
