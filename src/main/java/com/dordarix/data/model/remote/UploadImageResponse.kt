/*
 * Decodes an image-upload reply; every field defaults to null, so absent JSON keys still
 * deserialize.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadImageResponse(
    val user: User? = null
) {
    @Serializable
    data class User(
        @SerialName("image_id") val imageId: String? = null,
        @SerialName("image_path") val imagePath: String? = null,
        val upload: String? = null
    )
}
