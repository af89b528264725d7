package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Raw API response of a search.
 *
 * @param sections The sections of the search response.
 */
@Serializable
data class SearchResponse(
    val sections: List<Section>?,
    val tab: String?,
    val term: String?,
) {
    /**
     * display_number may be absent from the JSON and then decodes to null; name and results have
     * no default.
     */
    @Serializable
    data class Section(
        val name: String?,
        val results: List<Result>?,
        @SerialName(value = "display_number")
        val displayNumber: Int? = null
    )
}
