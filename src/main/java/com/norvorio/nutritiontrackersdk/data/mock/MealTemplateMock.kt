/*
 * Builds a sample meal template that holds one template food and its own nutrient group for the
 * whole template. resultMealTemplate1 is the item that FoodFinderDataMock places in its only
 * section.
 */
package com.norvorio.nutritiontrackersdk.data.mock

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.NutrientGroup
import com.norvorio.nutritiontrackersdk.data.model.local.NutrientGroup.Nutrient

/**
 * Holds the same figures as mealNutrientGroup1 in MealMock, but as a separate instance, so editing
 * one does not change the other.
 */
val mealTemplateNutrientGroup1 = NutrientGroup(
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
 * foodId 5, the name, the image and the 55f, 8f, "oz" figures match consumedFood1; nutrientGroup
 * reuses resultFoodNutrientGroup1 from FoodMock.
 */
val templateFood1 = FinderResult.TemplateFood(
    id = 1L,
    foodId = 5,
    name = "Chicken Breast",
    imgUrl = "https://i.postimg.cc/HkbXr65L/Chicken-breast.png",
    nutrientGroup = resultFoodNutrientGroup1,
    nutrientServingLabel = "37.4 Cal | 4.2 Carbs | 0.5 Protein | 0.2 Fiber | 2.1 Fat",
    grams = 55f,
    amount = 8f,
    unit = "oz"
)

/**
 * The template's nutrientGroup is mealTemplateNutrientGroup1, not the group of its single food,
 * and foodList holds one item.
 */
val resultMealTemplate1 = FinderResult.MealTemplate(
    id = 2L,
    name = "Chicken Breast with Broccoli",
    notes = "Some Notes",
    nutrientGroup = mealTemplateNutrientGroup1,
    nutrientServingLabel = "401 Cal | 72.3 Protein | 5.6 Carbs | 8.4 Fat | 2.6 Fiber",
    foodList = listOf(
        templateFood1
    )
)
