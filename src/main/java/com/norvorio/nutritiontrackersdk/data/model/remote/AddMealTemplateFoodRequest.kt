/*
 * Request body for adding foods to a meal template, serialized by kotlinx.serialization under
 * snake_case JSON keys, holding the template id and a nullable list of nullable food entries.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddMealTemplateFoodRequest(
    @SerialName("meal_template_id") val mealTemplateId: Long,
    @SerialName("foods") val foods: List<Food?>?
) {
    /**
     * One food entry; every field is nullable with no default, so nulls are written as JSON null
     * unless the Json instance disables explicit nulls.
     */
    @Serializable
    data class Food(
        @SerialName("added_amount") val addedAmount: Float?,
        @SerialName("added_grams") val addedGrams: Float?,
        @SerialName("added_unit") val addedUnit: String?,
        @SerialName("food_id") val foodId: Long?,
        @SerialName("added_alcohol_percentage") val addedAlcoholPercentage: Float?
    )
}
