/*
 * Serializable attachment record whose three fields default to null, so decoding accepts any
 * missing key.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Attachment(
    @SerialName("file_name") val fileName: String? = null,
    @SerialName("sid") val sid: String? = null,
    @SerialName("type") val type: String? = null
)
