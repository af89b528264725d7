package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.config.Brands
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Subclasses serialize with an "event_name" key holding their SerialName, such as "All Tasks
 * Opened".
 */
@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    companion object

    /**
     * BRANDS
     */

    abstract fun brands(): List<Brands>

    @Serializable
    @SerialName("All Tasks Opened")
    data class AllTasksOpened(val properties: Properties) : TrackingEvent(){
        // The narrower return type is allowed because List is covariant.
        override fun brands(): List<Brands.SU> {
            return listOf(
                Brands.SU
            )
        }

        // This event carries no property values.
        @Serializable
        object Properties

    }

}
