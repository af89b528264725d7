/*
 * Qualifier that tells the Android Ktor engine binding apart from any unqualified
 * HttpClientEngine.
 */
package com.norvorio.programenginesdk.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class AndroidApiClientEngine
