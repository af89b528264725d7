/*
 * Serializable selectable option holding a label, an integer value and an is_selected flag; none
 * of the three has a default.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EquipmentOption(
    @SerialName("is_selected")
    val isSelected: Boolean,
    val label: String,
    val value: Int,
)
