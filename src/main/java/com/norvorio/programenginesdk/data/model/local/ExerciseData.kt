/*
 * Plain value holder for an exercise and its SetData list; thumbnail, video, totalSeconds,
 * alternateLabel and setCount may be null.
 */
package com.norvorio.programenginesdk.data.model.local

data class ExerciseData(
    val id: String,
    val name: String,
    val description: String,
    val sectionName: String,
    val thumbnail: String?,
    val video: String?,
    val totalSeconds: Int?,
    val sets: List<SetData>,
    val alternateLabel: String?,
    val setCount: Int?
)
