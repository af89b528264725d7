/*
 * Supplies the Ktor Android engine wherever an HttpClientEngine is injected.
 */
package com.norvorio.nutritiontrackersdk.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.android.Android

@InstallIn(value = [SingletonComponent::class])
@Module
internal object HttpClientModule {

    @Provides
    fun provideAndroidHttpClientEngine(): HttpClientEngine {
        // Unscoped, so Dagger calls this and creates a fresh engine for each injection.
        return Android.create()
    }

}
