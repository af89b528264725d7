/*
 * Holds one food entry of a meal template as decoded from JSON, with its added amount, grams and
 * unit, linking ids, timestamps kept as raw strings and per-nutrient values. The nutrient fields
 * override members declared by Result, so code written against Result can read them from this
 * type.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required: a payload without the id key fails to decode, while every other key may be
 * absent and then decodes to null. SerialName maps each snake_case JSON key, such as
 * meal_template_id, to its camelCase property, so renaming a property does not change the wire
 * format.
 */
@Serializable
data class MealTemplateFood (

    @SerialName("added_amount") val addedAmount : Float? = null,
    @SerialName("added_grams") val addedGrams : Float? = null,
    @SerialName("added_unit") val addedUnit : String? = null,
    @SerialName("calcium") override val calcium : Float? = null,
    @SerialName("calories") override val calories : Float? = null,
    @SerialName("carbs") override val carbs : Float? = null,
    @SerialName("cholesterol") override val cholesterol : Float? = null,
    @SerialName("consumed_alcohol_percentage") val consumedAlcoholPercentage : Float? = null,
    @SerialName("class_name") val className : String? = null,
    @SerialName("created_at") val createdAt : String? = null,
    @SerialName("fat") override val fat : Float? = null,
    @SerialName("fat_saturated") override val fatSaturated : Float? = null,
    @SerialName("fiber") override val fiber : Float? = null,
    @SerialName("food_id") val foodId : Long? = null,
    @SerialName("id") val id : Long,
    @SerialName("iron") override val iron : Float? = null,
    @SerialName("meal_template_id") val mealTemplateId : Long? = null,
    @SerialName("name") val name : String? = null,
    @SerialName("net_carbs") override val netCarbs : Float? = null,
    @SerialName("nutrient_serving_label") val nutrientServingLabel : String? = null,
    @SerialName("phosphorus") override val phosphorus : Float? = null,
    @SerialName("photo") val photo : String? = null,
    @SerialName("potassium") override val potassium : Float? = null,
    @SerialName("protein") override val protein : Float? = null,
    @SerialName("sodium") override val sodium : Float? = null,
    @SerialName("sugar") override val sugar : Float? = null,
    @SerialName("updated_at") val updatedAt : String? = null,
    @SerialName("vitamin_a") override val vitaminA : Float? = null,
    @SerialName("vitamin_c") override val vitaminC : Float? = null,
    @SerialName("vitamins") override val vitamins : Float? = null
) : Result()
