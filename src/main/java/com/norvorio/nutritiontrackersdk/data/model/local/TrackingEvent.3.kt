package com.norvorio.nutritiontrackersdk.data.model.local

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

// Polymorphic tracking events; the concrete type is written to the "event_name" field.
@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    /**
     * The "Custom Food Created" string is the value written to "event_name", so editing it changes
     * the wire format, while renaming the class does not. The event's fields go under a nested
     * "properties" object.
     */
    @Serializable
    @SerialName("Custom Food Created")
    class CustomFoodCreated(
        val properties: Properties,
    ) : TrackingEvent() {
        /**
         * Nutrient entries are Booleans, not amounts, and calories and quantity are Ints, so
         * fractional values cannot be sent.
         */
        @Serializable
        data class Properties(
            @SerialName("food_name")
            val foodName: String,
            @SerialName("calories")
            val calories: Int,
            @SerialName("quantity")
            val quantity: Int,
            @SerialName("unit")
            val unit: String,
            @SerialName("total_fat")
            val totalFat: Boolean,
            @SerialName("saturated_fat")
            val saturatedFat: Boolean,
            @SerialName("cholesterol")
            val cholesterol: Boolean,
            @SerialName("sodium")
            val sodium: Boolean,
            @SerialName("total_carbs")
            val totalCarbs: Boolean,
            @SerialName("fiber")
            val fiber: Boolean,
            @SerialName("sugar")
            val sugar: Boolean,
            @SerialName("protein")
            val protein: Boolean,
            @SerialName("vitamin_a")
            val vitaminA: Boolean,
            @SerialName("vitamin_c")
            val vitaminC: Boolean,
        )
    }

}
