/*
 * Wires search mapping for Hilt. SearchService resolves to SearchServiceImpl, and a set of mappers
 * covers the types from a remote SearchResponse down through sections and results to local
 * FoodFinderData. Single-item mappers are bound by their exact Mapper types, and each list of
 * nested items gets its own NullableInputListMapper binding built from the generic
 * NullableInputListMapperImpl. Every key is the full generic type, so the type arguments at an
 * injection site must match exactly.
 */
package com.norvorio.nutritiontrackersdk.di

import com.norvorio.nutritiontrackersdk.data.mapper.FinderMealFoodMapper
import com.norvorio.nutritiontrackersdk.data.mapper.FinderMealRecipeMapper
import com.norvorio.nutritiontrackersdk.data.mapper.FinderMealTemplateFoodMapper
import com.norvorio.nutritiontrackersdk.data.mapper.FinderRecipeFoodMapper
import com.norvorio.nutritiontrackersdk.data.mapper.Mapper
import com.norvorio.nutritiontrackersdk.data.mapper.NullableInputListMapper
import com.norvorio.nutritiontrackersdk.data.mapper.NullableInputListMapperImpl
import com.norvorio.nutritiontrackersdk.data.mapper.ResultMapper
import com.norvorio.nutritiontrackersdk.data.mapper.SearchResponseMapper
import com.norvorio.nutritiontrackersdk.data.mapper.SectionMapper
import com.norvorio.nutritiontrackersdk.data.mapper.ServingMapper
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.FoodFinderData
import com.norvorio.nutritiontrackersdk.data.model.remote.Food
import com.norvorio.nutritiontrackersdk.data.model.remote.MealFood
import com.norvorio.nutritiontrackersdk.data.model.remote.MealRecipe
import com.norvorio.nutritiontrackersdk.data.model.remote.MealTemplateFood
import com.norvorio.nutritiontrackersdk.data.model.remote.RecipeFood
import com.norvorio.nutritiontrackersdk.data.model.remote.Result
import com.norvorio.nutritiontrackersdk.data.model.remote.SearchResponse
import com.norvorio.nutritiontrackersdk.data.repository.SearchService
import com.norvorio.nutritiontrackersdk.data.repository.SearchServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class SearchModule {

    /*
     * ███████╗ ███████╗ ██████╗  ██╗   ██╗ ██╗  ██████╗ ███████╗
     * ██╔════╝ ██╔════╝ ██╔══██╗ ██║   ██║ ██║ ██╔════╝ ██╔════╝
     * ███████╗ █████╗   ██████╔╝ ██║   ██║ ██║ ██║      █████╗
     * ╚════██║ ██╔══╝   ██╔══██╗ ╚██╗ ██╔╝ ██║ ██║      ██╔══╝
     * ███████║ ███████╗ ██║  ██║  ╚████╔╝  ██║ ╚██████╗ ███████╗
     * ╚══════╝ ╚══════╝ ╚═╝  ╚═╝   ╚═══╝   ╚═╝  ╚═════╝ ╚══════╝
     */

    @Binds
    internal abstract fun bindSearchService(searchService: SearchServiceImpl): SearchService

    /*
     * ███╗   ███╗ ██████╗   █████╗  ██████╗  ███████╗ ██████╗
     * ████╗  ████║ ██╔══██╗ ██╔══██╗ ██╔══██╗ ██╔════╝ ██╔══██╗
     * ██╔████╔██║ ██████╔╝ ██║  ██║ ██████╔╝ █████╗   ██████╔╝
     * ██║╚██╔╝██║ ██╔═══╝  ██║  ██║ ██╔═══╝  ██╔══╝   ██╔══██╗
     * ██║ ╚═╝ ██║ ██║      ██████╔╝ ██║      ███████╗ ██║  ██║
     * ╚═╝     ╚═╝ ╚═╝      ╚═════╝  ╚═╝      ╚══════╝ ╚═╝  ╚═╝
     */

    @Binds
    internal abstract fun bindServingMapper(
        mapper: ServingMapper,
    ): Mapper<Food.Serving, FinderResult.Food.Serving>

    /**
     * Binds FinderMealRecipeMapper for MealRecipe input. This is distinct from the RecipeModule
     * binding, which takes a remote Recipe.
     */
    @Binds
    internal abstract fun bindMealRecipeMapper(
        mapper: FinderMealRecipeMapper,
    ): Mapper<MealRecipe, FinderResult.Meal.ConsumedRecipe>

    /**
     * This and the MealTemplateFood binding below both produce FinderResult.TemplateFood, but they
     * stay distinct because Dagger keys on the whole Mapper type, input included.
     */
    @Binds
    internal abstract fun bindRecipeFoodMapper(
        mapper: FinderRecipeFoodMapper,
    ): Mapper<RecipeFood, FinderResult.TemplateFood>

    /**
     * MealFood converts to FinderResult.Meal.ConsumedFood through FinderMealFoodMapper.
     */
    @Binds
    internal abstract fun bindMealFoodMapper(
        mapper: FinderMealFoodMapper,
    ): Mapper<MealFood, FinderResult.Meal.ConsumedFood>

    /**
     * Second path into FinderResult.TemplateFood, taking MealTemplateFood input.
     */
    @Binds
    internal abstract fun bindMealTemplateFoodMapper(
        mapper: FinderMealTemplateFoodMapper,
    ): Mapper<MealTemplateFood, FinderResult.TemplateFood>

    /**
     * Result here is the imported remote model, which shadows kotlin.Result in this file.
     */
    @Binds
    internal abstract fun bindResultMapper(
        mapper: ResultMapper,
    ): Mapper<Result, FinderResult>

    /**
     * Maps one SearchResponse.Section, and the section list binding below covers whole lists.
     */
    @Binds
    internal abstract fun bindSectionMapper(
        mapper: SectionMapper,
    ): Mapper<SearchResponse.Section, FoodFinderData.Section>

    /**
     * Converts a whole SearchResponse into FoodFinderData, the outermost pair of types bound here.
     */
    @Binds
    internal abstract fun bindSearchResponseMapper(
        mapper: SearchResponseMapper,
    ): Mapper<SearchResponse, FoodFinderData>

    /**
     * Each list binding names NullableInputListMapperImpl with concrete type arguments, because
     * Dagger cannot bind a generic type with open parameters. A new list type needs another method
     * like this.
     */
    @Binds
    internal abstract fun bindMealFoodListMapper(
        mapper: NullableInputListMapperImpl<MealFood, FinderResult.Meal.ConsumedFood>
    ): NullableInputListMapper<MealFood, FinderResult.Meal.ConsumedFood>

    /**
     * List form for MealRecipe items into ConsumedRecipe.
     */
    @Binds
    internal abstract fun bindMealRecipeListMapper(
        mapper: NullableInputListMapperImpl<MealRecipe, FinderResult.Meal.ConsumedRecipe>
    ): NullableInputListMapper<MealRecipe, FinderResult.Meal.ConsumedRecipe>

    /**
     * List form for MealTemplateFood items.
     */
    @Binds
    internal abstract fun bindMealTemplateFoodListMapper(
        mapper: NullableInputListMapperImpl<MealTemplateFood, FinderResult.TemplateFood>
    ): NullableInputListMapper<MealTemplateFood, FinderResult.TemplateFood>

    /**
     * Shares its output type with the previous binding but differs in input, so the two keys do
     * not clash.
     */
    @Binds
    internal abstract fun bindRecipeFoodListMapper(
        mapper: NullableInputListMapperImpl<RecipeFood, FinderResult.TemplateFood>
    ): NullableInputListMapper<RecipeFood, FinderResult.TemplateFood>

    /**
     * List form for remote Result items into FinderResult.
     */
    @Binds
    internal abstract fun bindResultListMapper(
        mapper: NullableInputListMapperImpl<Result, FinderResult>
    ): NullableInputListMapper<Result, FinderResult>

    /**
     * Trailing commas inside the type arguments are legal Kotlin and change nothing.
     */
    @Binds
    internal abstract fun bindSectionListMapper(
        mapper: NullableInputListMapperImpl<
                SearchResponse.Section,
                FoodFinderData.Section,
                >
    ): NullableInputListMapper<
            SearchResponse.Section,
            FoodFinderData.Section,
            >

    /**
     * List form matching the single ServingMapper binding above.
     */
    @Binds
    internal abstract fun bindServingListMapper(
        mapper: NullableInputListMapperImpl<
                Food.Serving,
                FinderResult.Food.Serving,
                >
    ): NullableInputListMapper<
            Food.Serving,
            FinderResult.Food.Serving,
            >

}
