/*
 * Models a titled group of plan items decoded from remote JSON.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either JSON value may be null.
 */
@Serializable
data class PlanSection(
    @SerialName("section_title") val sectionTitle: String?,
    @SerialName("plan_items") val planItems: List<PlanItem>?
)
