/*
 * Registers the food bindings with Hilt. FoodService resolves to FoodServiceImpl, FoodMapper
 * serves Mapper<Food, FinderResult.Food>, and DefaultsMapper serves Mapper<Food.Defaults,
 * FinderResult.Food.Defaults>. Because the two mappers are separate bindings, a class can inject
 * the nested defaults mapper on its own.
 */
package com.norvorio.nutritiontrackersdk.di

import com.norvorio.nutritiontrackersdk.data.mapper.DefaultsMapper
import com.norvorio.nutritiontrackersdk.data.mapper.FoodMapper
import com.norvorio.nutritiontrackersdk.data.mapper.Mapper
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.Food
import com.norvorio.nutritiontrackersdk.data.repository.FoodService
import com.norvorio.nutritiontrackersdk.data.repository.FoodServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class FoodModule {

    /*
     * ███████╗ ███████╗ ██████╗  ██╗   ██╗ ██╗  ██████╗ ███████╗
     * ██╔════╝ ██╔════╝ ██╔══██╗ ██║   ██║ ██║ ██╔════╝ ██╔════╝
     * ███████╗ █████╗   ██████╔╝ ██║   ██║ ██║ ██║      █████╗
     * ╚════██║ ██╔══╝   ██╔══██╗ ╚██╗ ██╔╝ ██║ ██║      ██╔══╝
     * ███████║ ███████╗ ██║  ██║  ╚████╔╝  ██║ ╚██████╗ ███████╗
     * ╚══════╝ ╚══════╝ ╚═╝  ╚═╝   ╚═══╝   ╚═╝  ╚═════╝ ╚══════╝
     */

    @Binds
    internal abstract fun bindFoodService(foodService: FoodServiceImpl): FoodService

    /*
     * ███╗   ███╗ ██████╗   █████╗  ██████╗  ███████╗ ██████╗
     * ████╗  ████║ ██╔══██╗ ██╔══██╗ ██╔══██╗ ██╔════╝ ██╔══██╗
     * ██╔████╔██║ ██████╔╝ ██║  ██║ ██████╔╝ █████╗   ██████╔╝
     * ██║╚██╔╝██║ ██╔═══╝  ██║  ██║ ██╔═══╝  ██╔══╝   ██╔══██╗
     * ██║ ╚═╝ ██║ ██║      ██████╔╝ ██║      ███████╗ ██║  ██║
     * ╚═╝     ╚═╝ ╚═╝      ╚═════╝  ╚═╝      ╚══════╝ ╚═╝  ╚═╝
     */
    @Binds
    internal abstract fun bindFoodMapper(
        mapper: FoodMapper,
    ): Mapper<Food, FinderResult.Food>

    /**
     * Keyed by the nested types Food.Defaults and FinderResult.Food.Defaults, so it does not clash
     * with the Food-to-FinderResult.Food binding above.
     */
    @Binds
    internal abstract fun bindDefaultsMapper(
        mapper: DefaultsMapper,
    ): Mapper<Food.Defaults, FinderResult.Food.Defaults>

}
