/*
 * Serializable model pairing a mutable key and a label with its list of options.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class Intensity(
    var key: String,
    val label: String,
    val options: List<IntensityOption>
)
