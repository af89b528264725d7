/*
 * Dagger module that binds the configs service interface and the two configs mappers to their
 * concrete classes, so injection sites ask for the interface or the typed Mapper instead of the
 * implementation.
 */
package com.norvorio.programenginesdk.di

import com.norvorio.programenginesdk.data.mapper.Mapper
import com.norvorio.programenginesdk.data.mapper.SdkColorMapper
import com.norvorio.programenginesdk.data.mapper.SdkConfigsMapper
import com.norvorio.programenginesdk.data.model.local.SdkColors
import com.norvorio.programenginesdk.data.model.local.SdkConfigs
import com.norvorio.programenginesdk.data.model.remote.ConfigsColorsResponse
import com.norvorio.programenginesdk.data.model.remote.PeConfigsResponse
import com.norvorio.programenginesdk.data.repository.ConfigsService
import com.norvorio.programenginesdk.data.repository.ConfigsServiceImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class ConfigsModule {
    @Binds
    internal abstract fun bindConfigsService(service: ConfigsServiceImpl): ConfigsService

    /**
     * Mapper keys include their type arguments, so this and the colors mapper below are separate
     * bindings even though they share the Mapper interface.
     */
    @Binds
    internal abstract fun bindSdkConfigsMapper(mapper: SdkConfigsMapper): Mapper<PeConfigsResponse, SdkConfigs>

    @Binds
    internal abstract fun bindSdkColorMapper(mapper: SdkColorMapper): Mapper<ConfigsColorsResponse, SdkColors>
}
