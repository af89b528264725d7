/*
 * kotlinx.serialization model of a Giphy search answer. Every field has a null default, so absent
 * keys decode as null instead of failing.
 */
package com.dordarix.twilio.data.models.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Giphy search answer: data[].images.<rendition>.url.
 */
@Serializable
data class GiphyResponse(
    @SerialName("data") val data: List<Data>? = null,
) {
    @Serializable
    data class Data(
        @SerialName("id") val id: String? = null,
        @SerialName("images") val images: Images? = null,
    )

    /**
     * GiphyDataMapper reads fixedHeight first and falls back to original.
     */
    @Serializable
    data class Images(
        @SerialName("fixed_height") val fixedHeight: Image? = null,
        @SerialName("original") val original: Image? = null,
    )

    @Serializable
    data class Image(
        @SerialName("url") val url: String? = null,
    )
}
