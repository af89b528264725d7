/*
 * Serializable request body that sends one build_token string to create a workout.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateWorkoutRequest(
    @SerialName("build_token")
    val buildToken: String
)
