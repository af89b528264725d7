package com.dordarix.data.di

import com.dordarix.BuildConfig
import com.dordarix.config.Environment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ConfigModule {

    /**
     * Same switch as NtEnvironmentModule and PeEnvironmentModule, so the app and both SDKs point
     * to staging or production together.
     */
    @Provides
    fun provideEnvironment(): Environment = if (BuildConfig.IS_STAGING) {
        Environment.Staging
    } else {
        Environment.Production
    }
}
