/*
 * Builds the local DailyLogData for one day from a remote DailyLog. Plain fields are copied
 * across, coded answers such as energy, hunger, bowel movement, workout and sas go through their
 * fromId lookups, and sets and workouts go to the injected list mappers. The same numbers are then
 * reshaped a second time into two AverageItem lists and into SDK macro goals. The goal helpers
 * read nutrient definitions and theme colours from the injected SdkConfiguration. Each missing
 * value that feeds the derived lists and goals becomes 0f, while the plainly copied fields keep
 * whatever the response held, null included.
 */
package com.dordarix.data.mapper

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoal
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalGroup
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet
import com.norvorio.nutritiontrackersdk.util.getSUMacroGoalGroup
import com.norvorio.nutritiontrackersdk.util.getSUWaterMacroGoal
import com.dordarix.data.model.local.AverageItem
import com.dordarix.data.model.local.BinaryOptionNullable
import com.dordarix.data.model.local.DailyLogData
import com.dordarix.data.model.local.EnergyLevel
import com.dordarix.data.model.local.FeelingToday
import com.dordarix.data.model.local.HungerLevel
import com.dordarix.data.model.local.MeasureValue
import com.dordarix.data.model.local.WorkoutData
import com.dordarix.data.model.remote.DailyLog
import com.dordarix.data.model.remote.Set
import com.dordarix.data.model.remote.WorkoutInfo
import javax.inject.Inject

/**
 * ntSdkConfig supplies the nutrient definitions and brand colours passed to the SDK goal helpers.
 */
