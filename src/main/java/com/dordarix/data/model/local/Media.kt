/*
 * Describes one media item by URL, with an optional thumbnail, as either a picture or a video.
 */
package com.dordarix.data.model.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Media(val url: String, val thumb: String? = null, val type: MediaType) : Parcelable {
  @Parcelize
  sealed class MediaType : Parcelable {
    data object Picture : MediaType()

    data object Video : MediaType()
  }
}
