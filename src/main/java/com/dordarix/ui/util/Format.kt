package com.dordarix.ui.util

import kotlin.math.roundToInt

/**
 * Which figure of an average item is shown: its goal, its value or its change.
 */
sealed interface MeasureInputType {
    data object Goal : MeasureInputType
    data object Value : MeasureInputType
    data object Change : MeasureInputType
}

/**
 * A whole value prints without decimals, any other with one decimal ("3.14" gives "3.1");
 * null or zero gives "0".
 */
fun Float?.fmtValue(): String {
    val num = this ?: return "0"
    return if (num == 0f) "0"
    else if ((num % 1) == 0f) num.roundToInt().toString() else "%.1f".format(num)
}

@JvmName("fmtValueOf")
fun fmtValue(value: Float?): String = value.fmtValue()

/**
 * Rounded to a whole number; null or zero gives "0".
 */
fun Float?.fmtIntValue(): String {
    val num = this ?: return "0"
    return if (num == 0f) "0" else num.roundToInt().toString()
}

/**
 * Calories of the given grams: 4 kcal per gram of carbs and protein, 9 per gram of fat.
 * Empty or non-numeric input counts as zero.
 */
fun calcCalories(carbs: String, fat: String, protein: String): String {
    val total = (carbs.toFloatOrNull() ?: 0f) * 4f +
        (fat.toFloatOrNull() ?: 0f) * 9f +
        (protein.toFloatOrNull() ?: 0f) * 4f
    return total.fmtIntValue()
}

private val EMAIL_REGEX =
    Regex("^[A-Za-z0-9+_.%-]+@[A-Za-z0-9](?:[A-Za-z0-9-]{0,62}[A-Za-z0-9])?(?:\\.[A-Za-z0-9](?:[A-Za-z0-9-]{0,62}[A-Za-z0-9])?)*\\.[A-Za-z]{2,}$")

/**
 * True for a plain address such as "name@host.com"; surrounding spaces are ignored.
 */
fun isEmailValid(email: String): Boolean = EMAIL_REGEX.matches(email.trim())
