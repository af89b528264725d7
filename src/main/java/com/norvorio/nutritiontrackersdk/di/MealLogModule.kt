/*
 * Registers the meal log bindings with Hilt. MealLogService resolves to MealLogServiceImpl, and
 * the Mapper from MealLogResponse to the local MealLogData resolves to MealLogResponseMapper. Both
 * are installed in the application-wide component.
 */
package com.norvorio.nutritiontrackersdk.di

import com.norvorio.nutritiontrackersdk.data.mapper.Mapper
import com.norvorio.nutritiontrackersdk.data.mapper.MealLogResponseMapper
import com.norvorio.nutritiontrackersdk.data.model.local.MealLogData
import com.norvorio.nutritiontrackersdk.data.model.remote.MealLogResponse
import com.norvorio.nutritiontrackersdk.data.repository.MealLogService
import com.norvorio.nutritiontrackersdk.data.repository.MealLogServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class MealLogModule {

    /*
     * ███████╗ ███████╗ ██████╗  ██╗   ██╗ ██╗  ██████╗ ███████╗
     * ██╔════╝ ██╔════╝ ██╔══██╗ ██║   ██║ ██║ ██╔════╝ ██╔════╝
     * ███████╗ █████╗   ██████╔╝ ██║   ██║ ██║ ██║      █████╗
     * ╚════██║ ██╔══╝   ██╔══██╗ ╚██╗ ██╔╝ ██║ ██║      ██╔══╝
     * ███████║ ███████╗ ██║  ██║  ╚████╔╝  ██║ ╚██████╗ ███████╗
     * ╚══════╝ ╚══════╝ ╚═╝  ╚═╝   ╚═══╝   ╚═╝  ╚═════╝ ╚══════╝
     */

    @Binds
    internal abstract fun bindMealLogService(searchService: MealLogServiceImpl): MealLogService

    /*
     * ███╗   ███╗ ██╗   ██╗
     * ████╗  ████║ ╚██╗ ██╔╝
     * ██╔████╔██║  ╚████╔╝
     * ██║╚██╔╝██║   ╚██╔╝
     * ██║ ╚═╝ ██║    ██║
     * ╚═╝     ╚═╝    ╚═╝
     */

    @Binds
    internal abstract fun bindMealLogResponseMapper(
        mapper: MealLogResponseMapper,
    ): Mapper<MealLogResponse, MealLogData>

}
