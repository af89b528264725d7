/*
 * Sample recipe data built in a chain: one nutrient group feeds a single recipe, and two consumed
 * entries for the same lunch meal copy that recipe's name. consumedRecipes collects both entries
 * for callers that need a list.
 */
package com.norvorio.nutritiontrackersdk.data.mock

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.NutrientGroup

/**
 * Each entry gives a full name, a short label (left empty where there is none), an amount and a
 * unit, in that order; only Calories has an empty unit.
 */
val recipeNutrientGroup1 = NutrientGroup(
    NutrientGroup.Nutrient("Calories", "Cal", 494.0f, ""),
    NutrientGroup.Nutrient("Total Fat", "Fat", 68.0f,  "g"),
    NutrientGroup.Nutrient("Sat Fat", "", 4.0f, "g"),
    NutrientGroup.Nutrient("Cholesterol", "", 222.0f, "mg"),
    NutrientGroup.Nutrient("Sodium", "", 1.1f, "mg"),
    NutrientGroup.Nutrient("Total Carbs", "Carbs",112.0f, "g"),
    NutrientGroup.Nutrient("Fiber", "", 68.0f, "g"),
    NutrientGroup.Nutrient("Sugar", "", 25.5f, "g"),
    NutrientGroup.Nutrient("Protein", "", 46.6f, "g"),
    NutrientGroup.Nutrient("Vitamins", "", 1.5f, "g"),
    NutrientGroup.Nutrient("Vitamin A", "", 2.0f, "%dv"),
    NutrientGroup.Nutrient("Vitamin C", "", 14.0f, "%dv"),
    NutrientGroup.Nutrient("Calcium", "", 1.1f, "%dv"),
    NutrientGroup.Nutrient("Iron", "", 1.2f, "%dv"),
    NutrientGroup.Nutrient("Net Carbs**", "", 20.8f, "g"),
    NutrientGroup.Nutrient("Phosphorus**", "", 20.0f, "%dv"),
    NutrientGroup.Nutrient("Potassium**", "", 194.7f, "%dv")
)

/**
 * The recipeId of 2 in consumedRecipe1 points back to this id; imgUrl and foodList are left empty.
 */
val resultRecipe1 = FinderResult.Recipe(
    id = 2L,
    name = "Tasty Recipe",
    notes = "Some Notes",
    servings = 8,
    imgUrl = "",
    nutrientGroup = recipeNutrientGroup1,
    nutrientServingLabel = "358 Cal | 163 Protein | 113.4 Carbs | 288.5 Fat | 81.1 Fiber",
    foodList = listOf()
)

/**
 * Both consumed entries share mealId 7 and mealIdent lunch, and take their nutrients from
 * resultFoodNutrientGroup1 rather than recipeNutrientGroup1.
 */
val consumedRecipe1 = FinderResult.Meal.ConsumedRecipe(
    id = 1L,
    mealId = 7L,
    recipeId = 2L,
    name = resultRecipe1.name,
    mealIdent = "lunch",
    imgUrl = "https://i.postimg.cc/bJrZ9gGk/Bacon.png",
    amount = 3.0f,
    nutrientGroup = resultFoodNutrientGroup1,
    isPending = false
)

/**
 * Copies resultRecipe1's name while its recipeId is 3; it differs from the first entry only in id,
 * recipeId and amount.
 */
val consumedRecipe2 = FinderResult.Meal.ConsumedRecipe(
    id = 2L,
    mealId = 7L,
    recipeId = 3L,
    name = resultRecipe1.name,
    mealIdent = "lunch",
    imgUrl = "https://i.postimg.cc/bJrZ9gGk/Bacon.png",
    amount = 4.0f,
    nutrientGroup = resultFoodNutrientGroup1,
    isPending = false
)

/**
 * Holds the two entries in id order.
 */
val consumedRecipes = listOf(consumedRecipe1, consumedRecipe2)
