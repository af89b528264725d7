package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Meal template made up of food items.
 *
 * @property id Template ID.
 * @property name Template name.
 * @property calories Total calories.
 * @property protein Total protein.
 * @property carbs Total carbs.
 * @property fat Total fat.
 * @property netCarbs Net carbs.
 * @property foods List of foods in template.
 */
@Serializable
@SerialName("MealTemplate")
data class MealTemplate(
    @SerialName("calories")  override val calories: Float?,
    @SerialName("carbs")  override val carbs: Float?,
    @SerialName("cholesterol")  override val cholesterol: Float?,
    @SerialName("created_at")  val createdAt: String?,
    @SerialName("fat")  override val fat: Float?,
    @SerialName("fat_saturated")  override val fatSaturated: Float?,
    @SerialName("fiber")  override val fiber: Float?,
    @SerialName("foods")  val foods: List<MealTemplateFood>?,
    @SerialName("id") val id: Long,
    @SerialName("member_id")  val memberId: Long?,
    @SerialName("name")  val name: String?,
    @SerialName("notes")  val notes: String? = null,
    @SerialName("nutrient_serving_label")  val nutrientServingLabel: String? = null,
    @SerialName("protein")  override val protein: Float?,
    @SerialName("sodium")  override val sodium: Float?,
    @SerialName("sugar")  override val sugar: Float?,
    @SerialName("updated_at")  val updatedAt: String?,
    @SerialName("vitamins")  override val vitamins: Float? = null,
    @SerialName("vitamin_a")  override val vitaminA: Float? = null,
    @SerialName("vitamin_c")  override val vitaminC: Float? = null,
    @SerialName("calcium")  override val calcium: Float? = null,
    @SerialName("iron")  override val iron: Float? = null,
    @SerialName("net_carbs")  override val netCarbs: Float? = null,
    @SerialName("phosphorus")  override val phosphorus: Float? = null,
    @SerialName("potassium")  override val potassium: Float? = null,
) : Result()
