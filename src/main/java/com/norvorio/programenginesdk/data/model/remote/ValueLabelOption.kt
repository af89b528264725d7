/*
 * Pairs a display label with a value, both kept as strings.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class ValueLabelOption(
    val label: String,
    val value: String,
)
