/*
 * Serializable request body carrying a meal template's name and optional notes.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class AddMealTemplateRequest(
    val name: String,
    val notes: String?,
)
