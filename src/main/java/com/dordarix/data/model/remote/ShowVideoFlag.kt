/*
 * Serializable Flag subtype that keeps the JSON show_video value as a raw string.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShowVideoFlag(
    @SerialName("show_video")
    val showVideo: String
) : Flag()
