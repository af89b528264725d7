package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.Serializable

// Element order matches the generated serializer's indices 0..43.
@Serializable
data class TaskWorkoutResponse(

    val action: Action? = null,

    val taskId: Int? = null,

    val taskOrgId: String? = null,

    val title: String? = null,

    val description: String? = null,

    val startTime: Long? = null,

    val endTime: Long? = null,

    val taskVideoUrl: String? = null,

    val thumbnailUrl: String? = null,

    val type: String? = null,

    val status: String? = null,

    val exerciseData: List<ExerciseDataResponse>? = null,

    val category: String? = null,

    val subCategory: String? = null,

    val duration: Int? = null,

    val durationUnit: String? = null,

    val calories: Int? = null,

    val difficulty: String? = null,

    val isCompleted: Boolean? = null,

    val isLocked: Boolean? = null,

    val isOptional: Boolean? = null,

    val isFavorite: Boolean? = null,

    val isSkipped: Boolean? = null,

    val instructions: String? = null,

    val equipment: String? = null,

    val imageUrl: String? = null,

    val iconUrl: String? = null,

    val pillar: PillarRemote,

    val pillarId: String? = null,

    val programId: String? = null,

    val scheduledDate: Long? = null,

    val timezone: String? = null,

    val completedAt: Long? = null,

    val completionStatus: String? = null,

    val order: Int? = null,

    val externalId: String? = null,

    val isActive: Boolean? = null,

    val isRepeatable: Boolean? = null,

    val isTrackable: Boolean? = null,

    val taskCanAction: List<TaskCanActionResponse>? = null,

    val hasVideo: Boolean? = null,

    val videoId: String? = null,

    val tags: List<String>? = null,

    val metadata: List<String>? = null
)
