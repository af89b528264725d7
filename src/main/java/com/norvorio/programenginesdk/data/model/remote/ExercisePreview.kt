/*
 * Describes one exercise preview decoded from JSON by kotlinx.serialization, mapping snake_case
 * keys such as alt_label and total_seconds onto Kotlin properties.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any of these keys still decodes and leaves
 * that value null.
 */
@Serializable
data class ExercisePreview(
    val id: String? = null,
    @SerialName("alt_label") val altLabel: String? = null,
    val description: String? = null,
    val name: String? = null,
    val poster: String? = null,
    @SerialName("demo_mp4") val demoMp4: String? = null,
    @SerialName("total_seconds") val totalSeconds: Int? = null,
    @SerialName("set_count") val setCount: Int? = null,
    val sets: List<SetPreview>? = null
)
