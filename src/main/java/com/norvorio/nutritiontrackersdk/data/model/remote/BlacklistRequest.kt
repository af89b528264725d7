/*
 * Serializable payload naming one resource by required numeric id and type string, under keys
 * resource_id and resource_type.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlacklistRequest(
    @SerialName("resource_id") val resourceId: Long,
    @SerialName("resource_type") val resourceType: String
)
