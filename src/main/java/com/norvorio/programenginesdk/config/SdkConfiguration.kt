/*
 * Holds the SDK's init parameters in one injected instance and publishes changes through LiveData.
 * Assigning initParams stores the language, posts the activity-history flag and applies the
 * brand's font. Later update calls edit the stored params in place and emit the new values.
 */
package com.norvorio.programenginesdk.config

import androidx.compose.ui.text.font.FontFamily
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvorio.programenginesdk.theme.montserrat
import com.norvorio.programenginesdk.theme.roboto
import com.norvorio.programenginesdk.theme.setFontFamily
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SdkConfiguration @Inject constructor() {
    private var _initParams: SdkInitParams? = null
    var initParams: SdkInitParams?
        get() = _initParams
        set(value) {
            _initParams = value
            // Sets the baseline that updateLanguage compares against; assigning null params clears
            // it.
            currentLanguage = _initParams?.language
            _enableActivityHistoryUpdated.postValue(_initParams?.enableActivityHistory)
            loadConfig()
        }

    private var currentLanguage: String? = null
    private val _languageUpdated: MutableLiveData<Boolean> = MutableLiveData(false)
    val languageUpdated: LiveData<Boolean> = _languageUpdated

    private val _enableActivityHistoryUpdated: MutableLiveData<Boolean> = MutableLiveData(false)
    val enableActivityHistoryUpdated: LiveData<Boolean> = _enableActivityHistoryUpdated

    fun updateEnableActivityHistory(isEnabled: Boolean) {
        // Update initParams to keep it in sync
        _initParams?.enableActivityHistory = isEnabled

        // Emit the new value
        _enableActivityHistoryUpdated.postValue(isEnabled)
    }

    /**
     * Uses value rather than postValue, so it must run on the main thread. Example: baseline "en"
     * and new "de" emit true, while a call with no baseline emits false.
     */
    fun updateLanguage(language: String) {
        // Update initParams to keep it in sync
        _initParams?.language = language

        // Emit whether the language actually changed
        _languageUpdated.value = (currentLanguage != null && language != currentLanguage)
        currentLanguage = language
    }

    private fun loadConfig() {
        // When params are null, the font is left unchanged.
        initParams?.let { params ->
            val fontFamily: FontFamily = when (params.brand) {
                is Brands.AF -> roboto
                is Brands.SU -> montserrat
            }
            setFontFamily(fontFamily)
        }
    }
}
