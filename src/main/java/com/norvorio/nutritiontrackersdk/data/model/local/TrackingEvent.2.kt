package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.config.Brand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("event_name")
public sealed class TrackingEvent {

    abstract fun brands(): List<Brand>

    @Serializable
    @SerialName("Barcode Scan Completed")
    data object BarcodeScanCompleted : TrackingEvent() {
        override fun brands() = listOf(Brand.SU2, Brand.SUAF)
    }

    @Serializable
    @SerialName("Alcohol Slider Adjusted")
    data class AlcoholSliderAdjusted(val properties: Properties) : TrackingEvent() {
        override fun brands() = listOf(Brand.SU2, Brand.SUAF)

        /**
         * Nested under a "properties" key in the JSON, with the snake_case SerialNames as field
         * keys rather than the Kotlin names.
         */
        @Serializable
        data class Properties(
            @SerialName("food_id") val foodId: Long,
            @SerialName("consumed_alcohol_percentage") val consumedAlcoholPercentage: Float,
        )
    }

    @Serializable
    @SerialName("Custom Food Created")
    data class CustomFoodCreated(val properties: Properties) : TrackingEvent() {
        override fun brands() = listOf(Brand.SU, Brand.SU2, Brand.SUAF)
    }
}
