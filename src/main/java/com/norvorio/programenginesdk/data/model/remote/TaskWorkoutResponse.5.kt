/*
 * Defines the serialized shape of a task workout: statistics, exercises, a float distribution and
 * a circuit flag, plus an optional action decoded through the sealed Action hierarchy.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TaskWorkoutResponse(
    val statistics: TaskStatisticResponse,
    val action: Action?,
    val exercises: List<TaskExerciseResponse>,
    val distribution: List<Float>,
    @SerialName("is_circuit") val isCircuit: Boolean,
) {
    /**
     * kotlinx.serialization picks the Action subclass from a discriminator value, which is
     * workout_af for WorkoutAf.
     */
    @Serializable
    sealed class Action

    @Serializable
    data object UnregisteredAction : Action()

    @Serializable
    @SerialName("workout_af")
    data class WorkoutAf(
        @SerialName("workout_af") val workoutAf: WorkoutAfDetails?,
    ) : Action()

    /**
     * Only rpe, ame and content are nullable; every other field must decode to a value.
     */
    @Serializable
    data class WorkoutAfDetails(
        val id: Int,
        val rpe: Float?,
        val ame: Float?,
        val work: Int,
        val level: Int,
        val strain: Double,
        val workCumTimer: Int,
        val totalTimeReal: Int,
        val workDuration: Int,
        val totalTime: Int,
        val content: WorkoutAfContent?,
    ) {
        @Serializable
        data class WorkoutAfContent(
            @SerialName("adaptative_feedback") val adaptiveFeedback: String?,
        )
    }
}
