package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.config.Brand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    /**
     * Renaming this changes the emitted event_name value.
     */
    @SerialName("Food Search")
    @Serializable
    data class FoodSearch(val properties: Properties) : TrackingEvent() {
        override fun brands(): List<Brand> = listOf(Brand.SU, Brand.SU2, Brand.SUAF)

        @Serializable
        data class Properties(
            @SerialName("search_term") val searchTerm: String,
            @SerialName("results_shown") val resultsShown: Int,
        )
    }
}
