/*
 * Request body for adding foods to a meal, serialized with kotlinx.serialization; @SerialName maps
 * the Kotlin properties to snake_case JSON keys, and each nested Food entry describes one consumed
 * item.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddMealFoodRequest(
  val date: String?,
  val foods: List<Food?>?,
  @SerialName("meal_ident") val mealIdent: String?,

  ) {
  /**
   * Every property is nullable, so a food entry can be built with any value left out.
   */
  @Serializable
  data class Food(
    @SerialName("consumed_amount") val consumedAmount: Float?,
    @SerialName("consumed_grams") val consumedGrams: Float?,
    @SerialName("consumed_unit") val consumedUnit: String?,
    @SerialName("food_id") val foodId: Long?,
    @SerialName("consumed_alcohol_percentage") val consumedAlcoholPercentage: Float?,
  )
}
