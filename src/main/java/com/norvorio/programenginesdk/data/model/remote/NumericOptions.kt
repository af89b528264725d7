/*
 * Carries the Long values decoded by kotlinx.serialization from the required value_options key.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NumericOptions(
    @SerialName("value_options")
    val valueOptions: List<Long>,
)
