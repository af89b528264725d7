package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request body for creating a custom macros set. */
@Serializable
data class CustomMacrosCreateRequest(
    val carbs: Int,
    val fat: Int,
    val fiber: Int,
    @SerialName("member_id")
    val memberId: String,
    @SerialName("set_name")
    val name: String,
    val protein: Int,
    val water: Int,
    @SerialName("goals_set_by")
    val goalsSetBy: String = "member"
)
