/*
 * Serializable response whose only field, success, is a String that defaults to null when absent.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class UpdateFlagsResponse(
    val success: String? = null
)
