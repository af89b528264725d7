/*
 * Serializable section preview: only name is required, while id, set_id and exercises default to
 * null when absent.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SectionPreview(
    val id: String? = null,
    val name: String,
    @SerialName("set_id")
    val setId: Int? = null,
    val exercises: List<ExercisePreview>? = null
)
