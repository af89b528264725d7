package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.config.Brand
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Serialized JSON carries an "event_name" field holding each subclass's SerialName, such as
 * "Shared Recipe Accepted".
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {
    /**
     * Each subclass declares the brands it applies to.
     */
    abstract fun brands(): List<Brand>

    /**
     * Sent when a shared recipe is accepted.
     */
    @SerialName("Shared Recipe Accepted")
    @Serializable
    data class SharedRecipeAccepted(
        val properties: Properties,
    ) : TrackingEvent() {
        override fun brands(): List<Brand> = listOf(Brand.SU2, Brand.SUAF)

        // Nested under "properties", with recipeName written as "recipe_name".
        @Serializable
        data class Properties(
            @SerialName("recipe_name")
            val recipeName: String,
        )
    }

}
