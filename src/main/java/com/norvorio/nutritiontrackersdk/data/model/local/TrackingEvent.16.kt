package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.config.Brand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Each subclass's SerialName is written to the "event_name" JSON field, so renaming one changes
 * emitted events.
 */
@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    @Serializable
    @SerialName("Water Removed")
    data class WaterRemoved(
        val properties: Properties
    ) : TrackingEvent() {
        /**
         * Applies only to these three brands.
         */
        override fun brands() = listOf(Brand.SU, Brand.SU2, Brand.SUAF)

        @Serializable
        data class Properties(
            @SerialName("total_ounces") val totalOunces: Int
        )
    }
}
