package com.norvorio.nutritiontrackersdk.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Formats a float value to either an integer or one decimal place.
 * If the value is null or zero, it returns "0".
 */
fun Float?.fmtValue(): String {
    val num = this ?: return "0"
    return if (num == 0f) "0"
    else {
        // Whole values print without decimals; others get one decimal in the default locale, e.g.
        // 3.14 gives "3.1".
        if ((num % 1) == 0f) num.roundToInt().toString() else "%.1f".format(num)
    }
}

@JvmName("fmtValueOf")
fun fmtValue(value: Float?): String = value.fmtValue()

/**
 * Formats a float value to an integer string.
 * If the value is null or zero, it returns "0".
 */
fun Float?.fmtIntValue(): String {
    val num = this ?: return "0"
    return if (num == 0f) "0"
    else num.roundToInt().toString()
}

@JvmName("fmtIntValueOf")
fun fmtIntValue(value: Float?): String = value.fmtIntValue()

/**
 * Builds the water value to use for calculations by converting fluid ounces to milliliters
 * when not using imperial units.
 */
fun String.parseWaterUnits(isImperialUnit: Boolean): String {
    return if (!isImperialUnit) {
        // Throws NumberFormatException on non-numeric text. Example: "8" gives 236.6, stored as
        // "237".
        val valueFl = toFloat()
        (valueFl * ML_BY_OZ).roundToInt().toString()
    } else this
}

/**
 * Reverts the water value from milliliters to fluid ounces when not using imperial units.
 */
fun String.postWaterUnits(isImperialUnit: Boolean): String {
    return if (!isImperialUnit) {
        // Example: "237" gives 8.01, shown as "8".
        val valueFl = toFloat()
        (valueFl / ML_BY_OZ).roundToInt().toString()
    } else this
}

@JvmName("parseWaterUnitsOf")
fun parseWaterUnits(value: String, isImperialUnit: Boolean): String = value.parseWaterUnits(isImperialUnit)

@JvmName("postWaterUnitsOf")
fun postWaterUnits(value: String, isImperialUnit: Boolean): String = value.postWaterUnits(isImperialUnit)

/**
 * Scales the fontSize of a TextStyle to ensure it does not exceed a certain multiple
 * compared to the default font scale (1.0f).
 *
 * This is used to implement the scale cap for all our texts, capping at 1.5x.
 */
@Composable
fun TextStyle.withCapScaledSp(maxMultiple: Float = 1.5f): TextStyle {
    val density = LocalDensity.current
    // current system font scale (1.0, 1.2, 2.0 etc)
    val scale = density.fontScale

    // Divisor that keeps the effective scale at maxMultiple
    val offset =  if (scale > maxMultiple) scale / maxMultiple else 1f

    // reduce perceived scale by dividing the fontSize (sp) by offset
    val updatedFontSize = fontSize / offset

    return copy(fontSize = updatedFontSize)
}

fun nameCopiedRecipe(original: String, itemList: List<String>): String {
    var base = original
    var value = 1

    val regex = Regex("(.*?)(\\s(\\d+))?$") // optional trailing number
    regex.matchEntire(original)?.let { match ->
        base = match.groupValues[1] // everything before trailing number
        val number = match.groupValues[3]
        if (number.isNotEmpty()) {
            value = number.toInt()
        }
    }

    // Append counter while the name or the next numbered name exists
    var name = base
    // Keeps both the plain base and the next numbered name free. Example: "Soup 2" with "Soup" and
    // "Soup 2" taken gives "Soup 3".
    while (itemList.contains(name) || itemList.contains("$base $value")) {
        name = "$base $value"
        value++
    }
    return name
}

private val timeFormat: String = "yyyy-MM-dd"
val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(timeFormat)
@JvmName("dateTimeFormatterOf")
fun getDateTimeFormatter(): DateTimeFormatter = dateTimeFormatter
val simpleDateFormat = SimpleDateFormat(timeFormat, Locale.ENGLISH)
private const val ML_BY_OZ:Float = 29.5735f
