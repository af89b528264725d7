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
 * Flattens a remote DailyLog into the local model. Raw fields pass through unchanged, while the
 * derived lists and goals replace each missing number with 0f.
 */
class DailyLogDataMapper @Inject constructor(
    private val ntSdkConfig: SdkConfiguration,
    private val setListMapper: NullableInputListMapper<Set, MacroGoalSet>,
    private val workoutListMapper: NullableInputListMapper<WorkoutInfo, WorkoutData>
) : Mapper<DailyLog, DailyLogData> {
    /**
     * Raw and derived views can differ. For example, weight may be null here while otherValues
     * holds 0f for the same field.
     */
    override fun map(input: DailyLog): DailyLogData {
        return DailyLogData(
            dailyLogId = input.id,
            setId = input.setId,
            dailyLogSet = setListMapper.map(input.sets),
            dateIndex = input.dateIndex,
            drinks = input.alcoholicDrinks,
            mealsOut = input.eatOutQty,
            waist = input.waist,
            weight = input.currentWeight,
            sleep = input.sleep,
            steps = input.steps,
            energy = EnergyLevel.fromId(input.energy),
            hunger = HungerLevel.fromId(input.hunger),
            bowel = BinaryOptionNullable.fromId(input.bowelMovement),
            workout = BinaryOptionNullable.fromId(input.workout),
            headspace = FeelingToday.fromId(input.sas),
            positives = input.positiveTakeaways,
            additionalComments = input.additionalComments,
            nutritionValues = parseNutrientValues(input),
            otherValues = parseOtherValues(input),
            macros = parseMacroGoals(input),
            water = parseWaterMacroGoal(input),
            workouts = workoutListMapper.map(input.workouts)
        )
    }

    /**
     * Water is not part of parseMacroGoals. It is built separately from the same SDK nutrients and
     * colors.
     */
    private fun parseWaterMacroGoal(input: DailyLog): MacroGoal =
        ntSdkConfig.let {
            return getSUWaterMacroGoal(
                nutrients = it.config.nutrients,
                colors = it.brand.appTheme.colors,
                targetValue = input.water?.toFloat() ?: 0f,
                macroGoal = input.setWater?.toFloat() ?: 0f
            )
        }

    /**
     * Each value is paired with its set* goal, and a missing value or goal becomes 0f. For
     * example, calories null with setCalories 2000 gives 0f against 2000f.
     */
    private fun parseMacroGoals(input: DailyLog): MacroGoalGroup =
        ntSdkConfig.let {
            return getSUMacroGoalGroup(
                colors = it.brand.appTheme.colors,
                nutrients = it.config.nutrients,
                calories = input.calories?.toFloat() ?: 0f,
                caloriesGoal = input.setCalories?.toFloat() ?: 0f,
                carbs = input.carbs?.toFloat() ?: 0f,
                carbsGoal = input.setCarbs?.toFloat() ?: 0f,
                protein = input.protein?.toFloat() ?: 0f,
                proteinGoal = input.setProtein?.toFloat() ?: 0f,
                fiber = input.fiber?.toFloat() ?: 0f,
                fiberGoal = input.setFiber?.toFloat() ?: 0f,
                fat = input.fat?.toFloat() ?: 0f,
                fatGoal = input.setFat?.toFloat() ?: 0f
            )
        }


    /**
     * These measures carry no goal, so measureGoal is always null here, unlike in
     * parseNutrientValues. The order is fixed: waist, weight, sleep, steps, alcohol, meals out.
     */
    private fun parseOtherValues(input: DailyLog): List<AverageItem> = listOf(
        AverageItem(
            value = MeasureValue(
                measureId = MeasureValue.Waist,
                measureValue = input.waist?.toFloat() ?: 0f
            ),
            measureGoal = null
        ),
        AverageItem(
            value = MeasureValue(
                measureId = MeasureValue.Weight,
                measureValue = input.currentWeight?.toFloat() ?: 0f
            ),
            measureGoal = null
        ),
        AverageItem(
            value = MeasureValue(
                measureId = MeasureValue.Sleep,
                measureValue = input.sleep?.toFloat() ?: 0f
            ),
            measureGoal = null
        ),
        AverageItem(
            value = MeasureValue(
                measureId = MeasureValue.Steps,
                measureValue = input.steps?.toFloat() ?: 0f
            ),
            measureGoal = null
        ),
        AverageItem(
            value = MeasureValue(
                measureId = MeasureValue.Alcohol,
                measureValue = input.alcoholicDrinks?.toFloat() ?: 0f
            ),
            measureGoal = null
        ),
        AverageItem(
            value = MeasureValue(
                measureId = MeasureValue.MealsOut,
                measureValue = input.eatOutQty?.toFloat() ?: 0f
            ),
            measureGoal = null
        ),
    )

    /**
     * Nutrients, water included, carry goals. Both value and goal default to 0f, so a missing goal
     * reads as a goal of zero rather than no goal.
     */
    private fun parseNutrientValues(input: DailyLog): List<AverageItem> = listOf(
        AverageItem(
            value = MeasureValue(
                measureId = MeasureValue.Calories,
                measureValue = input.calories?.toFloat() ?: 0f
            ),
            measureGoal = input.setCalories?.toFloat() ?: 0f
        ),
        AverageItem(
            value = MeasureValue(
                measureId = MeasureValue.Carbs,
                measureValue = input.carbs?.toFloat() ?: 0f
            ),
            measureGoal = input.setCarbs?.toFloat() ?: 0f
        ),
        AverageItem(
            value = MeasureValue(
                measureId = MeasureValue.Fat,
                measureValue = input.fat?.toFloat() ?: 0f
            ),
            measureGoal = input.setFat?.toFloat() ?: 0f
        ),
        AverageItem(
            value = MeasureValue(
                measureId = MeasureValue.Protein,
                measureValue = input.protein?.toFloat() ?: 0f
            ),
            measureGoal = input.setProtein?.toFloat() ?: 0f
        ),
        AverageItem(
            value = MeasureValue(
                measureId = MeasureValue.Fiber,
                measureValue = input.fiber?.toFloat() ?: 0f
            ),
            measureGoal = input.setFiber?.toFloat() ?: 0f,
        ),
        AverageItem(
            value = MeasureValue(
                measureId = MeasureValue.Water,
                measureValue = input.water?.toFloat() ?: 0f
            ),
            measureGoal = input.setWater?.toFloat() ?: 0f,
        )
    )
}
