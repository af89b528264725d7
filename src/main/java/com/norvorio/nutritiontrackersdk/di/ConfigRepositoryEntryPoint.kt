/*
 * Gives code that Hilt does not inject a way to fetch ConfigRepository from a ViewModel component.
 */
package com.norvorio.nutritiontrackersdk.di

import com.norvorio.nutritiontrackersdk.data.repository.ConfigRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@EntryPoint
@InstallIn(value = [ViewModelComponent::class])
interface ConfigRepositoryEntryPoint {
    fun configRepo(): ConfigRepository
}