class DailyLogDataMapper @Inject constructor(
    private val ntSdkConfig: SdkConfiguration,
    private val setListMapper: NullableInputListMapper<Set, MacroGoalSet>,
    private val workoutListMapper: NullableInputListMapper<WorkoutInfo, WorkoutData>
) : Mapper<DailyLog, DailyLogData> {
    /**
     * date is taken from dateIndex and feelingToday from sas; the last four derived fields each
     * come from a private helper below that reads the same input again, so changing a raw field
     * here doesn't change its derived copies.
     */
    override fun map(input: DailyLog): DailyLogData {
        return DailyLogData(
            id = input.id,
            setId = input.setId,
            macroGoalSets = setListMapper.map(input.sets),
            date = input.dateIndex,
            alcoholIntake = input.alcoholicDrinks,
            mealOut = input.eatOutQty,
            waist = input.waist,
            weight = input.currentWeight,
            sleep = input.sleep,
            steps = input.steps,
            energyLevel = EnergyLevel.fromId(input.energy),
            hungerLevel = HungerLevel.fromId(input.hunger),
            bowelMovement = BinaryOptionNullable.fromId(input.bowelMovement),
            exerciseToday = BinaryOptionNullable.fromId(input.workout),
            feelingToday = FeelingToday.fromId(input.sas),
            positivesToday = input.positiveTakeaways,
            dailyReflections = input.additionalComments,
            nutrientValues = parseNutrientValues(input),
            otherValues = parseOtherValues(input),
            macroGoalGroup = parseMacroGoals(input),
            waterMacroGoal = parseWaterMacroGoal(input),
            workouts = workoutListMapper.map(input.workouts)
        )
    }

    /**
     * Water gets its own MacroGoal, kept apart from the macro group: water 1500 with setWater 2000
     * gives waterValue 1500f and waterGoal 2000f, and a null on either side becomes 0f.
     */
    private fun parseWaterMacroGoal(input: DailyLog): MacroGoal =
        ntSdkConfig.let {
            return getSUWaterMacroGoal(
                nutrients = it.config.nutrients,
                colors = it.brand.appTheme.colors,
                waterValue = input.water?.toFloat() ?: 0f,
                waterGoal = input.setWater?.toFloat() ?: 0f
            )
        }

    /**
     * Pairs each of the five macros' consumed amount with its set target for the SDK group; for
     * example calories 1800 with setCalories null gives caloriesValue 1800f and caloriesGoal 0f.
     */
    private fun parseMacroGoals(input: DailyLog): MacroGoalGroup =
        ntSdkConfig.let {
            return getSUMacroGoalGroup(
                colors = it.brand.appTheme.colors,
                nutrients = it.config.nutrients,
                caloriesValue = input.calories?.toFloat() ?: 0f,
                caloriesGoal = input.setCalories?.toFloat() ?: 0f,
                carbsValue = input.carbs?.toFloat() ?: 0f,
                carbsGoal = input.setCarbs?.toFloat() ?: 0f,
                proteinValue = input.protein?.toFloat() ?: 0f,
                proteinGoal = input.setProtein?.toFloat() ?: 0f,
                fiberValue = input.fiber?.toFloat() ?: 0f,
                fiberGoal = input.setFiber?.toFloat() ?: 0f,
                fatValue = input.fat?.toFloat() ?: 0f,
                fatGoal = input.setFat?.toFloat() ?: 0f
            )
        }


    /**
     * The six items come out in the order waist, weight, sleep, steps, alcohol and meals out, and
     * all of them have a null goal, unlike every nutrient item below.
     */
    private fun parseOtherValues(input: DailyLog): List<AverageItem> = listOf(
        AverageItem(
            measure = MeasureValue(
                type = MeasureValue.Waist,
                value = input.waist?.toFloat() ?: 0f
            ),
            goal = null
        ),
        AverageItem(
            measure = MeasureValue(
                type = MeasureValue.Weight,
                value = input.currentWeight?.toFloat() ?: 0f
            ),
            goal = null
        ),
        AverageItem(
            measure = MeasureValue(
                type = MeasureValue.Sleep,
                value = input.sleep?.toFloat() ?: 0f
            ),
            goal = null
        ),
        AverageItem(
            measure = MeasureValue(
                type = MeasureValue.Steps,
                value = input.steps?.toFloat() ?: 0f
            ),
            goal = null
        ),
        AverageItem(
            measure = MeasureValue(
                type = MeasureValue.Alcohol,
                value = input.alcoholicDrinks?.toFloat() ?: 0f
            ),
            goal = null
        ),
        AverageItem(
            measure = MeasureValue(
                type = MeasureValue.MealsOut,
                value = input.eatOutQty?.toFloat() ?: 0f
            ),
            goal = null
        ),
    )

    /**
     * Each of the six items, water included, pairs the day's value with its set target, both
     * defaulting to 0f, so a missing target reads as a goal of 0f rather than no goal. The order
     * here is calories, carbs, fat, protein, fiber, water, which is not the order of the SDK group
     * arguments above.
     */
    private fun parseNutrientValues(input: DailyLog): List<AverageItem> = listOf(
        AverageItem(
            measure = MeasureValue(
                type = MeasureValue.Calories,
                value = input.calories?.toFloat() ?: 0f
            ),
            goal = input.setCalories?.toFloat() ?: 0f
        ),
        AverageItem(
            measure = MeasureValue(
                type = MeasureValue.Carbs,
                value = input.carbs?.toFloat() ?: 0f
            ),
            goal = input.setCarbs?.toFloat() ?: 0f
        ),
        AverageItem(
            measure = MeasureValue(
                type = MeasureValue.Fat,
                value = input.fat?.toFloat() ?: 0f
            ),
            goal = input.setFat?.toFloat() ?: 0f
        ),
        AverageItem(
            measure = MeasureValue(
                type = MeasureValue.Protein,
                value = input.protein?.toFloat() ?: 0f
            ),
            goal = input.setProtein?.toFloat() ?: 0f
        ),
        AverageItem(
            measure = MeasureValue(
                type = MeasureValue.Fiber,
                value = input.fiber?.toFloat() ?: 0f
            ),
            goal = input.setFiber?.toFloat() ?: 0f,
        ),
        AverageItem(
            measure = MeasureValue(
                type = MeasureValue.Water,
                value = input.water?.toFloat() ?: 0f
            ),
            goal = input.setWater?.toFloat() ?: 0f,
        )
    )
}
