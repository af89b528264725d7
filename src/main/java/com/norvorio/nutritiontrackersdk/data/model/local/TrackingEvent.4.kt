package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.config.Brand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Tracking events, serialized with their event name under the "event_name" discriminator.
 */
@Serializable
@JsonClassDiscriminator(discriminator = "event_name")
sealed class TrackingEvent {

    /**
     * The SerialName is written as the "event_name" value, so renaming it changes the serialized
     * output.
     */
    @Serializable
    @SerialName("Food Added")
    data class FoodAdded(val properties: Properties) : TrackingEvent() {
        override fun brands(): List<Brand> = listOf(Brand.SU, Brand.SU2, Brand.SUAF)

        @Serializable
        data class Properties(
            val name: String,
            val quantity: Int,
            val unit: String
        )
    }

    @Serializable
    @SerialName("Custom Food Photo Uploaded")
    data object CustomFoodPhotoUploaded : TrackingEvent() {
        /**
         * Unlike FoodAdded, this event leaves out Brand.SU and lists only SU2 and SUAF.
         */
        override fun brands(): List<Brand> = listOf(Brand.SU2, Brand.SUAF)
    }
}
