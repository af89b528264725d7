package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.config.Brand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    @Serializable
    @SerialName("Recipe Created")
    data class RecipeCreated(val properties: Properties) : TrackingEvent() {
        @Serializable
        data class Properties(
            @SerialName("recipe_name") val recipeName: String,
            @SerialName("recipe_servings") val recipeServings: Int,
            @SerialName("food_added") val foodAdded: String,
            @SerialName("total_food_items") val totalFoodItems: Int,
            @SerialName("context") val context: String,
        )

        override fun brands(): List<Brand> = listOf(Brand.SU, Brand.SU2, Brand.SUAF)
    }

    @Serializable
    @SerialName("Recipe Photo Uploaded")
    data object RecipePhotoUploaded : TrackingEvent() {
        override fun brands(): List<Brand> = listOf(Brand.SU2, Brand.SUAF)
    }
}
