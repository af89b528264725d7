/*
 * Model for kotlinx.serialization with a name and a unit; both have no default, so each must be
 * present when decoding.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class Water(
    val name: String,
    val unit: String,
)
