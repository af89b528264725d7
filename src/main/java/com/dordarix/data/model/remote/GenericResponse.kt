/*
 * Decodes a response in which both message and status default to null when missing from JSON.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class GenericResponse(
    val message: String? = null,
    val status: String? = null
)
