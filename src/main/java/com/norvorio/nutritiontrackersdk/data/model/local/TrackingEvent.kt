/*
 * Defines the closed set of analytics events the SDK can record, each serialized by
 * kotlinx.serialization as a JSON object. The object's "event_name" key carries the subclass's
 * SerialName, and events with data add a nested "properties" object. Callers build a subclass
 * instance, ask brands() which Brand values it applies to, and encode it through the TrackingEvent
 * base serializer so the discriminator is written. Events declared as data objects encode to just
 * the discriminator. Brand lists are function results, not properties, so they never appear in the
 * JSON.
 */
package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.config.Brand
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The discriminator key is "event_name" instead of the default "type". It shares one JSON object
 * with the payload, so no subclass may serialize a property under "event_name", or encoding fails
 * with a name conflict.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    /**
     * Each subclass returns a new list of the Brand values the event belongs to. Nothing here
     * filters on it, so callers decide how the list gates sending.
     */
    abstract fun brands(): List<Brand>

    /**
     * Encodes as {"event_name":"Add Meal Started","properties":{"meal_name":...}}. The wrapper
     * field has no SerialName, so its key is the Kotlin name "properties", as in every
     * payload-carrying event below.
     */
    @Serializable
    @SerialName("Add Meal Started")
    data class AddMealStarted(val properties: Properties) : TrackingEvent() {

        override fun brands(): List<Brand> = listOf(Brand.SU, Brand.SU2, Brand.SUAF)

        @Serializable
        data class Properties(
            @SerialName("meal_name")
            val mealName: String, // compulsory
        )
    }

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
         * foodId and consumedAlcoholPercentage are written exactly as given. No range check
         * happens here, so the caller must supply a sensible percentage.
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

        /**
         * Each nutrient field is a Boolean flag sent under its snake_case key, not an amount. Only
         * calories and quantity carry numbers, both as Ints.
         */
        @Serializable
        data class Properties(
            @SerialName("food_name")
            val foodName: String,
            @SerialName("calories")
            val calories: Int,
            @SerialName("quantity")
            val quantity: Int,
            @SerialName("unit")
            val unit: String,
            @SerialName("total_fat")
            val totalFat: Boolean,
            @SerialName("saturated_fat")
            val saturatedFat: Boolean,
            @SerialName("cholesterol")
            val cholesterol: Boolean,
            @SerialName("sodium")
            val sodium: Boolean,
            @SerialName("total_carbs")
            val totalCarbs: Boolean,
            @SerialName("fiber")
            val fiber: Boolean,
            @SerialName("sugar")
            val sugar: Boolean,
            @SerialName("protein")
            val protein: Boolean,
            @SerialName("vitamin_a")
            val vitaminA: Boolean,
            @SerialName("vitamin_c")
            val vitaminC: Boolean,
        )
    }

    @Serializable
    @SerialName("Food Added")
    data class FoodAdded(val properties: Properties) : TrackingEvent() {
        override fun brands(): List<Brand> = listOf(Brand.SU, Brand.SU2, Brand.SUAF)

        /**
         * No SerialName is given, so the keys are the Kotlin names "name", "quantity" and "unit".
         * Renaming a field here changes the JSON key and breaks consumers that read it.
         */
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
        override fun brands(): List<Brand> = listOf(Brand.SU2, Brand.SUAF)
    }

    @Serializable
    @SerialName("Food Finder Tab Pressed")
    data class FoodFinderTabPressed(
        val properties: Properties,
    ) : TrackingEvent() {

        /**
         * The narrower return type List<Brand.SU> still overrides List<Brand> because Kotlin's
         * List is covariant. The list always holds exactly that one value.
         */
        override fun brands(): List<Brand.SU> = listOf(Brand.SU)

        @Serializable
        data class Properties(
            @SerialName("tab_name")
            val tabName: String,
        )
    }

    @Serializable
    @SerialName("Food Removed")
    data class FoodRemoved(
        val properties: Properties,
    ) : TrackingEvent() {
        override fun brands(): List<Brand> = listOf(Brand.SU2, Brand.SUAF)

        @Serializable
        data class Properties(
            val name: String,
            val quantity: Int,
            val unit: String,
        )
    }

    /**
     * Annotation order does not matter here. The SerialName still sets the discriminator value to
     * "Food Search".
     */
    @SerialName("Food Search")
    @Serializable
    data class FoodSearch(val properties: Properties) : TrackingEvent() {
        override fun brands(): List<Brand> = listOf(Brand.SU, Brand.SU2, Brand.SUAF)

        @Serializable
        data class Properties(
            @SerialName("search_term") val searchTerm: String,
            @SerialName("results_shown") val resultsShown: Int,
        )
    }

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

    @Serializable
    @SerialName("Meal Cart Opened")
    data class MealCartOpened(
        val properties: Properties
    ) : TrackingEvent() {

        /**
         * The inferred return type comes from listOf with a single argument, so this override
         * narrows to a list of Brand.SU, as in FoodFinderTabPressed.
         */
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

    @Serializable
    @SerialName("Meal Log Opened")
    data object MealLogOpened : TrackingEvent() {

        override fun brands() = listOf(Brand.SU)
    }

    @Serializable
    @SerialName("Meal Updated")
    data class MealUpdated(
        val properties: Properties,
    ) : TrackingEvent() {
        override fun brands(): List<Brand> {
            return listOf(Brand.SU, Brand.SU2, Brand.SUAF)
        }

        /**
         * mealName goes out as "meal_name" and name as plain "name", so the JSON holds both keys.
         * quantityUpdated and unitUpdated record only whether each changed, not the new values.
         */
        @Serializable
        data class Properties(
            @SerialName("meal_name")
            val mealName: String,
            val name: String,
            @SerialName("quantity_updated")
            val quantityUpdated: Boolean,
            @SerialName("unit_updated")
            val unitUpdated: Boolean,
        )
    }

    @Serializable
    @SerialName("Recipe Created")
    data class RecipeCreated(val properties: Properties) : TrackingEvent() {
        /**
         * Unlike most events, Properties is declared before brands() here. Member order has no
         * effect on the serialized form.
         */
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

    @Serializable
    @SerialName("Recipe Updated")
    data class RecipeUpdated(val properties: Properties) : TrackingEvent() {
        override fun brands() = listOf(Brand.SU)

        /**
         * context has no SerialName, yet it still encodes as "context", the key RecipeCreated sets
         * explicitly. The two payloads therefore share one key layout, differing only in the
         * discriminator and brand list.
         */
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

    /**
     * Sent when a shared recipe is accepted.
     */
    @SerialName("Shared Recipe Accepted")
    @Serializable
    data class SharedRecipeAccepted(
        val properties: Properties,
    ) : TrackingEvent() {
        override fun brands(): List<Brand> = listOf(Brand.SU2, Brand.SUAF)

        @Serializable
        data class Properties(
            @SerialName("recipe_name")
            val recipeName: String,
        )
    }

    @Serializable
    @SerialName("Viewed Food Details")
    data class ViewedFoodDetails(val properties: Properties) : TrackingEvent() {
        /**
         * Same covariant narrowing as FoodFinderTabPressed: the list holds only Brand.SU.
         */
        override fun brands(): List<Brand.SU> = listOf(Brand.SU)

        /**
         * The Kotlin property context is written under "food_context", while name keeps its own
         * name. Decoding likewise expects "food_context", not "context".
         */
        @Serializable
        data class Properties(
            @SerialName("food_context")
            val context: String,
            val name: String,
        )
    }

    @Serializable
    @SerialName("Water Added")
    data class WaterAdded(
        val properties: Properties,
    ) : TrackingEvent() {
        override fun brands(): List<Brand> = listOf(Brand.SU, Brand.SU2, Brand.SUAF)

        /**
         * totalOunces is an Int, so a fractional ounce amount must be turned into a whole number
         * before the event is built.
         */
        @Serializable
        data class Properties(
            @SerialName("total_ounces")
            val totalOunces: Int,
        )
    }

    @Serializable
    @SerialName("Water Removed")
    data class WaterRemoved(
        val properties: Properties
    ) : TrackingEvent() {
        /**
         * The return type is inferred from listOf as the common supertype of the three values,
         * giving the same list WaterAdded returns.
         */
        override fun brands() = listOf(Brand.SU, Brand.SU2, Brand.SUAF)

        @Serializable
        data class Properties(
            @SerialName("total_ounces") val totalOunces: Int
        )
    }

}
