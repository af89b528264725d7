package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.config.Brand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Each subclass's SerialName, e.g. "Food Removed", is written to an "event_name" field instead of
 * the default "type".
 */
@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    abstract fun brands(): List<Brand>

    /**
     * Renaming the SerialName changes the emitted event_name value.
     */
    @Serializable
    @SerialName("Food Removed")
    data class FoodRemoved(
        val properties: Properties,
    ) : TrackingEvent() {
        override fun brands(): List<Brand> = listOf(Brand.SU2, Brand.SUAF)

        @Serializable
        data class Properties(
            val name: String,
            val quantity: Int,
            val unit: String,
        )
    }
}
