/*
 * Carries a decoded unit choice: label, value, target field name and selectable options.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only unit_type may be missing; value_options also accepts bare numbers via
 * ValueOptionClassDeserializer.
 */
@Serializable
data class UnitOptions(
    @SerialName("unit_type") val unitType: String? = null,
    val label: String,
    val value: String,
    @SerialName("value_field") val valueField: String,
    @Serializable(with = ValueOptionClassDeserializer::class)
    @SerialName("value_options") val valueOptions: List<ValueLabelOption>
)
