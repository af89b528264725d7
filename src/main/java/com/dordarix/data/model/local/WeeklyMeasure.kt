package com.dordarix.data.model.local

/**
 * Measures that a check-in totals, each shown as its MeasureValue type.
 */
enum class CheckInMetricsType(val measurement: MeasureValue.Measurement) {
    WEIGHT(MeasureValue.Weight),
    WAIST(MeasureValue.Waist),
    SLEEP(MeasureValue.SleepHours),
    STEPS(MeasureValue.StepsWithUnits),
    EXERCISE_TIME(MeasureValue.ExerciseTimeMinutes),
    MEALS_OUT(MeasureValue.MealsOut),
    ALCOHOL(MeasureValue.Alcohol),
}

/**
 * Direction of a week-on-week change.
 */
enum class DeltaType {
    NONE,
    INCREASE,
    DECREASE,
}

/**
 * A weekly total as the MeasureValue the check-in screens show; the change (deltaType, delta) is
 * not part of a total's display.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun WeeklyMeasure(
    type: CheckInMetricsType,
    value: Double,
    deltaType: DeltaType = DeltaType.NONE,
    delta: Double = 0.0,
): MeasureValue = MeasureValue(type.measurement, value.toFloat())

/**
 * A measure with its value; the same thing as MeasureValue.
 */
typealias Measure = MeasureValue
