/*
 * Converts Imperial values (pounds, inches, fluid ounces) to Metric for display, and converts
 * Metric input back to Imperial. The parse* functions go from Imperial to the selected unit and
 * the post* functions go the other way. Both pass Imperial through unchanged and return "" for
 * empty input. Chart entries and AverageItem values are scaled by the same private factors at the
 * end of the file, and height is split between centimeters and feet plus inches.
 */
package com.dordarix.ui.util

import com.dordarix.data.model.local.AverageItem
import com.dordarix.data.model.local.MeasureValue
import com.dordarix.data.model.local.ProgressInfo
import com.dordarix.data.model.local.UnitOfMeasurement
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * An empty string counts as valid, so a cleared field passes the check.
 */
fun isNumericOrEmpty(toCheck: String): Boolean {
    return toCheck.isEmpty() || toCheck.toFloatOrNull() != null
}

/**
 * We need to parse the weight value to Metric or Imperial
 */
fun Float.parseWeight(unit: UnitOfMeasurement): String {
    return when (unit) {
        UnitOfMeasurement.Imperial -> fmtValue(this)
        // Keeps one decimal, e.g. 150f pounds gives 68.0388, shown as "68.0".
        UnitOfMeasurement.Metric -> "%.1f".format(this * KG_BY_POUND)
    }
}

/**
 * We need to parse the weight value to Metric or Imperial
 */
fun String.parseWeight(unit: UnitOfMeasurement): String {
    if (this.isEmpty()) return ""
    return when (unit) {
        UnitOfMeasurement.Imperial -> this
        // Keeps two decimals, e.g. "150" gives "68.04"; text that is not a number makes toFloat
        // throw NumberFormatException.
        UnitOfMeasurement.Metric -> "%.2f".format(this.toFloat() * KG_BY_POUND)
    }
}

/**
 * Converts a weight given in the selected unit back to pounds
 */
fun String.postWeight(unit: UnitOfMeasurement): String {
    if (this.isEmpty()) return ""
    return when (unit) {
        UnitOfMeasurement.Imperial -> this
        // The result is not rounded, so a round trip drifts slightly, e.g. "68.04" gives about
        // 150.0026.
        UnitOfMeasurement.Metric -> (this.toFloat() / KG_BY_POUND).toString()
    }
}

fun String.parseWaist(unit: UnitOfMeasurement): String {
    if (this.isEmpty()) return ""
    return when (unit) {
        UnitOfMeasurement.Imperial -> this
        // Rounds to whole centimeters, e.g. "32" inches gives 81.28, shown as "81".
        UnitOfMeasurement.Metric -> (this.toFloat() * CM_BY_INCH).roundToInt().toString()
    }
}

fun String.postWaist(unit: UnitOfMeasurement): String {
    if (this.isEmpty()) return ""
    return when (unit) {
        UnitOfMeasurement.Imperial -> this
        // Rounds to whole inches, e.g. "81" cm gives 31.89, shown as "32".
        UnitOfMeasurement.Metric -> (this.toFloat() / CM_BY_INCH).roundToInt().toString()
    }
}

fun String.parseWater(unit: UnitOfMeasurement): String {
    if (this.isEmpty()) return ""
    return when (unit) {
        UnitOfMeasurement.Imperial -> this
        // Rounds to whole milliliters, e.g. "8" oz gives 236.588, shown as "237".
        UnitOfMeasurement.Metric -> (this.toFloat() * ML_BY_OZ).roundToInt().toString()
    }
}

fun String.postWater(unit: UnitOfMeasurement): String {
    if (this.isEmpty()) return ""
    return when (unit) {
        UnitOfMeasurement.Imperial -> this
        UnitOfMeasurement.Metric -> (this.toFloat() / ML_BY_OZ).roundToInt().toString()
    }
}

/**
 * Conversion of the chart from Imperial to metric
 */
