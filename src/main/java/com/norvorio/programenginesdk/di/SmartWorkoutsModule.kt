/*
 * Binds the smart-builder service and the config mapper from SmartBuilderConfigRemote to
 * SmartBuilderConfig, so callers inject interfaces rather than the concrete classes.
 */
package com.norvorio.programenginesdk.di

import com.norvorio.programenginesdk.data.mapper.Mapper
import com.norvorio.programenginesdk.data.mapper.SmartBuilderConfigMapper
import com.norvorio.programenginesdk.data.model.local.SmartBuilderConfig
import com.norvorio.programenginesdk.data.model.remote.SmartBuilderConfigRemote
import com.norvorio.programenginesdk.data.repository.SmartBuilderService
import com.norvorio.programenginesdk.data.repository.SmartBuilderServiceImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class SmartWorkoutsModule {

    @Binds
    internal abstract fun bindSmartBuilderService(service: SmartBuilderServiceImpl): SmartBuilderService

    /**
     * The key is the exact type pair; a mapper for a different remote or local config type would
     * need its own binding.
     */
    @Binds
    internal abstract fun bindSmartBuilderConfigMapper(mapper: SmartBuilderConfigMapper): Mapper<SmartBuilderConfigRemote, SmartBuilderConfig>
}
