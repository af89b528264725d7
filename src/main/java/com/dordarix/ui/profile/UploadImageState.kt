/*
 * Tracks an image upload through four states; only Success carries the resulting id and url.
 */
package com.dordarix.ui.profile

sealed interface UploadImageState {
    data object None : UploadImageState

    data object Uploading : UploadImageState

    data object Failed : UploadImageState

    data class Success(
        val id: String, val url: String,
    ) : UploadImageState
}
