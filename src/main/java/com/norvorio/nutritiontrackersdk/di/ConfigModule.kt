/*
 * Supplies the config bindings to Hilt. ConfigService resolves to ConfigServiceImpl, and a Mapper
 * whose input and output are both ConfigResponse resolves to ConfigResponseMapper. Both sit in the
 * application-wide component.
 */
package com.norvorio.nutritiontrackersdk.di

import com.norvorio.nutritiontrackersdk.data.mapper.ConfigResponseMapper
import com.norvorio.nutritiontrackersdk.data.mapper.Mapper
import com.norvorio.nutritiontrackersdk.data.model.remote.ConfigResponse
import com.norvorio.nutritiontrackersdk.data.repository.ConfigService
import com.norvorio.nutritiontrackersdk.data.repository.ConfigServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The mapper binding has ConfigResponse on both sides, so an injection site must request
 * Mapper<ConfigResponse, ConfigResponse> exactly. Any other type arguments will not match this
 * binding.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class ConfigModule {

    /*
     * ███████╗ ███████╗ ██████╗  ██╗   ██╗ ██╗  ██████╗ ███████╗
     * ██╔════╝ ██╔════╝ ██╔══██╗ ██║   ██║ ██║ ██╔════╝ ██╔════╝
     * ███████╗ █████╗   ██████╔╝ ██║   ██║ ██║ ██║      █████╗
     * ╚════██║ ██╔══╝   ██╔══██╗ ╚██╗ ██╔╝ ██║ ██║      ██╔══╝
     * ███████║ ███████╗ ██║  ██║  ╚████╔╝  ██║ ╚██████╗ ███████╗
     * ╚══════╝ ╚══════╝ ╚═╝  ╚═╝   ╚═══╝   ╚═╝  ╚═════╝ ╚══════╝
     */

    @Binds
    internal abstract fun bindConfigService(configService: ConfigServiceImpl): ConfigService

    /*
     * ███╗   ███╗ ██╗   ██╗
     * ████╗  ████║ ╚██╗ ██╔╝
     * ██╔████╔██║  ╚████╔╝
     * ██║╚██╔╝██║   ╚██╔╝
     * ██║ ╚═╝ ██║    ██║
     * ╚═╝     ╚═╝    ╚═╝
     */

    @Binds
    internal abstract fun bindConfigResponseMapper(
        mapper: ConfigResponseMapper,
    ): Mapper<ConfigResponse, ConfigResponse>

}
