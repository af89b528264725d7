/*
 * Holds seventeen nutrient readings, each a Nutrient with two names, a Float value, a unit and a
 * multiplyFactor that defaults to 1. empty() turns any filled group into a zeroed one with the
 * same labels.
 */
package com.norvorio.nutritiontrackersdk.data.model.local

data class NutrientGroup(
    val calories: Nutrient,
    val totalFat: Nutrient,
    val satFat: Nutrient,
    val cholesterol: Nutrient,
    val sodium: Nutrient,
    val totalCarbs: Nutrient,
    val fiber: Nutrient,
    val sugar: Nutrient,
    val protein: Nutrient,
    val vitamins: Nutrient,
    val vitaminA: Nutrient,
    val vitaminC: Nutrient,
    val calcium: Nutrient,
    val iron: Nutrient,
    val netCarbs: Nutrient,
    val phosphorus: Nutrient,
    val potassium: Nutrient,
) {

    data class Nutrient(
        val name: String,
        val shortName: String,
        val value: Float,
        val unit: String,
        val multiplyFactor: Int = 1,
    )

    /**
     * Returns a new group and leaves this one unchanged, so an existing group serves as the
     * template for names, units and factors.
     */
    fun empty(): NutrientGroup {
        /**
         * Only value is reset: for example, sodium at 120f becomes 0f but keeps its unit and
         * multiplyFactor.
         */
        return copy(
            calories = calories.copy(value = 0f),
            totalFat = totalFat.copy(value = 0f),
            satFat = satFat.copy(value = 0f),
            cholesterol = cholesterol.copy(value = 0f),
            sodium = sodium.copy(value = 0f),
            totalCarbs = totalCarbs.copy(value = 0f),
            fiber = fiber.copy(value = 0f),
            sugar = sugar.copy(value = 0f),
            protein = protein.copy(value = 0f),
            vitamins = vitamins.copy(value = 0f),
            vitaminA = vitaminA.copy(value = 0f),
            vitaminC = vitaminC.copy(value = 0f),
            calcium = calcium.copy(value = 0f),
            iron = iron.copy(value = 0f),
            netCarbs = netCarbs.copy(value = 0f),
            phosphorus = phosphorus.copy(value = 0f),
            potassium = potassium.copy(value = 0f),
        )
    }
}
