/*
 * Pairs a field name with its list of UnitOptions, read from the snake_case JSON keys units_field
 * and units_options.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FieldUnitOptions(
    @SerialName("units_field") val unitsField: String,
    @SerialName("units_options") val unitsOptions: List<UnitOptions>
)
