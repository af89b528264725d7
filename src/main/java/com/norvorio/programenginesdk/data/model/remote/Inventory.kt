/*
 * Holds one inventory record decoded by kotlinx.serialization from JSON with capitalized keys such
 * as "Id".
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Id and both unit counts are non-null and have no defaults, so JSON that lacks them fails to
 * decode.
 */
@Serializable
data class Inventory(
    @SerialName("Id")
    val id: Long,
    @SerialName("Name")
    val name: String?,
    @SerialName("Type")
    val type: String?,
    @SerialName("Duration")
    val duration: String?,
    @SerialName("PastUnitCount")
    val pastUnitCount: Int,
    @SerialName("RemainingUnitCount")
    val remainingUnitCount: Int,
)
