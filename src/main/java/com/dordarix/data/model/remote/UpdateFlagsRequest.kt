/*
 * Serializable request body: a required id plus an optional list of Flag entries.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class UpdateFlagsRequest(
    val flags: List<Flag>? = null,
    val id: String
)
