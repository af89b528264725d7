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
        // photoUrl prefers imageUrl, then photo, then an empty string. imageUrl itself is passed
        // on unchanged and may be null. Missing servings become 0.
        return ResultRecipe(
            id = input.id,
            name = input.name.orEmpty(),
            notes = input.notes.orEmpty(),
            servings = input.servings ?: 0,
            photoUrl = input.imageUrl ?: input.photo.orEmpty(),
            nutrients = populateNutrientGroup(input, nutrients),
            nutrientServingLabel = input.nutrientServingLabel.orEmpty(),
            foods = foodListMapper.map(input.foods),
            imageUrl = input.imageUrl,
            imageId = input.imageId
        )
    }
}
