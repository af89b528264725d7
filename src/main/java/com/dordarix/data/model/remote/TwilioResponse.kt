/*
 * Serializable reply envelope: status is required, while data and message default to null when
 * absent.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class TwilioResponse (
    val data: Data? = null,
    val status: String,
    val message: String? = null,
)
