/*
 * Finder results grouped into named sections, plus an optional SpeedRecord.
 */
package com.norvorio.nutritiontrackersdk.data.model.local

data class FoodFinderData(
    val sections: List<Section>,
    val speedRecord: SpeedRecord? = null
) {
    /**
     * isExpanded is a var, so toggling it changes the section in place.
     */
    data class Section(
        val name: String,
        val items: List<FinderResult>,
        val displayNumber: Int? = null,
        var isExpanded: Boolean = false
    )
}
