/*
 * Turns one remote search Result into the local FinderResult model by checking its runtime type,
 * so Food, Meal, Recipe and MealTemplate each build their matching FinderResult subtype. Nested
 * lists go to injected list mappers, defaults go to DefaultsMapper, and nutrient values go to
 * populateNutrientGroup with the nutrient settings from SdkConfiguration. Many nullable remote
 * strings, flags and counts become empty strings, false or zero.
 */
package com.norvorio.nutritiontrackersdk.data.mapper

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.Food
import com.norvorio.nutritiontrackersdk.data.model.remote.Meal
import com.norvorio.nutritiontrackersdk.data.model.remote.MealFood
import com.norvorio.nutritiontrackersdk.data.model.remote.MealRecipe
import com.norvorio.nutritiontrackersdk.data.model.remote.MealTemplate
import com.norvorio.nutritiontrackersdk.data.model.remote.MealTemplateFood
import com.norvorio.nutritiontrackersdk.data.model.remote.Recipe
import com.norvorio.nutritiontrackersdk.data.model.remote.RecipeFood
import com.norvorio.nutritiontrackersdk.data.model.remote.Result
import com.norvorio.nutritiontrackersdk.util.populateNutrientGroup

import javax.inject.Inject

/**
 * Besides its injected collaborators the mapper keeps no state, so one instance can be reused for
 * every result.
 */
internal class ResultMapper @Inject constructor(
    private val sdkConfig: SdkConfiguration,
    private val servingsListMapper: NullableInputListMapper<Food.Serving, FinderResult.Food.Serving>,
    private val mealFoodListMapper: NullableInputListMapper<MealFood, FinderResult.Meal.ConsumedFood>,
    private val mealRecipeListMapper: NullableInputListMapper<MealRecipe, FinderResult.Meal.ConsumedRecipe>,
    private val recipeFoodListMapper: NullableInputListMapper<RecipeFood, FinderResult.TemplateFood>,
    private val mealTemplateFoodListMapper: NullableInputListMapper<MealTemplateFood, FinderResult.TemplateFood>,
    private val defaultsMapper: DefaultsMapper
) : Mapper<Result, FinderResult> {

    /**
     * For a Food, the image is imageUrl only when isCustom is exactly true and imageUrl is
     * non-null; otherwise it is photo, or an empty string. So isCustom = null with imageUrl set
     * still yields photo. Null isAutoCalories, isUsingGrams, isCustom and isAlcohol all map to
     * false.
     */
    override fun map(input: Result): FinderResult {
        // This is read once per call and passed to every populateNutrientGroup call below, so all
        // branches use the same nutrient settings.
        val config = sdkConfig.config.nutrients
        // A Recipe prefers imageUrl whenever it is non-null, without the custom check that Food
        // uses, and null servings becomes 0. input.memberId and input.imageUrl are passed without
        // names, so they must keep the positions of their constructor parameters or the call stops
        // compiling. Result subtypes not listed here fall to else and become FinderResult.Empty
        // instead of failing.
        return when (input) {
            is Food -> FinderResult.Food(
                id = input.id,
                name = input.name.orEmpty(),
                imgUrl = if (input.isCustom == true && input.imageUrl != null) input.imageUrl
                else input.photo.orEmpty(),
                isAutoCalories = input.isAutoCalories ?: false,
                isUsingGrams = input.isUsingGrams ?: false,
                isCustom = input.isCustom == true,
                isAlcoholic = input.isAlcohol == true,
                alcoholCarbsPercentage = input.defaultAlcoholPercentage,
                servingQuantity = input.servingQuantity,
                nutrientGroup = input.populateNutrientGroup(config),
                nutrientServingLabel = input.nutrientServingLabel.orEmpty(),
                input.memberId,
                servings = servingsListMapper.map(input.servings),
                defaults = input.defaults?.let { defaultsMapper.map(it) },
                input.imageUrl,
                customImageId = input.imageId
            )

            is Meal -> FinderResult.Meal(
                id = input.id,
                mealIdent = input.mealIdent,
                icon = input.mealIcon,
                isApplied = input.isApplied ?: false,
                nutrientGroup = input.populateNutrientGroup(config),
                nutrientServingLabel = input.nutrientServingLabel.orEmpty(),
                foodList = mealFoodListMapper.map(input.foods),
                recipeList = mealRecipeListMapper.map(input.recipes)
            )

            is Recipe -> FinderResult.Recipe(
                id = input.id,
                name = input.name.orEmpty(),
                notes = input.notes.orEmpty(),
                servings = input.servings ?: 0,
                imgUrl = input.imageUrl ?: input.photo.orEmpty(),
                nutrientGroup = input.populateNutrientGroup(config),
                nutrientServingLabel = input.nutrientServingLabel.orEmpty(),
                foodList = recipeFoodListMapper.map(input.foods),
                input.imageUrl,
                customImageId = input.imageId
            )

            is MealTemplate -> FinderResult.MealTemplate(
                id = input.id,
                name = input.name.orEmpty(),
                notes = input.notes.orEmpty(),
                nutrientGroup = input.populateNutrientGroup(config),
                nutrientServingLabel = input.nutrientServingLabel.orEmpty(),
                foodList = mealTemplateFoodListMapper.map(input.foods)
            )

            else -> FinderResult.Empty
        }
    }
}
