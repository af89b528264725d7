/*
 * Serializable id and role pair; roleId maps to JSON key role_id.
 */
package com.dordarix.data.model.local

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Sub(
    val id: String,
    @SerialName("role_id") val roleId: String
)
