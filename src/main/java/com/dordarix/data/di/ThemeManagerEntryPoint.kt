/*
 * Gives code outside Hilt injection access to the singleton-component ThemeManager through an
 * entry point lookup.
 */
package com.dordarix.data.di

import com.dordarix.data.datastore.ThemeManager

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ThemeManagerEntryPoint {
    fun themeManager(): ThemeManager
}
