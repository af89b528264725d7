/*
 * Registers the basket bindings with Hilt. BasketService resolves to BasketServiceImpl, and the
 * Mapper from the remote Meal type to FinderResult.Meal resolves to MealMapper. Both live in the
 * application-wide component, so they can be injected anywhere the app graph reaches.
 */
package com.norvorio.nutritiontrackersdk.di

import com.norvorio.nutritiontrackersdk.data.mapper.Mapper
import com.norvorio.nutritiontrackersdk.data.mapper.MealMapper
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.Meal
import com.norvorio.nutritiontrackersdk.data.repository.BasketService
import com.norvorio.nutritiontrackersdk.data.repository.BasketServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Bindings are keyed by the exact generic type, so a consumer must ask for Mapper<Meal,
 * FinderResult.Meal> to receive MealMapper. A second binding for that same type in this component
 * would be a duplicate-binding error at build time.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class BasketModule {

    /*
     * ███████╗ ███████╗ ██████╗  ██╗   ██╗ ██╗  ██████╗ ███████╗
     * ██╔════╝ ██╔════╝ ██╔══██╗ ██║   ██║ ██║ ██╔════╝ ██╔════╝
     * ███████╗ █████╗   ██████╔╝ ██║   ██║ ██║ ██║      █████╗
     * ╚════██║ ██╔══╝   ██╔══██╗ ╚██╗ ██╔╝ ██║ ██║      ██╔══╝
     * ███████║ ███████╗ ██║  ██║  ╚████╔╝  ██║ ╚██████╗ ███████╗
     * ╚══════╝ ╚══════╝ ╚═╝  ╚═╝   ╚═══╝   ╚═╝  ╚═════╝ ╚══════╝
     */

    @Binds
    internal abstract fun bindBasketService(basketService: BasketServiceImpl): BasketService

    /*
     * ███╗   ███╗ ██████╗   █████╗  ██████╗  ███████╗ ██████╗
     * ████╗  ████║ ██╔══██╗ ██╔══██╗ ██╔══██╗ ██╔════╝ ██╔══██╗
     * ██╔████╔██║ ██████╔╝ ██║  ██║ ██████╔╝ █████╗   ██████╔╝
     * ██║╚██╔╝██║ ██╔═══╝  ██║  ██║ ██╔═══╝  ██╔══╝   ██╔══██╗
     * ██║ ╚═╝ ██║ ██║      ██████╔╝ ██║      ███████╗ ██║  ██║
     * ╚═╝     ╚═╝ ╚═╝      ╚═════╝  ╚═╝      ╚══════╝ ╚═╝  ╚═╝
     */
    @Binds
    internal abstract fun bindMealMapper(
        mapper: MealMapper,
    ): Mapper<Meal, FinderResult.Meal>

}
