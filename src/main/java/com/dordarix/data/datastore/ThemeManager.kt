/*
 * Keeps the user's app theme name in DataStore and keeps the NT SDK brand and the launcher icon in
 * line with it. Reads go through appThemeFlow, which falls back to "Jade" when nothing is stored
 * or reading fails. The preload and setAppTheme methods map the theme onto ntSdkConfig.brand,
 * while checkTheme compares the stored theme with the enabled state of the matching launcher
 * component and queues AppIconChangeWorker when they differ.
 */
package com.dordarix.data.datastore

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.norvorio.nutritiontrackersdk.config.Brand
import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.dordarix.ui.theme.AppTheme

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

@Singleton
class ThemeManager @Inject constructor(
    @ApplicationContext
    val appContext: Context,
    private val dispatcher: CoroutineDispatcher,
    private val ntSdkConfig: SdkConfiguration
) {
    private val ds = appContext.dataStore
    /**
     * These two components are matched by equality in checkTheme, so the class names must match
     * the launcher entries whose state is queried.
     */
    private val jadeComponent = ComponentName(appContext, "com.dordarix.dna.MainActivityJade")
    private val blurpleComponent =
        ComponentName(appContext, "com.dordarix.dna.MainActivityBlurple")

    /**
     * An IOException becomes empty preferences and so yields "Jade"; any other exception reaches
     * the collector. Repeated writes of the same name emit only once.
     */
    val appThemeFlow = ds.data
        .catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences -> preferences[APP_THEME_KEY] ?: "Jade" }
        .distinctUntilChanged()

    // Loads the stored theme and applies it to the NT SDK brand
    suspend fun preload() {
        // Preload data from Jetpack DataStore
        ds.data.first()
        // Update NT brand
        updateNtBrand(AppTheme.valueOf(appThemeFlow.first()))
    }

    /**
     * The brand changes only after the edit completes, so a failed write leaves it unchanged; the
     * launcher icon is not touched here.
     */
    suspend fun setAppTheme(appTheme: AppTheme) {
        ds.edit { t -> t[APP_THEME_KEY] = appTheme.name }
        updateNtBrand(appTheme)
    }

    private fun updateNtBrand(appTheme: AppTheme) {
        when (appTheme) {
            AppTheme.Jade -> {
                ntSdkConfig.brand = Brand.SU2
            }

            AppTheme.Blurple -> {
                ntSdkConfig.brand = Brand.SUAF
            }
        }
    }

    /**
     * The property already compiles to a getter named getAppThemeFlow, so this function needs
     * another JVM name to avoid a signature clash.
     */
    @JvmName("appThemeFlowOf")
    fun getAppThemeFlow() = appThemeFlow

    /**
     * Checks whether the launcher component for the stored AppTheme is enabled. If not, an AppIconChangeWorker
     * is enqueued to change the app icon to match the current AppTheme value in DataStore.
     */
    fun checkTheme() {
        // Blocks the calling thread until the first value is read. AppTheme.valueOf throws if the
        // stored string is not an AppTheme name.
        val appTheme = runBlocking(dispatcher) { getAppThemeFlow().first() }
        val cmp = when (AppTheme.valueOf(appTheme)) {
            AppTheme.Jade -> jadeComponent
            AppTheme.Blurple -> blurpleComponent
        }
        val existingState = appContext.packageManager
            .getComponentEnabledSetting(cmp)

        // Jade also counts as enabled in the DEFAULT state, while Blurple needs an explicit
        // ENABLED state. A fresh install with "Blurple" stored and its component in DEFAULT
        // therefore queues the worker.
        val isEnabled = when (cmp) {
            jadeComponent -> {
                (existingState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        || existingState == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT)
            }

            blurpleComponent -> {
                (existingState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
            }

            else -> {
                false
            }
        }

        if (!isEnabled) {
            val data = workDataOf("appTheme" to appTheme)
            val restartRequest = OneTimeWorkRequestBuilder<AppIconChangeWorker>()
                .setInputData(data)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
            // KEEP drops this request if "ChangeAppIcon" work is already pending or running.
            // Expedited work falls back to normal work once the quota runs out.
            WorkManager.getInstance(appContext).enqueueUniqueWork(
                "ChangeAppIcon",
                ExistingWorkPolicy.KEEP,
                restartRequest
            )
        }
    }

    companion object {
        val APP_THEME_KEY = stringPreferencesKey("APP_THEME")
    }
}
