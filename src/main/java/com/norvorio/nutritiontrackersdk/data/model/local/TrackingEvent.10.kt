package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.config.Brand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Subclasses are told apart by an "event_name" JSON field holding their SerialName, not the
 * default "type" key.
 */
@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    @Serializable
    @SerialName("Meal Updated")
    data class MealUpdated(
        val properties: Properties,
    ) : TrackingEvent() {
        override fun brands(): List<Brand> {
            return listOf(Brand.SU, Brand.SU2, Brand.SUAF)
        }

        @Serializable
        data class Properties(
            @SerialName("meal_name")
            val mealName: String,
            val name: String,
            @SerialName("quantity_updated")
            val quantityUpdated: Boolean,
            @SerialName("unit_updated")
            val unitUpdated: Boolean,
        )
    }
}
