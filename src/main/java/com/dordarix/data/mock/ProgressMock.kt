/*
 * Generates progress-screen sample data from random weekly points. Seven GraphInfo templates carry
 * a title, chart type, unit and value type with empty entries. mockGenerator copies each template
 * with n random weekly entries, and the four ProgressInfo values call it for 4 weeks, 12 weeks,
 * the weeks elapsed this year and LIFETIME weeks. Timestamps follow the clock and y values come
 * from Random, so results differ on each process start. The templates must stay above the
 * ProgressInfo values, because top-level initializers run in file order.
 */
package com.dordarix.data.mock

import com.dordarix.data.model.local.ProgressInfo
import com.dordarix.data.model.local.RequestStatus
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlin.random.Random

private const val TWELVE_WEEK = 12
/**
 * Counts whole weeks from January 1 to today, truncated. On day 20 the 19-day span gives 2, and
 * during the first week of January it gives 0, which produces graphs with no entries.
 */
private val weeksElapsedYear = ChronoUnit.WEEKS.between(
    LocalDate.now().withDayOfYear(1),
    LocalDate.now()
).toInt()
private const val LIFETIME = 81
private const val FOUR_WEEK = 4

/**
 * Only the weight template sets total and percent; the other templates keep GraphInfo's defaults
 * for them.
 */
val weightGraph = ProgressInfo.GraphInfo(
    title = "Weight",
    type = ProgressInfo.ChartType.Line,
    unit = ProgressInfo.UnitType.Pounds,
    valueType = ProgressInfo.ValueType.Daily,
    entries = listOf(),
    total = -5F,
    percent = -3F,
)

val waistGraph = ProgressInfo.GraphInfo(
    title = "Waist",
    type = ProgressInfo.ChartType.Line,
    unit = ProgressInfo.UnitType.Inches,
    valueType = ProgressInfo.ValueType.Average,
    entries = listOf(),
)

val waterGraph = ProgressInfo.GraphInfo(
    title = "Water",
    type = ProgressInfo.ChartType.Bar,
    unit = ProgressInfo.UnitType.Ounces,
    valueType = ProgressInfo.ValueType.Average,
    entries = listOf(),
)

val sleepGraph = ProgressInfo.GraphInfo(
    title = "Sleep",
    type = ProgressInfo.ChartType.Bar,
    unit = ProgressInfo.UnitType.Hours,
    valueType = ProgressInfo.ValueType.Average,
    entries = listOf(),
)

val stepsGraph = ProgressInfo.GraphInfo(
    title = "Steps",
    type = ProgressInfo.ChartType.Bar,
    unit = ProgressInfo.UnitType.Steps,
    valueType = ProgressInfo.ValueType.Average,
    entries = listOf(),
)

val alcoholGraph = ProgressInfo.GraphInfo(
    title = "Alcohol",
    type = ProgressInfo.ChartType.Bar,
    unit = ProgressInfo.UnitType.Drinks,
    valueType = ProgressInfo.ValueType.Total,
    entries = listOf(),
)

val mealsGraph = ProgressInfo.GraphInfo(
    title = "Meals Out",
    type = ProgressInfo.ChartType.Bar,
    unit = ProgressInfo.UnitType.Meals,
    valueType = ProgressInfo.ValueType.Total,
    entries = listOf(),
)

val progressMock4Week = ProgressInfo(
    status = RequestStatus.Success,
    graphs = mockGenerator(FOUR_WEEK),
    dailyLogStreak = 55,
    dailyLogBest = 56,
    checkInStreak = 8,
    checkInBest = 8
)

val progressMock12Week = ProgressInfo(
    status = RequestStatus.Success,
    graphs = mockGenerator(TWELVE_WEEK),
    dailyLogStreak = 0,
    dailyLogBest = 0,
    checkInStreak = 0,
    checkInBest = 0
)

val progressMockCurrentYear = ProgressInfo(
    status = RequestStatus.Success,
    graphs = mockGenerator(weeksElapsedYear),
    dailyLogStreak = 56,
    dailyLogBest = 56,
    checkInStreak = 8,
    checkInBest = 8,
)

