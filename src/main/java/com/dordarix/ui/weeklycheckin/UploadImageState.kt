/*
 * Image upload outcome where success carries the photo type, id and url, and the other cases carry
 * nothing.
 */
package com.dordarix.ui.weeklycheckin

sealed interface UploadImageState {
    object None : UploadImageState

    data class Success(val type: PhotoType, val id: String, val url: String) : UploadImageState

    object Failed : UploadImageState
}
