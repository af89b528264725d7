/*
 * Registers the meal template bindings with Hilt. MealTemplateService resolves to
 * MealTemplateServiceImpl, and the Mapper from remote MealTemplate to FinderResult.MealTemplate
 * resolves to MealTemplateMapper. Both bindings sit in the application-wide component, reachable
 * from any Hilt component below it.
 */
package com.norvorio.nutritiontrackersdk.di

import com.norvorio.nutritiontrackersdk.data.mapper.Mapper
import com.norvorio.nutritiontrackersdk.data.mapper.MealTemplateMapper
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.MealTemplate
import com.norvorio.nutritiontrackersdk.data.repository.MealTemplateService
import com.norvorio.nutritiontrackersdk.data.repository.MealTemplateServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class MealTemplateModule {

    /*
     * ███████╗ ███████╗ ██████╗  ██╗   ██╗ ██╗  ██████╗ ███████╗
     * ██╔════╝ ██╔════╝ ██╔══██╗ ██║   ██║ ██║ ██╔════╝ ██╔════╝
     * ███████╗ █████╗   ██████╔╝ ██║   ██║ ██║ ██║      █████╗
     * ╚════██║ ██╔══╝   ██╔══██╗ ╚██╗ ██╔╝ ██║ ██║      ██╔══╝
     * ███████║ ███████╗ ██║  ██║  ╚████╔╝  ██║ ╚██████╗ ███████╗
     * ╚══════╝ ╚══════╝ ╚═╝  ╚═╝   ╚═══╝   ╚═╝  ╚═════╝ ╚══════╝
     */

    @Binds
    internal abstract fun bindMealTemplateService(mealTemplateService: MealTemplateServiceImpl): MealTemplateService

    /*
     * ███╗   ███╗ ██████╗   █████╗  ██████╗  ███████╗ ██████╗
     * ████╗  ████║ ██╔══██╗ ██╔══██╗ ██╔══██╗ ██╔════╝ ██╔══██╗
     * ██╔████╔██║ ██████╔╝ ██║  ██║ ██████╔╝ █████╗   ██████╔╝
     * ██║╚██╔╝██║ ██╔═══╝  ██║  ██║ ██╔═══╝  ██╔══╝   ██╔══██╗
     * ██║ ╚═╝ ██║ ██║      ██████╔╝ ██║      ███████╗ ██║  ██║
     * ╚═╝     ╚═╝ ╚═╝      ╚═════╝  ╚═╝      ╚══════╝ ╚═╝  ╚═╝
     */

    @Binds
    internal abstract fun bindMealTemplateMapper(
        mapper: MealTemplateMapper,
    ): Mapper<MealTemplate, FinderResult.MealTemplate>

}
