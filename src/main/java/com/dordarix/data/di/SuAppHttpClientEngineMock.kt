/*
 * Qualifier for the engine that NetworkModule reads from MockApi.mockEngine.
 */
package com.dordarix.data.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SuAppHttpClientEngineMock
