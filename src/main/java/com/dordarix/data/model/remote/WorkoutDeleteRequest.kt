/*
 * Serializable body naming one workout to delete by its numeric id.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class WorkoutDeleteRequest(
    val id: Long? = null
)
