/*
 * Serializable model pairing a key and label with a mutable selected count.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class Duration (
    val key: String,
    val label: String,
    var selected: Int,
)
