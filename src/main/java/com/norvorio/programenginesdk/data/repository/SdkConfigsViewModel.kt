/*
 * Keeps the SDK strings, light and dark colors, fonts and metrics as state flows for readers. Each
 * flow starts from the repository's default values. On construction it starts one config update
 * and two collectors in viewModelScope, so all of them stop when the ViewModel is cleared. The
 * collectors replace a flow's value only when a Success response carries data. Loading and Failure
 * responses leave the current value in place.
 */
package com.norvorio.programenginesdk.data.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvorio.programenginesdk.config.Brands
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.config.SdkConfiguration
import com.norvorio.programenginesdk.data.model.local.entity.SdkDarkColor
import com.norvorio.programenginesdk.data.model.local.entity.SdkFonts
import com.norvorio.programenginesdk.data.model.local.entity.SdkLightColor
import com.norvorio.programenginesdk.data.model.local.entity.SdkStrings
import com.norvorio.programenginesdk.data.model.remote.Metrics
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Holds the SDK strings, colors, fonts and metrics, kept in sync with the repository
 */
internal class SdkConfigsViewModel @Inject constructor(
    val repository: SdkConfigsRepository,
    private val sdkConfiguration: SdkConfiguration
) : ViewModel() {

    /**
     * Tracks the update that is running so that updateConfigs can cancel it before it starts
     * another one.
     */
    private var updateConfigsJob: Job? = null

    /**
     * Seeding from the repository defaults gives readers a usable value before any response
     * arrives.
     */
    val strings: MutableStateFlow<List<SdkStrings>> = MutableStateFlow(repository.getDefaultStrings())
    val lightColors: MutableStateFlow<List<SdkLightColor>> = MutableStateFlow(repository.getDefaultLightColors())
    val darkColors: MutableStateFlow<List<SdkDarkColor>> = MutableStateFlow(repository.getDefaultDarkColors())
    val fonts: MutableStateFlow<List<SdkFonts>> = MutableStateFlow(repository.getDefaultFonts())
    val metrics: MutableStateFlow<Metrics> = MutableStateFlow(repository.getDefaultMetrics())

    /**
     * Copied once from the repository at construction and may be null, so callers must check it
     * before they invoke it.
     */
    val getStringCustom: ((LocalizationKey) -> String)? = repository.getStringCustom

    init {
        // Starts a refresh with false passed to the repository, alongside the collectors launched
        // below.
        updateConfigs()
        viewModelScope.launch {
            repository.sdkConfigs.onEach { response ->
                if (response is Response.Success && response.data != null) {
                    // The type of the first element decides which flow is replaced, and only
                    // elements of that type are kept. For example, data [SdkFonts, SdkStrings]
                    // sets fonts to the single SdkFonts item and drops the string. An empty list
                    // matches no branch and changes nothing.
                    when (response.data.firstOrNull()) {
                        is SdkStrings -> strings.value = response.data.filterIsInstance<SdkStrings>()
                        is SdkLightColor -> lightColors.value =
                            response.data.filterIsInstance<SdkLightColor>()

                        is SdkDarkColor -> darkColors.value =
                            response.data.filterIsInstance<SdkDarkColor>()

                        is SdkFonts -> fonts.value = response.data.filterIsInstance<SdkFonts>()
                    }
                }
            }.collect()
        }
        viewModelScope.launch {
            // Metrics arrive on their own flow, and a Success with null data keeps the previous
            // metrics.
            repository.sdkConfigsMetrics.onEach { response ->
                if (response is Response.Success) {
                    response.data?.let { metrics.value = it }
                }
            }.collect()
        }
    }

    /**
     * Asks the repository to update the configs, cancelling any update still running
     */
    private fun updateConfigs() {
        // Cancelling first stops two updates from running at once when this is called again.
        updateConfigsJob?.cancel()
        updateConfigsJob = viewModelScope.launch {
            repository.updateConfigs(false)
        }
    }

    fun getBrand(): Brands? {
        // Returns null when initParams has not been set.
        return sdkConfiguration.initParams?.brand
    }

}
