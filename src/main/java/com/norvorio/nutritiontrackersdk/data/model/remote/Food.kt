/*
 * Models a food record decoded from JSON by kotlinx.serialization, mapping snake_case keys to
 * Kotlin properties through @SerialName. Food extends Result and overrides its nutrient
 * properties, so code that handles a Result can read calories, macros, vitamins and minerals
 * without knowing the concrete type. Nested types carry the serving list and a Defaults block,
 * whose DefaultsFood reuses the same Serving type. Properties given a default value may be absent
 * from the input; under default Json settings, nullable properties without a default must still
 * appear, possibly as null.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Food")
data class Food(
    override val calories: Float?,
    override val carbs: Float?,
    override val cholesterol: Float?,
    @SerialName("created_int")
    val createdInt: Long?,
    val defaults: Defaults? = null,
    @SerialName("default_alcohol_percentage")
    val defaultAlcoholPercentage: Float? = null,
    override val fat: Float?,
    @SerialName("fat_saturated")
    override val fatSaturated: Float?,
    override val fiber: Float?,
    val id: Long,
    val ident: String?,
    @SerialName("is_alcohol")
    val isAlcohol: Boolean? = false,
    @SerialName("is_auto_calories")
    val isAutoCalories: Boolean? = false,
    @SerialName("is_using_grams")
    val isUsingGrams: Boolean?,
    @SerialName("is_custom")
    val isCustom: Boolean?,
    @SerialName("image_id")
    val imageId: Long? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("member_id")
    val memberId: Long?,
    val name: String?,
    @SerialName("nix_brand_id")
    val nixBrandId: String?,
    @SerialName("nix_brand_name")
    val nixBrandName: String?,
    @SerialName("nix_food_name")
    val nixFoodName: String?,
    @SerialName("nix_item_id")
    val nixItemId: String?,
    @SerialName("nix_item_name")
    val nixItemName: String?,
    @SerialName("nutrient_serving_label")
    val nutrientServingLabel: String? = null,
    val photo: String?,
    override val protein: Float?,
    val servings: List<Serving>?,
    @SerialName("serving_quantity")
    val servingQuantity: Float? = null,
    override val sodium: Float?,
    override val sugar: Float?,
    @SerialName("updated_int")
    val updatedInt: Long?,
    override val vitamins: Float? = null,
    @SerialName("vitamin_a")
    override val vitaminA: Float? = null,
    @SerialName("vitamin_c")
    override val vitaminC: Float? = null,
    override val calcium: Float? = null,
    override val iron: Float? = null,
    @SerialName("net_carbs")
    override val netCarbs: Float? = null,
    override val phosphorus: Float? = null,
    override val potassium: Float? = null
): Result() {
    // unit has no default and is not nullable, so every serving entry must carry it; grams becomes
    // null when missing.
    @Serializable
    data class Serving(
        val grams: Float? = null,
        val unit: String
    )

    @Serializable
    data class Defaults(
        @SerialName("consumed_amount")
        val consumedAmount: Float?,
        @SerialName("consumed_grams")
        val consumedGrams: Float?,
        @SerialName("consumed_unit")
        val consumedUnit: String?,
        @SerialName("default_unit")
        val defaultUnit: String? = null,
        @SerialName("default_alcohol_percentage")
        val defaultAlcoholPercentage: Float? = null,
        val food: DefaultsFood? = null
    ) {
        /**
         * DefaultsFood holds a reduced food shape with only the grams flag and servings, typed as
         * the outer Food.Serving.
         */
        @Serializable
        data class DefaultsFood(
            @SerialName("is_using_grams")
            val isUsingGrams: Boolean?,
            val servings: List<Serving>?
        )
    }
}
