/*
 * Maps a remote Recipe into its local FinderResult form, filling nullable text with empty strings
 * and servings with 0. The nutrient group comes from the configured nutrients, and the ingredient
 * foods go through an injected list mapper.
 */
package com.norvorio.nutritiontrackersdk.data.mapper

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.TemplateFood
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.Recipe as ResultRecipe
import com.norvorio.nutritiontrackersdk.data.model.remote.Recipe
import com.norvorio.nutritiontrackersdk.data.model.remote.RecipeFood
import com.norvorio.nutritiontrackersdk.util.populateNutrientGroup

import javax.inject.Inject

internal class RecipeMapper @Inject constructor(
    private val sdkConfig: SdkConfiguration,
    private val foodListMapper: NullableInputListMapper<RecipeFood, TemplateFood>
) : Mapper<Recipe, ResultRecipe> {
    override fun map(input: Recipe): ResultRecipe {
        val nutrients = sdkConfig.config.nutrients
        // imgUrl prefers imageUrl, then photo, then an empty string. For example, a null imageUrl
        // with photo "a.jpg" gives "a.jpg". customImageUrl keeps the raw imageUrl, so in that case
        // it stays null.
        return ResultRecipe(
            id = input.id,
            name = input.name.orEmpty(),
            notes = input.notes.orEmpty(),
            servings = input.servings ?: 0,
            imgUrl = input.imageUrl ?: input.photo.orEmpty(),
            nutrientGroup = populateNutrientGroup(input, nutrients),
            nutrientServingLabel = input.nutrientServingLabel.orEmpty(),
            foodList = foodListMapper.map(input.foods),
            customImageUrl = input.imageUrl,
            customImageId = input.imageId
        )
    }
}
