/*
 * Holds one workout's details as an immutable value, grouping coach, exercises, type and
 * equipment; id, build token, description, duration and intensity are optional and default to
 * null.
 */
package com.norvorio.programenginesdk.data.model.local

data class WorkoutData(
    val workoutId: Int? = null,
    val buildToken: String? = null,
    val name: String,
    val description: String? = null,
    val notes: String,
    val thumbnail: String,
    val poster: String,
    val coach: CoachData,
    val intensityType: IntensityType,
    val exerciseData: List<ExerciseData>,
    val workoutType: WorkoutType,
    val equipmentList: List<String>,
    val durationSeconds: Int? = null,
    val bodypartFocus: String,
    val intensity: Int? = null
)
