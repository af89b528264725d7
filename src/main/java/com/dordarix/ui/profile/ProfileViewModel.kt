/*
 * Loads the signed-in user's profile together with the country list and stored settings, and
 * reports load, save and image-upload progress as three separate state flows for the UI. Each
 * combined emission rebuilds the option lists for timezones, countries, US states and dial codes
 * before publishing Success. Save and upload each start in a busy state and end in success or
 * failure based on the repository result. The three Shown methods let the UI mark a result as
 * handled: save and upload return to None, while the load state becomes Error with no cause.
 */
package com.dordarix.ui.profile

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordarix.config.Environment
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.model.local.ProfileOption
import com.dordarix.data.model.local.genderList
import com.dordarix.data.model.remote.Country
import com.dordarix.data.model.remote.ProfileUpdateRequest
import com.dordarix.data.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.ktor.http.URLProtocol
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val repo: ProfileRepository,
    private val userManager: UserManager,
    private val environment: Environment,
) : ViewModel() {

    private val _uiState = MutableStateFlow<ProfileUiState>(ProfileUiState.Loading)
    val uiState: StateFlow<ProfileUiState> = _uiState

    private val _saveState = MutableStateFlow<SaveState>(SaveState.None)
    val saveState: StateFlow<SaveState> = _saveState

    private val _uploadState = MutableStateFlow<UploadImageState>(UploadImageState.None)
    val uploadState: StateFlow<UploadImageState> = _uploadState

    /**
     * Plain lists filled by parseCountries; they are not observable, so read them once uiState is
     * Success.
     */
    val timezones = mutableListOf<ProfileOption.Timezone>()
    val countries = mutableListOf<ProfileOption.Country>()
    val usStates = mutableListOf<ProfileOption.State>()
    val dialCodes = mutableListOf<ProfileOption.DialCode>()
    val genders = genderList

    init {
        _uiState.value = ProfileUiState.Loading
        viewModelScope.launch {
            load()
        }
    }

    private fun load() {
        viewModelScope.launch {
            // A missing stored id becomes an empty string, which is still passed to the
            // repository.
            val userId = userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: ""
            val userInfoFlow = repo.getProfileInfo(userId)
            val countriesFlow = repo.getCountries()

            // combine emits once all three flows have emitted, then again whenever any of them
            // emits, so a settings change re-parses countries and republishes Success. Any
            // upstream exception is caught and turned into Error.
            combine(userInfoFlow, countriesFlow, userManager.settingsFlow) { userInfo, countriesResponse, settingData ->
                parseCountries(countriesResponse.countries)
                _uiState.value = ProfileUiState.Success(userInfo, settingData.unit)
            }.catch {
                _uiState.value = ProfileUiState.Error(it)
            }.collect()
        }
    }

    fun updateProfile(request: ProfileUpdateRequest) {
        viewModelScope.launch {
            // Saving is set before the request starts. A thrown error maps to Failed, and each
            // emitted Boolean maps to Success or Failed.
            _saveState.value = SaveState.Saving
            repo.updateProfile(request)
                .catch {
                    _saveState.value = SaveState.Failed
                }.collect {
                    _saveState.value = if (it) SaveState.Success else SaveState.Failed
                }
        }
    }

    fun uploadImage(imageUri: Uri) {
        viewModelScope.launch {
            _uploadState.value = UploadImageState.Uploading
            repo.uploadImage(imageUri)
                .catch {
                    _uploadState.value = UploadImageState.Failed
                }
                .collect { response ->
                    _uploadState.value = if (response.user?.upload == "success" && response.user.imageId != null && response.user.imagePath != null) {
                        UploadImageState.Success(
                            response.user.imageId,
                            URL(URLProtocol.HTTPS.name, environment.host, response.user.imagePath).toString()
                        )
                    } else {
                        UploadImageState.Failed
                    }
                }
        }
    }

    private fun parseCountries(countries: List<Country>) {
        // Clearing first keeps repeated combine emissions from duplicating entries.
        timezones.clear()
        this.countries.clear()
        usStates.clear()
        dialCodes.clear()
        val countriesCopy = countries.toMutableList()
        // Moves US to the front so it comes first among countries and dial codes. All other
        // countries keep their server order.
        val us = countriesCopy.find { it.code == "US" }
        if (us != null) {
            countriesCopy.remove(us)
            countriesCopy.add(0, us)
        }
        for (country in countriesCopy) {
            timezones.addAll(country.timezones.map { ProfileOption.Timezone(it, it) })
            // Sorting runs after each country, so the final list is ordered by id. Zones shared by
            // several countries appear more than once.
            timezones.sortBy { it.id }

            this.countries.add(ProfileOption.Country(country.code, country.name))
            this.dialCodes.add(ProfileOption.DialCode(country.dialCode, country.name + " " + country.dialCode))
            // Only US states are collected, and a null states list is skipped.
            if (country.code == "US") {
                country.states?.let { states ->
                    usStates.addAll(states.map {
                        ProfileOption.State(it.code, it.name)
                    })
                }
            }
        }
    }

    fun errorShown() {
        // Replaces whatever the state was, including Success, with a cause-less Error.
        _uiState.update {
            ProfileUiState.Error(null)
        }
    }

    fun saveStateShown() {
        _saveState.update {
            SaveState.None
        }
    }

    fun uploadStateShown() {
        _uploadState.update {
            UploadImageState.None
        }
    }
}
