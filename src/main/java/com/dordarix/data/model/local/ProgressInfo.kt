/*
 * Holds the result of a progress request for display: a status, optional chart data and four
 * streak counters. Each GraphInfo pairs its chart points with a chart style, a unit and a value
 * kind. The three sealed types turn raw string keys into fixed objects through their fromString
 * parsers, which fall back to a default on null or unknown keys. UnitType then picks a label
 * resource for the chosen measurement system.
 */
package com.dordarix.data.model.local

import androidx.annotation.StringRes
import com.patrykandpatrick.vico.core.entry.ChartEntry
import com.dordarix.R

/**
 * graphs is null by default, which is distinct from an empty list; every streak count defaults to
 * 0.
 */
data class ProgressInfo(
    val status: RequestStatus,
    val graphs: List<GraphInfo>? = null,
    val dailyLogStreak: Int = 0,
    val dailyLogBest: Int = 0,
    val checkInStreak: Int = 0,
    val checkInBest: Int = 0,
    val isStreak: Boolean = false
) {
    /**
     * A chart point that also keeps its timestamp; withY copies timestamp and x, so a point
     * rebuilt with a new y keeps its time.
     */
    class Entry(
        val timestamp: Long,
        override val x: Float,
        override val y: Float
    ) : ChartEntry {
        override fun withY(y: Float) = Entry(timestamp, x, y)
    }

    data class GraphInfo(
        val title: String,
        val type: ChartType,
        val unit: UnitType,
        val valueType: ValueType,
        val entries: List<Entry>,
        val total: Float? = null,
        val percent: Float? = null,
        val showChangePills: Boolean = false
    )

    sealed class ChartType {
        /**
         * Keys match exactly and are case-sensitive, so "line" gives Line while "Line" or null
         * gives Bar.
         */
        companion object {
            // Converts a string to ChartType
            fun fromString(type: String?): ChartType = when (type) {
                "bar" -> Bar
                "line" -> Line
                else -> Bar // Default to Bar if unknown
            }
        }

        object Bar : ChartType()
        object Line : ChartType()
    }

    sealed class ValueType(@StringRes val labelResId: Int) {
        /**
         * Only "Avg", "Daily" and "Total" match; "avg", "Average" or null all become Average.
         */
        companion object {
            // Converts a string key to the matching ValueType
            fun fromString(type: String?): ValueType =
                when (type) {
                    "Avg" -> Average
                    "Daily" -> Daily
                    "Total" -> Total
                    else -> Average // Default to Average
                }
        }

        object Average : ValueType(R.string.avg_label)
        object Total : ValueType(R.string.total)
        object Daily : ValueType(R.string.daily_label)
    }

    sealed class UnitType(
        @StringRes private val imperialUnitResId: Int,
        @StringRes private val metricUnitResId: Int? = null
    ) {
        /**
         * Short lowercase keys ("in", "lb", "oz") sit beside capitalized words ("Hours"); anything
         * else, including null, becomes NoUnit.
         */
        companion object {
            // Converts a string to the matching UnitType
            fun fromString(type: String?): UnitType =
                when (type) {
                    "in" -> Inches
                    "lb" -> Pounds
                    "oz" -> Ounces
                    "Hours" -> Hours
                    "Meals" -> Meals
                    "Steps" -> Steps
                    "Drinks" -> Drinks
                    else -> NoUnit // Default
                }
        }
        /**
         * Only the label resource is chosen here; no values are converted. Metric falls back to
         * the imperial label when no metric resource was given, so Hours gives hours_label for
         * both systems while Pounds switches to kilograms.
         */
        fun labelResId(unit: UnitOfMeasurement): Int =
            when (unit) {
                UnitOfMeasurement.Imperial -> imperialUnitResId
                UnitOfMeasurement.Metric -> metricUnitResId ?: imperialUnitResId
            }

        object Inches : UnitType(R.string.inches, R.string.centimeters)
        object Pounds : UnitType(R.string.pounds_label, R.string.kilograms)
        object Ounces : UnitType(R.string.ounces, R.string.milliliters)
        object Hours : UnitType(R.string.hours_label)
        object Meals : UnitType(R.string.meals_label)
        object Steps : UnitType(R.string.steps_label)
        object Drinks : UnitType(R.string.drinks)
        object NoUnit : UnitType(R.string.no_unit)
    }
}