fun List<ProgressInfo.Entry>.convert(
    unitOfMeasurement: UnitOfMeasurement,
    unit: ProgressInfo.UnitType
) =
    when (unitOfMeasurement) {
        // The same list is returned unchanged, not a copy.
        UnitOfMeasurement.Imperial -> this
        UnitOfMeasurement.Metric ->
            when (unit) {
                // Only y is scaled; timestamp and x are copied as they are, so the chart's x
                // positions stay the same.
                ProgressInfo.UnitType.Inches -> map {
                    ProgressInfo.Entry(
                        timestamp = it.timestamp,
                        x = it.x,
                        y = it.y * CM_BY_INCH
                    )
                }
                ProgressInfo.UnitType.Ounces -> map {
                    ProgressInfo.Entry(
                        timestamp = it.timestamp,
                        x = it.x,
                        y = it.y * ML_BY_OZ
                    )
                }
                ProgressInfo.UnitType.Pounds -> map {
                    ProgressInfo.Entry(
                        timestamp = it.timestamp,
                        x = it.x,
                        y = it.y * KG_BY_POUND
                    )
                }
                // These unit types are counts or times with no metric form, so the list is
                // returned as it is.
                ProgressInfo.UnitType.Drinks,
                ProgressInfo.UnitType.Hours,
                ProgressInfo.UnitType.Meals,
                ProgressInfo.UnitType.NoUnit,
                ProgressInfo.UnitType.Steps -> this
            }
    }

/**
 * Convert the [AverageItem] element or goal to metric unit.
 *
 * @param measureUnit the target unit of measurement
 * @param measureInputType the [MeasureInputType] to convert: goal, value or change
 */
fun AverageItem.convert(
    measureUnit: UnitOfMeasurement,
    measureInputType: MeasureInputType,
): String {
    // A change uses its absolute value, so the sign is dropped; a missing goal becomes 0.
    val value = when (measureInputType) {
        is MeasureInputType.Change -> abs(change)
        is MeasureInputType.Goal -> goal ?: 0F
        is MeasureInputType.Value -> measure.value
    }
    return when (measureUnit) {
        UnitOfMeasurement.Imperial -> fmtValue(value)
        // Metric results are rounded to whole numbers by measure type, e.g. a weight change of
        // -2.5 lb gives 1.13, shown as "1"; any other type is formatted without scaling.
        UnitOfMeasurement.Metric ->
            when (measure.type) {
                is MeasureValue.Waist -> (value * CM_BY_INCH).roundToInt().toString()
                is MeasureValue.Water -> (value * ML_BY_OZ).roundToInt().toString()
                is MeasureValue.WeightPounds, is MeasureValue.Weight -> (value * KG_BY_POUND).roundToInt().toString()
                else -> fmtValue(value)
            }
    }
}

/**
 * The extension above and this function would compile to the same static JVM signature, so this
 * one needs a distinct JVM name.
 */
@JvmName("convertAverageItem")
fun convert(item: AverageItem, unit: UnitOfMeasurement, input: MeasureInputType): String =
    item.convert(unit, input)

/**
 * User height is in feet and inches, so we need to convert them to centimeters
 */
fun feetInchesToCm(feet: String, inches: String): String {
    val feetValue = if (feet.isEmpty()) 0.0f else feet.toFloat()
    val inchesValue = if (inches.isEmpty()) 0.0f else inches.toFloat()
    // Empty parts count as zero, e.g. "5" feet and "10" inches give 152.4 + 25.4 = 177.8, shown as
    // "178".
    return ((feetValue * CM_BY_FOOT) + (inchesValue * CM_BY_INCH)).roundToInt().toString()
}

/**
 * Convert feet from CM to feet
 */
fun toFeet(unit: UnitOfMeasurement, feet: String, cm: String): String {
    return when (unit) {
        UnitOfMeasurement.Imperial -> feet
        UnitOfMeasurement.Metric -> {
            val cmValue = if (cm.isEmpty()) 0.0f else cm.toFloat()
            // floor returns a Float, so the text reads like "5.0", e.g. 178 cm is 70.08 inches,
            // and 70.08 / 12 = 5.84, floored to 5.0.
            floor(cmValue / CM_BY_INCH / 12).toString()
        }
    }
}

/**
 * Convert CM to the inches left over after whole feet
 */
fun toInches(unit: UnitOfMeasurement, inches: String, cm: String): String {
    return when (unit) {
        UnitOfMeasurement.Imperial -> inches
        UnitOfMeasurement.Metric -> {
            val cmValue = if (cm.isEmpty()) 0.0f else cm.toFloat()
            val inchValues = cmValue / CM_BY_INCH
            val flooredFeet = floor(inchValues / 12)
            // Subtracts the whole feet, e.g. 178 cm gives 70.07874 - 60 = 10.07874 inches, left
            // unrounded.
            val inchesFlo = inchValues - 12 * flooredFeet
            inchesFlo.toString()
        }
    }
}

/**
 * The post* functions divide by these factors to convert back to Imperial.
 */
private const val KG_BY_POUND = 0.453592f
private const val CM_BY_FOOT = 30.48f
private const val CM_BY_INCH = 2.54f
private const val ML_BY_OZ = 29.5735f
