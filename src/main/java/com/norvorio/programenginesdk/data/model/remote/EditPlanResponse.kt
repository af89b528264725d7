/*
 * Serializable wrapper whose nullable editPlan property maps to the edit_plan key.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditPlanResponse(
    @SerialName("edit_plan") val editPlan: EditPlan?
)
