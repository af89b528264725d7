/*
 * Registers the recipe bindings with Hilt. RecipeService resolves to RecipeServiceImpl,
 * RecipeMapper serves Mapper<Recipe, FinderResult.Recipe>, and ShareLinkMapper serves
 * Mapper<ShareLinkResponse, String>. All three sit in the application-wide component.
 */
package com.norvorio.nutritiontrackersdk.di

import com.norvorio.nutritiontrackersdk.data.mapper.Mapper
import com.norvorio.nutritiontrackersdk.data.mapper.RecipeMapper
import com.norvorio.nutritiontrackersdk.data.mapper.ShareLinkMapper
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.Recipe
import com.norvorio.nutritiontrackersdk.data.model.remote.ShareLinkResponse
import com.norvorio.nutritiontrackersdk.data.repository.RecipeService
import com.norvorio.nutritiontrackersdk.data.repository.RecipeServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RecipeModule {

    /*
     * ███████╗ ███████╗ ██████╗  ██╗   ██╗ ██╗  ██████╗ ███████╗
     * ██╔════╝ ██╔════╝ ██╔══██╗ ██║   ██║ ██║ ██╔════╝ ██╔════╝
     * ███████╗ █████╗   ██████╔╝ ██║   ██║ ██║ ██║      █████╗
     * ╚════██║ ██╔══╝   ██╔══██╗ ╚██╗ ██╔╝ ██║ ██║      ██╔══╝
     * ███████║ ███████╗ ██║  ██║  ╚████╔╝  ██║ ╚██████╗ ███████╗
     * ╚══════╝ ╚══════╝ ╚═╝  ╚═╝   ╚═══╝   ╚═╝  ╚═════╝ ╚══════╝
     */

    @Binds
    internal abstract fun bindRecipeService(searchService: RecipeServiceImpl): RecipeService

    /*
     * ███╗   ███╗ ██████╗   █████╗  ██████╗  ███████╗ ██████╗
     * ████╗  ████║ ██╔══██╗ ██╔══██╗ ██╔══██╗ ██╔════╝ ██╔══██╗
     * ██╔████╔██║ ██████╔╝ ██║  ██║ ██████╔╝ █████╗   ██████╔╝
     * ██║╚██╔╝██║ ██╔═══╝  ██║  ██║ ██╔═══╝  ██╔══╝   ██╔══██╗
     * ██║ ╚═╝ ██║ ██║      ██████╔╝ ██║      ███████╗ ██║  ██║
     * ╚═╝     ╚═╝ ╚═╝      ╚═════╝  ╚═╝      ╚══════╝ ╚═╝  ╚═╝
     */

    @Binds
    internal abstract fun bindRecipeMapper(
        mapper: RecipeMapper,
    ): Mapper<Recipe, FinderResult.Recipe>

    /**
     * The output is a plain String, so this binding is found only by asking for
     * Mapper<ShareLinkResponse, String>. Adding another Mapper with ShareLinkResponse input and
     * String output would be a duplicate binding.
     */
    @Binds
    internal abstract fun bindShareLinkMapper(
        mapper: ShareLinkMapper
    ): Mapper<ShareLinkResponse, String>

}
