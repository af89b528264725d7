/*
 * Holds the share link string that kotlinx.serialization decodes from the JSON key share_link.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShareLinkResponse (
    @SerialName("share_link") val shareLink: String
)
