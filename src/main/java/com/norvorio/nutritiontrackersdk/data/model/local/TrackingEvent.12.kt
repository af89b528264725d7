package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.config.Brand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    @Serializable
    @SerialName("Recipe Updated")
    data class RecipeUpdated(val properties: Properties) : TrackingEvent() {
        /**
         * This event applies only to Brand.SU.
         */
        override fun brands() = listOf(Brand.SU)

        @Serializable
        data class Properties(
            @SerialName("recipe_name")
            val recipeName: String,
            @SerialName("recipe_servings")
            val recipeServings: Int,
            @SerialName("food_added")
            val foodAdded: String,
            @SerialName("total_food_items")
            val totalFoodItems: Int,
            val context: String,
        )
    }

    abstract fun brands(): List<Brand>
}
