/*
 * Assembles fixed sample daily-log data. The four AverageItem lists pair a MeasureValue with a
 * second number, and they feed the two DailyLogInfo values, both marked RequestStatus.Success. A
 * separate WorkoutData sample stands alone. These are top-level vals, so they initialize in file
 * order, and the log entries must stay below the lists they reference.
 */
package com.dordarix.data.mock

import com.dordarix.data.model.local.AverageItem
import com.dordarix.data.model.local.BinaryOptionNullable
import com.dordarix.data.model.local.DailyLogData
import com.dordarix.data.model.local.DailyLogInfo
import com.dordarix.data.model.local.EnergyLevel
import com.dordarix.data.model.local.ExerciseType
import com.dordarix.data.model.local.FeelingToday
import com.dordarix.data.model.local.HungerLevel
import com.dordarix.data.model.local.MeasureValue
import com.dordarix.data.model.local.RequestStatus
import com.dordarix.data.model.local.WorkoutData

/**
 * Six nutrient entries, each giving a MeasureValue kind and amount plus a second figure. The next
 * list repeats the same kinds and second figures with other amounts.
 */
val nutrientValues = listOf(
    AverageItem(MeasureValue(MeasureValue.Calories, 1860F), 1865F),
    AverageItem(MeasureValue(MeasureValue.Carbs, 127F), 200F),
    AverageItem(MeasureValue(MeasureValue.Fat, 65F), 81F),
    AverageItem(MeasureValue(MeasureValue.Protein, 37F), 120F),
    AverageItem(MeasureValue(MeasureValue.Fiber, 35F), 65F),
    AverageItem(MeasureValue(MeasureValue.Water, 94F), 35F),
)

val nutrientValues2 = listOf(
    AverageItem(MeasureValue(MeasureValue.Calories, 1760F), 1865F),
    AverageItem(MeasureValue(MeasureValue.Carbs, 300F), 200F),
    AverageItem(MeasureValue(MeasureValue.Fat, 95F), 81F),
    AverageItem(MeasureValue(MeasureValue.Protein, 87F), 120F),
    AverageItem(MeasureValue(MeasureValue.Fiber, 15F), 65F),
    AverageItem(MeasureValue(MeasureValue.Water, 54F), 35F),
)

/**
 * Alcohol and MealsOut use the single-argument form of AverageItem, with no second figure.
 */
val otherValues = listOf(
    AverageItem(MeasureValue(MeasureValue.Waist, 24.2F), 23F),
    AverageItem(MeasureValue(MeasureValue.Weight, 119.5F), 143F),
    AverageItem(MeasureValue(MeasureValue.Sleep, 8.5F), 7F),
    AverageItem(MeasureValue(MeasureValue.Steps, 9538F), 11000F),
    AverageItem(MeasureValue(MeasureValue.Alcohol, 1F)),
    AverageItem(MeasureValue(MeasureValue.MealsOut, 1F)),
)

val otherValues2 = listOf(
    AverageItem(MeasureValue(MeasureValue.Waist, 24.3F), 23F),
    AverageItem(MeasureValue(MeasureValue.Weight, 120.1F), 143F),
    AverageItem(MeasureValue(MeasureValue.Sleep, 7.2F), 7F),
    AverageItem(MeasureValue(MeasureValue.Steps, 8535F), 11000F),
    AverageItem(MeasureValue(MeasureValue.Alcohol, 2F)),
    AverageItem(MeasureValue(MeasureValue.MealsOut, 0F)),
)

/**
 * The first log leaves energy, hunger, positives and reflections null and answers No to alcohol
 * and meals out, storing the BinaryOptionNullable id rather than the enum. Its weight, waist,
 * sleep and steps strings are set apart from the otherValues list.
 */
val dailyLogInfo1 = DailyLogInfo(
    status = RequestStatus.Success,
    dailyLogData = DailyLogData(
        date = "2023-03-06",
        id = "1",
        setId = 1,
        weight = "80.5",
        waist = "200.8",
        sleep = "7.5",
        steps = "500",
        energyLevel = null,
        hungerLevel = null,
        alcoholIntake = BinaryOptionNullable.No.id,
        mealOut = BinaryOptionNullable.No.id,
        feelingToday = FeelingToday.Good,
        positivesToday = null,
        dailyReflections = null,
        nutrientValues = nutrientValues,
        otherValues = otherValues
    )
)

/**
 * This log shares id and setId with dailyLogInfo1 but has the next date, fills every nullable
 * field and answers Yes, so the two logs cover both the set and the unset case of each optional
 * value.
 */
val dailyLogInfo2 = DailyLogInfo(
    status = RequestStatus.Success,
    dailyLogData = DailyLogData(
        date = "2023-03-07",
        id = "1",
        setId = 1,
        weight = "70.5",
        waist = "200.8",
        sleep = "10.5",
        steps = "100",
        energyLevel = EnergyLevel.Fatigued,
        hungerLevel = HungerLevel.Satisfied,
        alcoholIntake = BinaryOptionNullable.Yes.id,
        mealOut = BinaryOptionNullable.Yes.id,
        feelingToday = FeelingToday.Good,
        positivesToday = "I felt great",
        dailyReflections = "I must do de same tomorrow",
        nutrientValues = nutrientValues2,
        otherValues = otherValues2
    )
)

/**
 * The workout stores its exercise type by id and keeps duration and intensity as strings.
 */
val workoutData1 = WorkoutData(
    id = 345L,
    exerciseTypeId = ExerciseType.Cardio.id,
    exerciseDuration = "30",
    exerciseIntensity = "5",
    exerciseAdditionalInfo = "I had a fiery yoga practice, felt great!"
)
