/*
 * Holds three optional integer totals that default to null, two of them read from snake_case JSON
 * keys.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Total(
    val alcohol: Int? = null,
    @SerialName("meals_out") val mealsOut: Int? = null,
    @SerialName("exercise_minutes") val exerciseMinutes: Int? = null
)
