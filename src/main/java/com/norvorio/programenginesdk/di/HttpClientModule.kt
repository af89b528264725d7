/*
 * Provides the Ktor Android client engine under the AndroidApiClientEngine qualifier; the method
 * is unscoped, so each injection gets a fresh engine from Android.create().
 */
package com.norvorio.programenginesdk.di

import dagger.Module
import dagger.Provides

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.android.Android

@Module
internal object HttpClientModule {

    @Provides
    @AndroidApiClientEngine
    fun provideAndroidHttpClientEngine() : HttpClientEngine = Android.create()

}
