package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.config.Brand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Each subtype's SerialName is written as the "event_name" value, so renaming one changes the
 * serialized event.
 */
@Serializable
@JsonClassDiscriminator("event_name")
internal sealed class TrackingEvent {
    abstract fun brands(): List<Brand>

    @Serializable
    @SerialName("Water Added")
    data class WaterAdded(
        val properties: Properties,
    ) : TrackingEvent() {
        override fun brands(): List<Brand> = listOf(Brand.SU, Brand.SU2, Brand.SUAF)

        @Serializable
        data class Properties(
            @SerialName("total_ounces")
            val totalOunces: Int,
        )
    }
}
