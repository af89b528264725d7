/*
 * Qualifier for the HttpClient that ApiClient builds on the Android engine.
 */
package com.dordarix.data.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class HttpClientNetwork
