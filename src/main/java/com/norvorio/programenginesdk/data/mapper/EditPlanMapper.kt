/*
 * Flattens an edit-plan response into one ordered list for display. An optional plan name comes
 * first, then each section adds a title card followed by one item card per item.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.local.EditPlan
import com.norvorio.programenginesdk.data.model.remote.EditPlanResponse
import com.norvorio.programenginesdk.data.model.remote.PlanItem
import javax.inject.Inject

internal class EditPlanMapper @Inject constructor(): Mapper<EditPlanResponse, List<EditPlan>> {

    override fun map(input: EditPlanResponse) : List<EditPlan> {

        val plan: MutableList<EditPlan> = mutableListOf()

        // The name entry is added only when both the plan and its title are non-null, with no
        // empty-string fallback.
        input.editPlan?.title?.let { title ->
            plan.add(EditPlan.PlanName(title))
        }

        // Example: two sections holding two items and no items give title, item, item, title after
        // any name entry.
        input.editPlan?.planSections?.forEach { remote ->

            plan.add(EditPlan.TitleCard(title = remote.sectionTitle ?: ""))

            remote.planItems?.forEach { item: PlanItem ->
                plan.add(
                    EditPlan.ItemCard(
                        title = item.title ?: "",
                        icon = item.iconUrl ?: "",
                        editText = item.editText ?: "",
                        selectedOptions = item.selectedOptions ?: emptyList()
                    )
                )
            }
        }

        // Returns a read-only copy of the builder list.
        return plan.toList()

    }

}
