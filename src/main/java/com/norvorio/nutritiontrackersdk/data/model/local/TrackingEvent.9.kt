package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.config.Brand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Serialized JSON names the subclass in an "event_name" field set to its SerialName, e.g.
 * {"event_name":"Meal Cart Opened","properties":{...}}.
 */
@Serializable
@JsonClassDiscriminator(discriminator = "event_name")
sealed class TrackingEvent {

    abstract fun brands(): List<Brand>

    @Serializable
    @SerialName("Meal Cart Opened")
    data class MealCartOpened(
        val properties: Properties
    ) : TrackingEvent() {

        override fun brands() = listOf(Brand.SU)

        @Serializable
        data class Properties(
            @SerialName("meal_type") val mealType: String,
            @SerialName("food_items_included") val foodItemsIncluded: Boolean,
            @SerialName("total_food_items") val totalFoodItems: Int,
            @SerialName("recipe_included") val recipeIncluded: Boolean,
            @SerialName("total_recipes") val totalRecipes: Int
        )
    }

    /**
     * As an object with no fields, this serializes to just {"event_name":"Meal Log Opened"}.
     */
    @Serializable
    @SerialName("Meal Log Opened")
    data object MealLogOpened : TrackingEvent() {

        override fun brands() = listOf(Brand.SU)
    }
}
