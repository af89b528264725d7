/*
 * Serializable request body carrying an integer rating and a fractional difficulty.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class TaskRateRequest(
    val rating: Int,
    val difficulty: Double
)
