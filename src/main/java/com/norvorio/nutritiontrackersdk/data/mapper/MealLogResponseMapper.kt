/*
 * Converts a meal-log response into the local MealLogData for a day: macro goals, a water entry,
 * the four current meals and the previous day's meals. The response's daily totals are wrapped in
 * an anonymous Result so that populateNutrientGroup can build a nutrient group against the
 * configured nutrient list. getMacroGoals then combines that group with the goal values. Each
 * current meal passes through populateMeal, which hands its foods and recipes to the two injected
 * list mappers. Yesterday's meals are copied across as they are, without mapping.
 */
package com.norvorio.nutritiontrackersdk.data.mapper

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.Meal.ConsumedFood
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.Meal.ConsumedRecipe
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.Meal as ResultMeal
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoal
import com.norvorio.nutritiontrackersdk.data.model.local.MealLogData
import com.norvorio.nutritiontrackersdk.data.model.local.MealLogData.MacroGoalValues
import com.norvorio.nutritiontrackersdk.data.model.remote.Meal
import com.norvorio.nutritiontrackersdk.data.model.remote.MealFood
import com.norvorio.nutritiontrackersdk.data.model.remote.MealLogResponse
import com.norvorio.nutritiontrackersdk.data.model.remote.MealRecipe
import com.norvorio.nutritiontrackersdk.data.model.remote.Result
import com.norvorio.nutritiontrackersdk.theme.localMacroColors
import com.norvorio.nutritiontrackersdk.util.calcProgress
import com.norvorio.nutritiontrackersdk.util.fmtValue
import com.norvorio.nutritiontrackersdk.util.getMacroGoals
import com.norvorio.nutritiontrackersdk.util.populateNutrientGroup

import javax.inject.Inject

internal class MealLogResponseMapper @Inject constructor(
    private val sdkConfig: SdkConfiguration,
    private val consumedFoodListMapper: NullableInputListMapper<MealFood, ConsumedFood>,
    private val consumedRecipeListMapper: NullableInputListMapper<MealRecipe, ConsumedRecipe>
) : Mapper<MealLogResponse, MealLogData> {
    override fun map(input: MealLogResponse): MealLogData {
        // Read once and reused for the totals group and the water label and unit; populateMeal
        // reads the configuration again for each meal.
        val nutrients = sdkConfig.config.nutrients

        // Only the main macros come from the response; all other nutrients are reported as zero
        val result = object : Result() {
            override val calcium: Float = 0f
            override val cholesterol: Float = 0f
            override val fatSaturated: Float = 0f
            override val iron: Float = 0f
            override val netCarbs: Float = 0f
            override val phosphorus: Float = 0f
            override val potassium: Float = 0f
            override val sodium: Float = 0f
            override val sugar: Float = 0f
            override val vitaminA: Float = 0f
            override val vitaminC: Float = 0f
            override val vitamins: Float = 0f
            // A total missing from the response becomes 0f, so a response without fiber looks the
            // same as one that logged zero fiber.
            override val calories: Float = input.calories ?: 0f
            override val carbs: Float = input.carbs ?: 0f
            override val fat: Float = input.fat ?: 0f
            override val fiber: Float = input.fiber ?: 0f
            override val protein: Float = input.protein ?: 0f
        }

        // This group is built from the synthetic daily totals above, not from any single meal, and
        // only feeds getMacroGoals.
        val nutrientGroup = populateNutrientGroup(result, nutrients)

        // Absent goals default to 0f. The same instance goes both to getMacroGoals and into
        // MealLogData, so the goal list and the stored values always agree.
        val macroGoalValues = MacroGoalValues(
            caloriesGoal = input.caloriesGoal ?: 0f,
            carbsGoal = input.carbsGoal ?: 0f,
            fatGoal = input.fatGoal ?: 0f,
            fiberGoal = input.fiberGoal ?: 0f,
            proteinGoal = input.proteinGoal ?: 0f,
            waterGoal = input.waterGoal ?: 0f
        )

        return MealLogData(
            macroGoals = getMacroGoals(sdkConfig.brand, nutrientGroup, macroGoalValues),
            water = with(nutrients.water) {
                with(sdkConfig.brand.appTheme.colors.localMacroColors()) {
                    MacroGoal(
                        label = name,
                        value = fmtValue(input.water),
                        goal = fmtValue(input.waterGoal),
                        progress = calcProgress(input.water, input.waterGoal),
                        color = macroWater,
                        background = macroWaterBkg,
                        unit = unit
                    )
                }
            },
            breakfast = populateMeal(input.meals?.breakfast),
            lunch = populateMeal(input.meals?.lunch),
            dinner = populateMeal(input.meals?.dinner),
            snacks = populateMeal(input.meals?.snacks),
            yesterdayBreakfast = input.yesterdayMeals?.breakfast,
            yesterdayLunch = input.yesterdayMeals?.lunch,
            yesterdayDinner = input.yesterdayMeals?.dinner,
            yesterdaySnacks = input.yesterdayMeals?.snacks,
            macroGoalValues = macroGoalValues
        )
    }

    /**
     * Returns null when the meal is absent, so a day without dinner keeps dinner null rather than
     * getting an empty meal. No isApplied argument is passed, so ResultMeal's own default applies,
     * unlike MealMapper.
     */
    private fun populateMeal(meal: Meal?): ResultMeal? {
        return meal?.let {
            val nutrientGroup = populateNutrientGroup(meal, sdkConfig.config.nutrients)
            ResultMeal(
                id = it.id,
                mealIdent = it.mealIdent,
                icon = it.mealIcon,
                nutrientGroup = nutrientGroup,
                nutrientServingLabel = it.nutrientServingLabel.orEmpty(),
                foodList = consumedFoodListMapper.map(it.foods),
                recipeList = consumedRecipeListMapper.map(it.recipes)
            )
        }
    }
}
