package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The coach profile from GET /api/v1/coach/profile/{id}; only the photo gallery is read.
 */
@Serializable
data class CoachProfileInfoResponse(
    val user: User? = null
) {
    @Serializable
    data class User(
        @SerialName("photo_gallery") val photoGallery: List<PhotoGallery>? = null
    )

    /**
     * imagePath is appended straight after the host, so it begins with "/".
     */
    @Serializable
    data class PhotoGallery(
        @SerialName("image_path") val imagePath: String? = null
    )
}
