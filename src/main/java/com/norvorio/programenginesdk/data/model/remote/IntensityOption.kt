/*
 * Serializable option with a label and a value; its mutable selection flag maps to the JSON field
 * is_selected.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntensityOption(
    @SerialName("is_selected")
    var isSelected: Boolean,
    val label: String,
    val value: String
)
