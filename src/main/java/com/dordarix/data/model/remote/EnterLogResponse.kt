/*
 * Decodes a response whose status is required and whose data payload defaults to null when absent.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class EnterLogResponse(
    val data: String? = null,
    val status: String
)
