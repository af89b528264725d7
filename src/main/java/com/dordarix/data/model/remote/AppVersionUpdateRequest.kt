/*
 * Serializable payload pairing an id and role with an app version, encoded under app_version.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppVersionUpdateRequest(
    val id: String,
    val role: String,
    @SerialName("app_version")
    val appVersion: String
)
