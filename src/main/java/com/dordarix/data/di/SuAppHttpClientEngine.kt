/*
 * Qualifier for the Android HttpClientEngine that NetworkModule creates.
 */
package com.dordarix.data.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SuAppHttpClientEngine
