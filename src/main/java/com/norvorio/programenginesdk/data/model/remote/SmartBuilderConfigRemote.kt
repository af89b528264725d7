/*
 * Internal serializable model holding workout_type, duration, intensity and position strings;
 * every field must be present, since none has a default.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SmartBuilderConfigRemote(
    @SerialName("workout_type") val workoutType: WorkoutType,
    val duration: Duration,
    val intensity: Intensity,
    val positions: List<String>
)
