/*
 * Serializable plan with an optional title and optional section list, the list being mapped from
 * the plan_sections key.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditPlan(
    val title: String?,
    @SerialName("plan_sections") val planSections: List<PlanSection>?
)
