/*
 * Holds the SDK's process-wide settings: init params, file provider authority, a date string, the
 * active nutrient config and the brand. The config starts as a built-in JSON default and is
 * replaced only when a non-null initParams assignment launches a fetch from the config repository.
 * Loading and error state from that fetch are exposed as read-only LiveData backed by internal
 * mutable copies. The repository is looked up through a Hilt entry point at fetch time rather than
 * injected.
 */
package com.norvorio.nutritiontrackersdk.config

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norvorio.nutritiontrackersdk.data.model.local.InitParamsRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.ConfigResponse
import com.norvorio.nutritiontrackersdk.data.repository.ConfigRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import com.norvorio.nutritiontrackersdk.data.room.SearchDao
import com.norvorio.nutritiontrackersdk.di.ConfigRepositoryEntryPoint
import com.norvorio.nutritiontrackersdk.util.dateTimeFormatter

import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.qualifiers.ApplicationContext

import java.time.LocalDateTime

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

@Singleton
class SdkConfiguration @Inject constructor(
    @ApplicationContext
    context: Context,
    private val searchDao: SearchDao,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Construction fails with IllegalStateException if the given context has no application
     * context.
     */
    private val appContext = context.applicationContext ?: throw IllegalStateException()

    // Setting init params derives the file provider authority and fetches the remote config
    var initParams: InitParamsRequest? = null
        set(value) {
            field = value
            // A null assignment stores null but keeps the previous authority and config, while
            // every non-null assignment launches another fetch, even with equal params.
            if (value != null) {
                // For example, applicationId "com.example.app" gives
                // "com.example.app.ntsdk.file.provider".
                fileProviderAuthority = "${value.applicationId}.ntsdk.file.provider"
                loadConfig()
            }
        }
    /**
     * Reading this before initParams is first set to non-null throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fileProviderAuthority: String
    /**
     * Formatted once when the singleton is built and not refreshed afterwards.
     */
    var date: String = LocalDateTime.now().format(dateTimeFormatter)
    /**
     * Decoded at construction so config is usable before, or without, a successful remote fetch.
     */
    var config: ConfigResponse = loadDefaultConfig()
    var brand: Brand = Brand.SU

    /**
     * Starts true, so observers see loading until the repository emits a Loading response with
     * false.
     */
    internal val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Null means no pending error.
     */
    internal val _error = MutableLiveData<Throwable?>()
    val error: LiveData<Throwable?> = _error

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun clearError() {
        _error.value = null
    }

    suspend fun clearDb(): Int = searchDao.clearDb()

    private fun loadConfig() {

        val configEntryPoint: ConfigRepositoryEntryPoint =
            EntryPointAccessors.fromApplication(
                appContext,
                ConfigRepositoryEntryPoint::class.java
            )
        val configRepository: ConfigRepository = configEntryPoint.configRepo()

        // Results use postValue because this coroutine runs on the injected dispatcher, which need
        // not be the main thread.
        CoroutineScope(dispatcher).launch {
            configRepository.getConfig()
                .onEach {
                    // A Failure leaves config and loading state as they were, so the default or
                    // last successful config stays active.
                    when (it) {
                        is Response.Failure -> _error.postValue(it.e)
                        is Response.Success -> { config = it.data }
                        is Response.Loading -> _isLoading.postValue(it.isLoading)
                    }
                }.collect()
        }
    }

    /**
     * Some entries omit optional keys such as short_name, is_divider or multiply_factor (water),
     * so decoding relies on the nutrient model supplying defaults for missing fields.
     */
    private fun loadDefaultConfig(): ConfigResponse {
        return Json.decodeFromString<ConfigResponse>(
            """
            {"nutrients":{
                "calories":{"name":"Calories","short_name":"Cal","unit":"","multiply_factor":1,"is_bold":true},
                "fat":{"name":"Total Fat","short_name":"Fat","unit":"g","multiply_factor":1,"is_bold":true,"is_divider":true},
                "fat_saturated":{"name":"Saturated Fat","unit":"g","multiply_factor":1},
                "cholesterol":{"name":"Cholesterol","unit":"mg","multiply_factor":1000,"is_divider":true},
                "sodium":{"name":"Sodium","unit":"mg","multiply_factor":1000,"is_divider":true},
                "carbs":{"name":"Total Carbs","short_name":"Carbs","unit":"g","multiply_factor":1,"is_bold":true,"is_divider":true},
                "fiber":{"name":"Fiber","unit":"g","multiply_factor":1},
                "sugar":{"name":"Sugar","unit":"g","multiply_factor":1},
                "protein":{"name":"Protein","unit":"g","multiply_factor":1,"is_bold":true,"is_divider":true},
                "water":{"name":"WATER","unit":"oz"},
                "vitamins":{"name":"Vitamins","unit":"g","multiply_factor":1,"is_bold":true,"is_divider":true},
                "vitamin_a":{"name":"Vitamin A","unit":"%dv","multiply_factor":1,"is_bold":false,"is_divider":false},
                "vitamin_c":{"name":"Vitamin C","unit":"%dv","multiply_factor":1,"is_bold":false,"is_divider":false},
                "calcium":{"name":"Calcium","unit":"%dv","multiply_factor":1,"is_bold":false,"is_divider":false},
                "iron":{"name":"Iron","unit":"%dv","multiply_factor":1,"is_bold":false,"is_divider":false},
                "net_carbs":{"name":"Net Carbs**","unit":"g","multiply_factor":1,"is_bold":false,"is_divider":false,"is_footer":true},
                "phosphorus":{"name":"Phosphorus**","unit":"%dv","multiply_factor":1,"is_bold":false,"is_divider":false,"is_footer":true},
                "potassium":{"name":"Potassium**","unit":"%dv","multiply_factor":1,"is_bold":false,"is_divider":false,"is_footer":true}}
          }
      """
        )
    }

}
