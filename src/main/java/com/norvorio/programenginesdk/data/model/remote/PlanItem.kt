/*
 * Holds one decoded plan entry in which every field accepts null.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName binds the snake_case JSON keys to these properties.
 */
@Serializable
data class PlanItem(
    val title: String?,
    @SerialName("selected_options") val selectedOptions: List<String>?,
    @SerialName("icon_url") val iconUrl: String?,
    @SerialName("edit_text") val editText: String?
)
