package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.config.Brand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    abstract fun brands(): List<Brand>

    @Serializable
    @SerialName("Food Finder Tab Pressed")
    data class FoodFinderTabPressed(
        val properties: Properties,
    ) : TrackingEvent() {

        // List is covariant, so narrowing the return type to Brand.SU still overrides brands().
        override fun brands(): List<Brand.SU> = listOf(Brand.SU)

        @Serializable
        data class Properties(
            @SerialName("tab_name")
            val tabName: String,
        )
    }

}
