/*
 * Gives code that Hilt does not inject a way to fetch SdkConfiguration from a ViewModel component.
 */
package com.norvorio.nutritiontrackersdk.di

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@EntryPoint
@InstallIn(value = [ViewModelComponent::class])
interface SdkConfigurationEntryPoint {
    fun sdkConfig(): SdkConfiguration
}
