package com.norvorio.nutritiontrackersdk.customfood

/** Whole or decimal amount, e.g. "12" or "12.5". */
internal val floatRegx = Regex("""^\d+(\.\d+)?$""")

/** Amount typed into a macro field: digits with an optional decimal part. */
internal val digitRegex = Regex("""^\d+([.,]\d*)?$""")

/**
 * Macro grams of a custom food. Carbohydrate and protein count 4 calories per gram, fat 9.
 */
internal data class Macros(
    val totalCarbs: Float,
    val totalFat: Float,
    val protein: Float,
) {
    fun calculateCalories(): Float = totalCarbs * 4 + totalFat * 9 + protein * 4
}
