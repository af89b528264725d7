package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.config.Brand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Polymorphic JSON writes each subclass's SerialName into an "event_name" field, so renaming one
 * changes the emitted event.
 */
@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {
    abstract fun brands(): List<Brand>

    /**
     * This SerialName must stay unique among TrackingEvent subclasses, or serialization fails.
     */
    @Serializable
    @SerialName("Meal Added")
    data class MealAdded(
        val properties: Properties
    ) : TrackingEvent() {
        override fun brands(): List<Brand> {
            return listOf(Brand.SU, Brand.SU2, Brand.SUAF)
        }

        // Meal details sent with the "Meal Added" event.
        @Serializable
        data class Properties(
            @SerialName("meal_name") val mealName: String,
            @SerialName("food_items_included") val foodItemsIncluded: Boolean,
            @SerialName("total_food_items") val totalFoodItems: Int,
            @SerialName("recipe_included") val recipeIncluded: Boolean,
            @SerialName("total_recipes") val totalRecipes: Int
        )
    }

}
