/*
 * Maps a remote meal template into its local FinderResult form. Null name, notes and serving label
 * become empty strings. The nutrient group is computed from the configured nutrient list, and the
 * template foods go through an injected list mapper that turns a null list into an empty one.
 */
package com.norvorio.nutritiontrackersdk.data.mapper

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.TemplateFood
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.MealTemplate as ResultMealTemplate
import com.norvorio.nutritiontrackersdk.data.model.remote.MealTemplate
import com.norvorio.nutritiontrackersdk.data.model.remote.MealTemplateFood
import com.norvorio.nutritiontrackersdk.util.populateNutrientGroup

import javax.inject.Inject

internal class MealTemplateMapper @Inject constructor(
    private val sdkConfig: SdkConfiguration,
    private val mealTemplateFoodListMapper: NullableInputListMapper<MealTemplateFood, TemplateFood>
) : Mapper<MealTemplate, ResultMealTemplate> {
    override fun map(input: MealTemplate): ResultMealTemplate {
        return ResultMealTemplate(
            id = input.id,
            name = input.name.orEmpty(),
            notes = input.notes.orEmpty(),
            nutrientGroup = populateNutrientGroup(input, sdkConfig.config.nutrients),
            nutrientServingLabel = input.nutrientServingLabel.orEmpty(),
            foodList = mealTemplateFoodListMapper.map(input.foods)
        )
    }
}
