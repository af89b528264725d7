package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.config.Brand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    abstract fun brands(): List<Brand>

    /**
     * Encoded as "event_name": "Viewed Food Details" next to "properties"; changing that
     * SerialName changes the emitted event name.
     */
    @Serializable
    @SerialName("Viewed Food Details")
    data class ViewedFoodDetails(val properties: Properties) : TrackingEvent() {
        override fun brands(): List<Brand.SU> = listOf(Brand.SU)

        // The context field is written under the JSON key "food_context".
        @Serializable
        data class Properties(
            @SerialName("food_context")
            val context: String,
            val name: String,
        )
    }
}
