/*
 * Chooses the SDK Environment from a build flag. A build with BuildConfig.IS_STAGING set to true
 * gets Environment.Staging; any other build gets Environment.Production.
 */
package com.dordarix.data.di

import com.norvorio.nutritiontrackersdk.config.Environment
import com.dordarix.BuildConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object NtEnvironmentModule {

    @Provides
    fun provideNtSDKEnvironment(): Environment = if (BuildConfig.IS_STAGING) {
        Environment.Staging
    } else {
        Environment.Production
    }
}
