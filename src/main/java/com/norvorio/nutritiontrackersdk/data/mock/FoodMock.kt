/*
 * Builds sample food data as top-level values: one full NutrientGroup shared by every food below,
 * three ConsumedFood entries, a list of servings and one FinderResult.Food. The meal and template
 * mocks in this package read these values by name, so edits here also change the objects built
 * there. Each value is built once, when the file's top-level values are first read. Later values
 * read earlier ones, so their order in the file matters.
 */
package com.norvorio.nutritiontrackersdk.data.mock

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.NutrientGroup
import com.norvorio.nutritiontrackersdk.data.model.local.NutrientGroup.Nutrient

/**
 * Referenced by all three ConsumedFood entries, resultFood1, templateFood1 and resultMeal1, so one
 * edit here changes the figures on each of them.
 */
val resultFoodNutrientGroup1 = NutrientGroup(
    calories = Nutrient("Calories", "Cal", 247f, ""),
    totalFat = Nutrient("Total Fat", "Fat", 34.0f, "g"),
    satFat = Nutrient("Sat Fat", "", 4.0f, "g"),
    cholesterol = Nutrient("Cholesterol", "", 222f, "mg"),
    sodium = Nutrient("Sodium", "", 1.1f, "mg"),
    totalCarbs = Nutrient("Total Carbs", "Carbs", 56.0f, "g"),
    fiber = Nutrient("Fiber", "", 34.0f, "g"),
    sugar = Nutrient("Sugar", "", 25.5f, "g"),
    protein = Nutrient("Protein", "", 23.3f, "g"),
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
 * Arguments are positional; the 55f, 8f, "oz" run matches the grams, amount and unit that
 * templateFood1 names for the same Chicken Breast entry.
 */
val consumedFood1 = FinderResult.Meal.ConsumedFood(
    1L,
    5L,
    "Chicken Breast",
    "lunch",
    "https://i.postimg.cc/HkbXr65L/Chicken-breast.png",
    resultFoodNutrientGroup1,
    55f,
    8f,
    "oz",
    false,
    0f
)
/**
 * Differs from consumedFood1 in its ids, name and image, and in passing 1f with "unit" where
 * consumedFood1 passes 8f with "oz".
 */
val consumedFood2 = FinderResult.Meal.ConsumedFood(
    2L,
    6L,
    "Avocado",
    "lunch",
    "https://i.postimg.cc/kGkR4Sg8/Avocado.png",
    resultFoodNutrientGroup1,
    55f,
    1f,
    "unit",
    false,
    0f
)
val consumedFood3 = FinderResult.Meal.ConsumedFood(
    3L,
    7L,
    "Bacon",
    "lunch",
    "https://i.postimg.cc/bJrZ9gGk/Bacon.png",
    resultFoodNutrientGroup1,
    55f,
    8f,
    "oz",
    false,
    0f
)
/**
 * Holds only the first two entries; resultMeal1 takes this list as its foodList, while foodList
 * below also adds consumedFood3.
 */
val consumedFoods = listOf(consumedFood1, consumedFood2)
/**
 * Each Serving pairs a unit name with a float, for example 28.35f for "oz" and 1f for "grams";
 * resultFood1 uses this list as its servings.
 */
val servingList = listOf(
    FinderResult.Food.Serving("oz", 28.35f),
    FinderResult.Food.Serving("grams", 1f),
    FinderResult.Food.Serving("fillet", 98f),
    FinderResult.Food.Serving("breast", 120f),
    FinderResult.Food.Serving("cup", 140f),
    FinderResult.Food.Serving("bar", )
)

/**
 * Named arguments let the order differ from the constructor's; memberId and defaults are left
 * null.
 */
val resultFood1 = FinderResult.Food(
    id = 2L,
    name = "Avocado",
    imgUrl = "https://i.postimg.cc/kGkR4Sg8/Avocado.png",
    isAutoCalories = false,
    isCustom = true,
    isUsingGrams = false,
    isAlcoholic = false,
    servingQuantity = 0.5f,
    memberId = null,
    nutrientGroup = resultFoodNutrientGroup1,
    nutrientServingLabel = "37.4 Cal | 4.2 Carbs | 0.5 Protein | 0.2 Fiber | 2.1 Fat",
    defaults = null,
    servings = servingList,
)

val foodList = listOf(consumedFood1, consumedFood2, consumedFood3)
