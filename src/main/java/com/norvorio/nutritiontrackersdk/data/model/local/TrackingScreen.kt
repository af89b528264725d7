/*
 * Defines the screen events used for tracking as a sealed hierarchy that kotlinx.serialization
 * encodes polymorphically, writing each subtype's SerialName into a "screen_name" field. Each
 * subtype reports through brands() which Brand values it applies to, and every subtype here
 * returns SU2 and SUAF.
 */
package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.config.Brand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("screen_name")
sealed class TrackingScreen {
    /**
     * Abstract, so each new subtype must supply its own brand list.
     */
    abstract fun brands(): List<Brand>

    @Serializable
    @SerialName("Add Food")
    data object AddFood :TrackingScreen(){
        override fun brands(): List<Brand> {
            return listOf(Brand.SU2,Brand.SUAF)
        }
    }

    @Serializable
    @SerialName("Food Log")
    data class FoodLog(
        val properties: Properties
    ): TrackingScreen(){
        override fun brands(): List<Brand> {
            return listOf(Brand.SU2,Brand.SUAF)
        }

        /**
         * Nests under the "properties" key, as in {"screen_name":"Food
         * Log","properties":{"meal_name":"Lunch"}}. mealName has no default, so decoding fails
         * when meal_name is absent.
         */
        @Serializable
        data class Properties(
            @SerialName("meal_name")
            val mealName: String
        )
    }

    @Serializable
    @SerialName("Meal Details")
    data object MealDetails: TrackingScreen(){
        override fun brands(): List<Brand> {
            return listOf(Brand.SU2,Brand.SUAF)
        }
    }

    @Serializable
    @SerialName("Create Custom Food Started")
    data object CreateCustomFoodStarted: TrackingScreen(){
        override fun brands(): List<Brand> {
            return listOf(Brand.SU2,Brand.SUAF)
        }
    }

    @Serializable
    @SerialName("Create Recipe Started")
    data object CreateRecipeStarted: TrackingScreen(){
        override fun brands(): List<Brand> {
            return listOf(Brand.SU2,Brand.SUAF)
        }
    }

    @Serializable
    @SerialName("Barcode Scan Started")
    data object BarcodeScanStarted: TrackingScreen(){
        override fun brands(): List<Brand> {
            return listOf(Brand.SU2,Brand.SUAF)
        }
    }

}
