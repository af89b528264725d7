/*
 * Three row types for a plan-editing list; a when over EditPlan covers all of them without an else
 * branch.
 */
package com.norvorio.programenginesdk.data.model.local

sealed class EditPlan {
    /**
     * selectedOptions must always be passed, while options defaults to null.
     */
    data class ItemCard(
        val title: String = "",
        val icon: String,
        val editText: String,
        val selectedOptions: List<String>,
        val options: List<String>? = null
    ) : EditPlan()

    data class TitleCard(
        val title: String = ""
    ) : EditPlan()

    data class PlanName(
        val planName: String = ""
    ) : EditPlan()
}
