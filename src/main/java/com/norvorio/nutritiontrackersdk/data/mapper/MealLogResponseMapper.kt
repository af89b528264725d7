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

/**
 * Builds the daily log from the response. Missing totals and goals become zero. Missing meals stay
 * null. Yesterday's meals are passed through unmapped, unlike today's.
 */
internal class MealLogResponseMapper @Inject constructor(
    private val sdkConfig: SdkConfiguration,
    private val consumedFoodListMapper: NullableInputListMapper<MealFood, ConsumedFood>,
    private val consumedRecipeListMapper: NullableInputListMapper<MealRecipe, ConsumedRecipe>
) : Mapper<MealLogResponse, MealLogData> {
    override fun map(input: MealLogResponse): MealLogData {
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
            // The five macros fall back to 0f when the response omits them, so a missing value
            // shows as zero rather than being dropped.
            override val calories: Float = input.calories ?: 0f
            override val carbs: Float = input.carbs ?: 0f
            override val fat: Float = input.fat ?: 0f
            override val fiber: Float = input.fiber ?: 0f
            override val protein: Float = input.protein ?: 0f
        }

        // Daily totals use the same configured nutrient list as each meal's group, so both show
        // the same nutrients.
        val nutrientGroup = populateNutrientGroup(result, nutrients)

        // Missing goals become 0f. The same object feeds getMacroGoals and is also kept on
        // MealLogData.
        val macroGoalValues = MacroGoalValues(
            calories = input.caloriesGoal ?: 0f,
            carbs = input.carbsGoal ?: 0f,
            fat = input.fatGoal ?: 0f,
            fiber = input.fiberGoal ?: 0f,
            protein = input.proteinGoal ?: 0f,
            water = input.waterGoal ?: 0f
        )

        return MealLogData(
            macros = getMacroGoals(sdkConfig.brand, nutrientGroup, macroGoalValues),
            waterMacros = with(nutrients.water) {
                // The inner receiver supplies macroWater and macroWaterBkg from the brand theme
                // colors.
                with(localMacroColors(sdkConfig.brand.appTheme.colors)) {
                    MacroGoal(
                        name = name,
                        foodValue = fmtValue(input.water),
                        goalValue = fmtValue(input.waterGoal),
                        value = calcProgress(input.water, input.waterGoal),
                        color = macroWater,
                        bgColor = macroWaterBkg,
                        unit = unit
                    )
                }
            },
            mealBreakfast = populateMeal(input.meals?.breakfast),
            mealLunch = populateMeal(input.meals?.lunch),
            mealDinner = populateMeal(input.meals?.dinner),
            mealSnacks = populateMeal(input.meals?.snacks),
            yesterdayBreakfast = input.yesterdayMeals?.breakfast,
            yesterdayLunch = input.yesterdayMeals?.lunch,
            yesterdayDinner = input.yesterdayMeals?.dinner,
            yesterdaySnacks = input.yesterdayMeals?.snacks,
            macroGoalValues = macroGoalValues
        )
    }

    /**
     * An absent meal stays null, so an empty slot differs from a meal with no foods. Null foods or
     * recipes become empty lists. isApplied is not set here, unlike in MealMapper.
     */
    private fun populateMeal(meal: Meal?): ResultMeal? {
        return meal?.let {
            val nutrientGroup = populateNutrientGroup(meal, sdkConfig.config.nutrients)
            ResultMeal(
                mealId = it.id,
                mealIdent = it.mealIdent,
                mealIcon = it.mealIcon,
                nutrients = nutrientGroup,
                nutrientServingLabel = it.nutrientServingLabel.orEmpty(),
                foods = consumedFoodListMapper.map(it.foods),
                recipes = consumedRecipeListMapper.map(it.recipes)
            )
        }
    }
}
