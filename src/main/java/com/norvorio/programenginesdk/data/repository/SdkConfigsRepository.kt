/*
 * Keeps the SDK's strings, light colors, dark colors and fonts in local DAOs and publishes them to
 * collectors through a replaying shared flow. updateConfigs seeds brand defaults when no light
 * colors are stored, emits the cached lists, then tries a remote fetch and emits the lists again
 * if that fetch reports success. Light colors written by updateColors also overwrite the global
 * brand color variables used by the theme. A LiveData observer registered at construction runs a
 * forced update whenever the language changes, and metrics from a second remote call go to a
 * separate state flow.
 */
package com.norvorio.programenginesdk.data.repository

import android.graphics.Color.parseColor
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Observer
import com.norvorio.programenginesdk.config.Brands
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.config.SdkConfiguration
import com.norvorio.programenginesdk.data.mapper.Mapper
import com.norvorio.programenginesdk.data.model.local.SdkColors
import com.norvorio.programenginesdk.data.model.local.SdkConfigs
import com.norvorio.programenginesdk.data.model.local.colorsAf
import com.norvorio.programenginesdk.data.model.local.colorsSu
import com.norvorio.programenginesdk.data.model.local.fontsAf
import com.norvorio.programenginesdk.data.model.local.fontsSu
import com.norvorio.programenginesdk.data.model.local.metricsLocal
import com.norvorio.programenginesdk.data.model.local.translationsAf
import com.norvorio.programenginesdk.data.model.local.translationsSu
import com.norvorio.programenginesdk.data.model.local.dao.ColorDao
import com.norvorio.programenginesdk.data.model.local.dao.FontDao
import com.norvorio.programenginesdk.data.model.local.dao.StringDao
import com.norvorio.programenginesdk.data.model.local.entity.SdkDarkColor
import com.norvorio.programenginesdk.data.model.local.entity.SdkFonts
import com.norvorio.programenginesdk.data.model.local.entity.SdkLightColor
import com.norvorio.programenginesdk.data.model.local.entity.SdkStrings
import com.norvorio.programenginesdk.data.model.remote.Metrics
import com.norvorio.programenginesdk.data.model.remote.PeConfigsResponse
import com.norvorio.programenginesdk.theme.brandAqua
import com.norvorio.programenginesdk.theme.brandBlurple
import com.norvorio.programenginesdk.theme.brandDeepPurple
import com.norvorio.programenginesdk.theme.brandLightAqua
import com.norvorio.programenginesdk.theme.brandLightOrange
import com.norvorio.programenginesdk.theme.brandOrange
import com.norvorio.programenginesdk.theme.brandViolet
import com.norvorio.programenginesdk.theme.brandWhite
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Singleton
internal class SdkConfigsRepository @Inject constructor(
    private val remoteDataSource: ConfigsDataSource,
    private val mapper: Mapper<PeConfigsResponse, SdkConfigs>,
    private val colorDao: ColorDao,
    private val stringDao: StringDao,
    private val fontDao: FontDao,
    private val sdkConfiguration: SdkConfiguration
) {

    /**
     * Set only after getPeConfigs succeeds; once true, unforced fetches return false straight away
     * without any network call.
     */
    private var isRemoteConfigFetched = false
    /**
     * Read once at construction; it is null when initParams or its getString is null.
     */
    val getStringCustom: ((LocalizationKey) -> String)? = sdkConfiguration.initParams?.getString

    /**
     * Replays the last four lists (strings, light colors, dark colors, fonts), so a collector sees
     * each of them and not only the last one emitted.
     */
    private val mutableSdkConfigs =
        MutableSharedFlow<Response<List<Any>?>?>(replay = 4)
    /**
     * The list type depends on emit order (strings, light colors, dark colors, fonts), and
     * elements are typed Any, so collectors must tell the lists apart by their element type.
     */
    val sdkConfigs: Flow<Response<List<Any>?>?> = mutableSdkConfigs

    /**
     * Stays null until getWpConfigs succeeds; failures never write to it, so the last good metrics
     * remain.
     */
    private val mutableSdkConfigsMetrics =
        MutableStateFlow<Response<Metrics?>?>(null)
    val sdkConfigsMetrics: Flow<Response<Metrics?>?> = mutableSdkConfigsMetrics

    // LiveData for language changes
    private val languageUpdated = sdkConfiguration.languageUpdated
    /**
     * Only a true value triggers work, and it runs in a fresh IO scope tied to no lifecycle, with
     * force set so the remote configs are fetched again even if already loaded.
     */
    private val languageChangeObserver = Observer<Boolean> { updated ->
        if (updated) {
            // Language has been updated, trigger updateConfigs
            CoroutineScope(Dispatchers.IO).launch {
                // Forcing bypasses the isRemoteConfigFetched check, so new language strings are
                // requested from the remote source.
                updateConfigs(true)
            }
        }
    }

    /**
     * LiveData.observeForever must be called on the main thread, so this singleton has to be
     * constructed there.
     */
    init {
        // Start observing language changes
        languageUpdated.observeForever(languageChangeObserver)
    }

    /**
     * Fetch remote configurations
     * @return true if successful, false otherwise
     */
    private suspend fun fetchRemoteConfigs(force: Boolean = false): Boolean {
        // Returning false here makes updateConfigs emit only the cached lists.
        if (isRemoteConfigFetched && !force) return false
        var success = false
        // load start config from remote
        when (val result = remoteDataSource.getPeConfigs()) {
            is Response.Failure -> {
            }
            is Response.Loading -> {}
            is Response.Success -> {
                // Each section is nullable and stored only when present, so a missing section
                // leaves the rows already in the DAO.
                val remoteConfig = mapper.map(result.data)
                remoteConfig.sdkColors?.let { sdkColors ->
                    updateColors(sdkColors)
                }
                remoteConfig.sdkTranslations?.let { sdkTranslation ->
                    updateTranslations(sdkTranslation)
                }
                remoteConfig.sdkFonts?.let { sdkFonts ->
                    updateFonts(sdkFonts)
                }
                // Marked as fetched even if every section was null.
                isRemoteConfigFetched = true
                success = true
            }
        }

        // Runs whatever the first call returned; a failure or loading result here turns success
        // back to false. For example, getPeConfigs succeeding and getWpConfigs failing gives false
        // unless init colors exist.
        when (val result = remoteDataSource.getWpConfigs()) {
            is Response.Failure -> {
                success = false
            }
            is Response.Loading -> {
                success = false
            }
            is Response.Success -> {
                // The only place metrics are published.
                mutableSdkConfigsMetrics.value = Response.Success(result.data.metrics)
            }
        }

        // load the colors from the engine params
        sdkConfiguration.initParams?.colors?.let { sdkColors ->
            updateColors(sdkColors)
            // Init-param colors are written after any remote colors, and their presence returns
            // true even when both remote calls failed, so updateConfigs re-emits the lists.
            return true
        }

        return success
    }

    private suspend fun setDefaultConfigs() {
        // A missing brand or missing initParams falls back to the AF defaults.
        when (sdkConfiguration.initParams?.brand) {
            Brands.AF, null -> {
                updateFonts(fontsAf)
                updateColors(colorsAf)
                updateTranslations(translationsAf)
            }

            Brands.SU -> {
                updateFonts(fontsSu)
                updateColors(colorsSu)
                updateTranslations(translationsSu)
            }
        }
    }

    /**
     * Only light colors update the in-memory brand variables; dark colors are just stored.
     */
    private suspend fun updateColors(sdkColors: SdkColors) {
        val lightColors = sdkColors.lightModeColors.map {
            SdkLightColor(it.key, it.value)
        }
        colorDao.insertLightColors(lightColors)
        // Called after the insert, so the DAO and the theme variables hold the same light palette.
        updateLocalColors(lightColors)

        colorDao.insertDarkColors(sdkColors.darkModeColors.map {
            SdkDarkColor(it.key, it.value)
        })
    }

    private suspend fun updateTranslations(translations: Map<String, String>) {
        stringDao.insertStrings(translations.map { SdkStrings(it.key, it.value) })
    }

    private suspend fun updateFonts(fonts: List<SdkFonts>) {
        fontDao.insertFonts(fonts)
    }


    /**
     * Each known key replaces its variable; an absent key keeps the current value. For example, a
     * list holding only "aqua" changes brandAqua alone. parseColor throws IllegalArgumentException
     * on an unparseable value, which escapes this call.
     */
    private fun updateLocalColors(colors: List<SdkLightColor>) {
        brandDeepPurple =
            colors.find { it.key == "deep_purple" }?.value?.let { Color(parseColor(it)) }
                ?: brandDeepPurple
        brandWhite = colors.find { it.key == "white" }?.value?.let { Color(parseColor(it)) }
            ?: brandWhite
        brandViolet = colors.find { it.key == "violet" }?.value?.let { Color(parseColor(it)) }
            ?: brandViolet
        brandBlurple = colors.find { it.key == "blurple" }?.value?.let { Color(parseColor(it)) }
            ?: brandBlurple
        brandAqua = colors.find { it.key == "aqua" }?.value?.let { Color(parseColor(it)) }
            ?: brandAqua
        brandLightAqua =
            colors.find { it.key == "light_aqua" }?.value?.let { Color(parseColor(it)) }
                ?: brandLightAqua
        brandOrange = colors.find { it.key == "orange" }?.value?.let { Color(parseColor(it)) }
            ?: brandOrange
        brandLightOrange =
            colors.find { it.key == "light_orange" }?.value?.let { Color(parseColor(it)) }
                ?: brandLightOrange
    }


    /**
     * Function to update the configs
     * @param force if true, the configs will be fetched again from the remote server
     */
    suspend fun updateConfigs(force: Boolean = false) {

        // load defaults if needed
        if (colorDao.getLightColors().isEmpty()) {
            // An empty light color table serves as the first-run signal; strings and fonts are
            // seeded with it but are not checked on their own.
            setDefaultConfigs()
        }

        // load from cache
        mutableSdkConfigs.emit(Response.Success(stringDao.getStrings()))
        mutableSdkConfigs.emit(Response.Success(colorDao.getLightColors()))
        mutableSdkConfigs.emit(Response.Success(colorDao.getDarkColors()))
        mutableSdkConfigs.emit(Response.Success(fontDao.getFonts()))

        // After a successful fetch the four lists are read from the DAOs again and re-emitted;
        // with replay of four, a late collector sees only these newest four.
        if (fetchRemoteConfigs(force)) {
            mutableSdkConfigs.emit(Response.Success(stringDao.getStrings()))
            mutableSdkConfigs.emit(Response.Success(colorDao.getLightColors()))
            mutableSdkConfigs.emit(Response.Success(colorDao.getDarkColors()))
            mutableSdkConfigs.emit(Response.Success(fontDao.getFonts()))
        }
    }


    /**
     * Chose the default light colors
     * @return the default light colors
     */
    fun getDefaultLightColors() = when (sdkConfiguration.initParams?.brand) {
        // Built from the in-memory brand constants, not from the DAO, so stored or remote colors
        // never affect the result.
        Brands.AF, null -> colorsAf
        Brands.SU -> colorsSu
    }.lightModeColors.map {
        SdkLightColor(it.key, it.value)
    }

    /**
     * Chose the default dark colors
     * @return the default dark colors
     */
    fun getDefaultDarkColors() = when (sdkConfiguration.initParams?.brand) {
        // Uses the same brand mapping as getDefaultLightColors, with null treated as AF.
        Brands.AF, null -> colorsAf
        Brands.SU -> colorsSu
    }.darkModeColors.map {
        SdkDarkColor(it.key, it.value)
    }

    /**
     * Chose the default fonts
     * @return the default fonts
     */
    fun getDefaultFonts() = when (sdkConfiguration.initParams?.brand) {
        // Returns the brand's font list itself, with no mapping to new objects.
        Brands.AF, null -> fontsAf
        Brands.SU -> fontsSu
    }

    /**
     * Uses the same brand choice as the other default getters, mapping each translation entry to
     * an SdkStrings row.
     */
    fun getDefaultStrings() = when (sdkConfiguration.initParams?.brand) {
        Brands.AF, null -> translationsAf
        Brands.SU -> translationsSu
    }.map { SdkStrings(it.key, it.value) }

    /**
     * Current metrics local
     */

    fun getDefaultMetrics() = metricsLocal.metrics

}
