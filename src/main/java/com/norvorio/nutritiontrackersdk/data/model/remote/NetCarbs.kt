/*
 * Describes one remote NetCarbs entry with the same shape as Iron plus an is_footer flag.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All six properties are required on decode because none has a default value.
 */
@Serializable
data class NetCarbs(
    @SerialName("is_bold")
    val isBold: Boolean,
    @SerialName("is_divider")
    val isDivider: Boolean,
    @SerialName("is_footer")
    val isFooter: Boolean,
    @SerialName("multiply_factor")
    val multiplyFactor: Int,
    val name: String,
    val unit: String
)
