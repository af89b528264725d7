/*
 * Pairs plan and program ids with the nested decoded program.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is non-null without a default, so decoding fails if any key is missing or null.
 */
@Serializable
data class PlanProgramRemote(
    val id: Int,
    val name: String,
    @SerialName("plan_id") val planId: Int,
    @SerialName("program_id") val programId: Int,
    @SerialName("program") val programRemote: ProgramRemote
)
