/*
 * Holds one workout's display, scheduling, completion and exercise data as a single value, mixing
 * local types with the remote task types it imports. Most fields are immutable with defaults,
 * while some are declared var so callers can fill them in or update them after construction.
 */
package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.data.model.remote.TaskSummary
import com.norvorio.programenginesdk.data.model.remote.TaskWorkoutResponse

/**
 * Callers must supply trainingWorkoutId, badge, both avatar URLs, equipment, workoutType and
 * workoutBodyParts, which have no defaults. The generated equals, hashCode and copy cover every
 * constructor field, vars included. Changing a var after using the instance as a set or map key
 * therefore changes its hash, and equality recurses through alternativeWorkouts.
 */
data class Workout(
    var taskId: Int? = null,
    var brandUserId: String? = null,
    var memberId: Int? = null,
    val isSmartWorkout: Boolean = false,
    val trainingWorkoutId: Int,
    val badge: Pillar,
    val videoUri: String? = null,
    val posterUrl: String? = null,
    val posterDescription: String = "",
    val graphicUrl: String? = null,
    val graphicUrlDetails: String? = null,
    var title: String = "",
    var description: String? = null,
    var bodyFocus: String? = null,
    val creator: String = "",
    val creatorAvatarUrl: String?,
    val recommender: String = "",
    val recommenderAvatarUrl: String?,
    val recommenderAvatarDescription: String = "",
    var duration: String? = null,
    val intensity: String? = null,
    val location: String? = null,
    val startTime: String? = null,
    val orderText: String = "",
    var isComplete: Boolean = false,
    val isManuallyCompleted: Boolean = false,
    val completedInt: Long? = null,
    var equipment: List<String>,
    val buttonText: String = "",
    val buttonTextAlt: String = "",
    val buttonTextClose: String = "",
    val programId: Int? = null,
    val programName: String = "",
    val assignmentId: Int = 0,
    val isStarted: Boolean = false,
    val isNoEditing: Boolean = false,
    val isNoRepeating: Boolean = false,
    val isCompleted: Boolean = false,
    val workoutType: String,
    val workoutBodyParts: List<String>,
    var buildToken: String? = null,
    var workoutId: Int? = null,
    var workoutData: List<ExerciseData>? = null,
    val smartSettings: TaskWorkoutResponse.WorkoutSettings? = null,
    var alternativeWorkouts: List<Workout> = emptyList(),
    val summary: List<TaskSummary>? = null,
    var isLiked: Boolean? = false
)
