package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.config.Brand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * JSON carries an "event_name" field holding each subclass's SerialName, e.g. "Add Meal Started".
 */
@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    /**
     * A function, so it is never written to JSON.
     */
    abstract fun brands(): List<Brand>

    @Serializable
    @SerialName("Add Meal Started")
    data class AddMealStarted(val properties: Properties) : TrackingEvent() {

        override fun brands(): List<Brand> = listOf(Brand.SU, Brand.SU2, Brand.SUAF)

        @Serializable
        data class Properties(
            @SerialName("meal_name")
            val mealName: String, // compulsory
        )
    }

}
