/*
 * Two card cases for a plan screen, and both carry a required cardId.
 */
package com.norvorio.programenginesdk.data.model.local

sealed class MyPlanCardType {
    /**
     * icon is an Int here, unlike the String icon in EditPlan.ItemCard.
     */
    data class ItemCard(
        val cardId: String,
        val title: String = "",
        val icon: Int,
        val copy: String = "",
        val options: List<String>? = null
    ) : MyPlanCardType()

    data class TitleCard(
        val cardId: String,
        val title: String = ""
    ) : MyPlanCardType()
}
