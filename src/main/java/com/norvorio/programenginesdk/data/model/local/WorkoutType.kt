/*
 * Models a workout's type as a closed set of singleton objects and parses them from text keys.
 */
package com.norvorio.programenginesdk.data.model.local

// Define workout type as a sealed class
sealed class WorkoutType {
    data object Intensity : WorkoutType()
    data object Strength : WorkoutType()
    data object Cardio : WorkoutType()
    data object ErrorType : WorkoutType()
    companion object {
        fun fromString(key: String?): WorkoutType {
            // The match is case-sensitive, so null, "Cardio" or "intensity" all yield ErrorType.
            return when (key) {
                "cardio" -> Cardio
                "strength" -> Strength
                else -> ErrorType
            }
        }
    }
}
