/*
 * Serializable name-and-code pair; decoding fails unless both fields are present.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class State(
    val name: String,
    val code: String
)
