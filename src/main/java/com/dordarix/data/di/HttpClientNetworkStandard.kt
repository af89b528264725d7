/*
 * Qualifier for the HttpClient that StandardApiClient builds over the Android engine.
 */
package com.dordarix.data.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class HttpClientNetworkStandard
