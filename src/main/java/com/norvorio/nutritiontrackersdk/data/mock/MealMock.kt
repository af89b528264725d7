/*
 * Assembles sample meal data from the food and macro mocks: a doubled nutrient group, a
 * FinderResult.Meal, a yesterday-meal response and three MacroGoalGroup variants of the same five
 * goals. The variants differ only through copy, which keeps every field it is not given. One keeps
 * the goals, one zeroes them and one recolors them. mealDetailData then pairs the meal with the
 * unchanged group.
 */
package com.norvorio.nutritiontrackersdk.data.mock

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalGroup
import com.norvorio.nutritiontrackersdk.data.model.local.MealDetailData
import com.norvorio.nutritiontrackersdk.data.model.local.NutrientGroup
import com.norvorio.nutritiontrackersdk.data.model.local.NutrientGroup.Nutrient
import com.norvorio.nutritiontrackersdk.data.model.remote.MealLogResponse
import com.norvorio.nutritiontrackersdk.theme.neutralGray3
import com.norvorio.nutritiontrackersdk.theme.primaryJade

/**
 * Calories, total fat, total carbs, fiber and protein are twice those in resultFoodNutrientGroup1
 * (247 → 494, 56 → 112, 23.3 → 46.6); every other nutrient has the same value.
 */
val mealNutrientGroup1 = NutrientGroup(
    calories = Nutrient("Calories", "Cal", 494f, ""),
    totalFat = Nutrient("Total Fat", "Fat", 68.0f, "g"),
    satFat = Nutrient("Sat Fat", "", 4.0f, "g"),
    cholesterol = Nutrient("Cholesterol", "", 222f, "mg"),
    sodium = Nutrient("Sodium", "", 1.1f, "mg"),
    totalCarbs = Nutrient("Total Carbs", "Carbs", 112.0f, "g"),
    fiber = Nutrient("Fiber", "", 68.0f, "g"),
    sugar = Nutrient("Sugar", "", 25.5f, "g"),
    protein = Nutrient("Protein", "", 46.6f, "g"),
    vitamins = Nutrient("Vitamins", "", 1.5f, "g"),
    vitaminA = Nutrient("Vitamin A", "", 2.0f, "%dv"),
    vitaminC = Nutrient("Vitamin C", "", 14.0f, "%dv"),
    calcium = Nutrient("Calcium", "", 1.1f, "%dv"),
    iron = Nutrient("Iron", "", 1.2f, "%dv"),
    netCarbs = Nutrient("Net Carbs**", "", 20.8f, "g"),
    phosphorus = Nutrient("Phosphorus**", "", 20f, "%dv"),
    potassium = Nutrient("Potassium**", "", 194.7f, "%dv")
)

/**
 * nutrientGroup points at resultFoodNutrientGroup1, and foodList is consumedFoods, so the meal
 * carries Chicken Breast and Avocado but not Bacon.
 */
val resultMeal1 = FinderResult.Meal(
    id = 1L,
    mealIdent = "dinner",
    icon = "https://assets.example/morning.png",
    nutrientGroup = resultFoodNutrientGroup1,
    nutrientServingLabel = "358 Cal | 163 Protein | 113.4 Carbs | 288.5 Fat | 81.1 Fiber",
    foodList = consumedFoods,
    recipeList = consumedRecipes,
    isApplied = false
)

val yesterdayMeal = MealLogResponse.YesterdayMeal(
    mealIdent = "breakfast",
    caloriesLabel = "123 calories",
    mealId = 1L
)

val macroGoalGroup = MacroGoalGroup(
    macroGoalCalories,
    macroGoalCarbs,
    macroGoalProtein,
    macroGoalFiber,
    macroGoalFat
)

/**
 * copy replaces only goal, so value and progress stay as set in MarcroMock (calories still 200
 * with progress 0.2) while every goal reads "0".
 */
val macroGoalGroupNoGoal = MacroGoalGroup(
    macroGoalCalories.copy(goal = "0"),
    macroGoalCarbs.copy(goal = "0"),
    macroGoalProtein.copy(goal = "0"),
    macroGoalFiber.copy(goal = "0"),
    macroGoalFat.copy(goal = "0")
)

/**
 * Pairs resultMeal1 with the unmodified macroGoalGroup.
 */
val mealDetailData = MealDetailData(resultMeal1, macroGoalGroup)

/**
 * Same goals with every color set to primaryJade and every background set to neutralGray3; labels,
 * values, goals and progress are unchanged.
 */
val macroGoalGroupSU = MacroGoalGroup(
    macroGoalCalories.copy(color = primaryJade, background = neutralGray3),
    macroGoalCarbs.copy(color = primaryJade, background = neutralGray3),
    macroGoalProtein.copy(color = primaryJade, background = neutralGray3),
    macroGoalFiber.copy(color = primaryJade, background = neutralGray3),
    macroGoalFat.copy(color = primaryJade, background = neutralGray3)
)
