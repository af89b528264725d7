/*
 * Groups cardio, flexibility and strength entries into three serializable lists, one per category.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class WorkoutType(
    val cardio: List<Cardio>,
    val flexibility: List<Flexibility>,
    val strength: List<Strength>,
)
