/*
 * Serializable remote model holding the value options read from the JSON key "value_options".
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BikePosition(
    @SerialName("value_options")
    val valueOptions: List<ValueLabelOption>
)