/**
 * Only the lifetime mock sets isStreak.
 */
val progressMockLifetime = ProgressInfo(
    status = RequestStatus.Success,
    graphs = mockGenerator(LIFETIME),
    dailyLogStreak = 57,
    dailyLogBest = 57,
    checkInStreak = 8,
    checkInBest = 8,
    isStreak = true
)

// One timestamp per week, going back from this week's Monday, oldest first
private fun timestampGenerator(n: Int): List<Long> =
    (0 until n).map {
        // with(MONDAY) moves to the Monday of the current Monday-to-Sunday week and keeps the
        // local time of day, which toInstant then reads as UTC. Each index steps back one week of
        // 604,800,000 ms. For n = 3, after the reversal the list is this Monday minus two weeks,
        // minus one week, then this Monday.
        return@map (LocalDateTime.now().with(DayOfWeek.MONDAY).toInstant(ZoneOffset.UTC)
            .toEpochMilli()) - ((86_400_000L * 7) * it)
    }.reversed()

/**
 * The bounds are half-open. Integer series use Random.nextInt(min, max), so steps fall in
 * 4000..10999, and fractional series use min + nextFloat() * (max - min), which stays below max.
 */
private const val WEIGHT_MIN = 150
private const val WEIGHT_MAX = 220
private const val WAIST_MIN = 35
private const val WAIST_MAX = 43
private const val WATER_MIN = 35
private const val WATER_MAX = 50
private const val SLEEP_MIN = 3
private const val SLEEP_MAX = 8
private const val STEPS_MIN = 4000
private const val STEPS_MAX = 11000
private const val ALCOHOL_MIN = 2
private const val ALCOHOL_MAX = 11
private const val MEALS_MIN = 1
private const val MEALS_MAX = 15

/**
 * x is the list index, so points run from 0 to n-1, oldest to newest. Whole-number series are
 * still stored as Float, and nextInt throws when max is not above min.
 */
private fun dataPointGenerator(n: Int, min: Int, max: Int, isInt: Boolean = true) =
    timestampGenerator(n)
        .map { it to if (isInt) Random.nextInt(min, max).toFloat() else min + Random.nextFloat() * (max - min) }
        .mapIndexed { i, pair ->
            ProgressInfo.Entry(
                timestamp = pair.first,
                x = i.toFloat(),
                y = pair.second
            )
        }

/**
 * Each graph draws its own timestamps and random values, and weight, waist and sleep get
 * fractional values. An n of zero or less gives empty entry lists.
 */
private fun mockGenerator(n: Int) = listOf(
    // Weight
    weightGraph.copy(
        entries = dataPointGenerator(
            n = n,
            min = WEIGHT_MIN,
            max = WEIGHT_MAX,
            isInt = false
        )
    ),
    // Waist
    waistGraph.copy(
        entries = dataPointGenerator(
            n = n,
            min = WAIST_MIN,
            max = WAIST_MAX,
            isInt = false
        )
    ),
    // Water
    waterGraph.copy(
        entries = dataPointGenerator(
            n = n,
            min = WATER_MIN,
            max = WATER_MAX,
        )
    ),
    // Sleep
    sleepGraph.copy(
        entries = dataPointGenerator(
            n = n,
            min = SLEEP_MIN,
            max = SLEEP_MAX,
            isInt = false
        )
    ),
    // Steps
    stepsGraph.copy(
        entries = dataPointGenerator(
            n = n,
            min = STEPS_MIN,
            max = STEPS_MAX,
        )
    ),
    // Alcohol
    alcoholGraph.copy(
        entries = dataPointGenerator(
            n = n,
            min = ALCOHOL_MIN,
            max = ALCOHOL_MAX,
        )
    ),
    // Meals out
    mealsGraph.copy(
        entries = dataPointGenerator(
            n = n,
            min = MEALS_MIN,
            max = MEALS_MAX,
        )
    ),
)
