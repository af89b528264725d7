/*
 * Serializable unit choice with a label and value, plus a named value field whose selectable
 * values are doubles read from JSON.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DistanceUnitsOption(
    val label: String,
    val value: String,
    @SerialName("value_field")
    val valueField: String,
    @SerialName("value_options")
    val valueOptions: List<Double>
)
