/*
 * Chooses the program engine SDK Environments value from BuildConfig.IS_STAGING. A staging build
 * yields Environments.Staging; every other build yields Environments.Production.
 */
package com.dordarix.data.di

import com.norvorio.programenginesdk.config.Environments
import com.dordarix.BuildConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object PeEnvironmentModule {

    @Provides
    fun providePeSDKEnvironment(): Environments = if (BuildConfig.IS_STAGING) {
        Environments.Staging
    } else {
        Environments.Production
    }
}
