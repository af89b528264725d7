/*
 * Maps the serialized key show_home to a string property, kept as text rather than converted.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShowHomeFlag(
    @SerialName("show_home") val showHome: String
) : Flag()
