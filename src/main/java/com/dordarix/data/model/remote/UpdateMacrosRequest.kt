/*
 * Serializable body with optional calories, carbs, fat, fiber, protein, water and a log id, each
 * defaulting to null so callers set only what they need.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only logId is renamed in JSON, to log_id.
 */
@Serializable
data class UpdateMacrosRequest(
    val calories: Float? = null,
    val carbs: Float? = null,
    val fat: Float? = null,
    val fiber: Float? = null,
    @SerialName("log_id") val logId: String? = null,
    val protein: Float? = null,
    val water: Float? = null
)
