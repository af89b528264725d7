/*
 * Backs the settings screen by combining the remote profile with locally stored settings and
 * publishing the result through four state flows: screen state, save progress, external
 * nutrition-account status and Health Connect availability. Loading starts in init. Each profile
 * emission reads the current stored settings and publishes a Success state, then starts separate
 * coroutines that check the account, refresh Health Connect availability and reconcile the stored
 * sync date. Saving sends one update request and, only when the server answers true, writes local
 * preferences and reruns the same follow-up steps. Several coroutines can write uiState, so
 * whichever writes last decides what the screen shows.
 */
package com.dordarix.ui.settings

import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordarix.BuildConfig
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.healthconnect.HealthConnectManager
import com.dordarix.data.healthconnect.HealthConnectState
import com.dordarix.data.model.local.BinaryOption
import com.dordarix.data.model.local.MealLoggingService
import com.dordarix.data.model.local.MeasurementsDataSource
import com.dordarix.data.model.local.ProfileInfo
import com.dordarix.data.model.local.Settings
import com.dordarix.data.model.remote.SettingsUpdateRequest
import com.dordarix.data.repository.ProfileRepository
import com.dordarix.ui.profile.SaveState
import com.dordarix.ui.util.healthConnectDateFormatter
import com.dordarix.ui.util.healthConnectSyncDateFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val repo: ProfileRepository,
    val userManager: UserManager,
    private val healthConnectManager: HealthConnectManager,
) : ViewModel() {
    /**
     * Holds the running save so that a newer saveSettings call cancels the previous one. Tutorial
     * updates and loads are not tracked here.
     */
    private var saveJob: Job? = null

    private val _uiState =
        MutableStateFlow<SettingsUiState>(SettingsUiState.Loading)
    val uiState: StateFlow<SettingsUiState> = _uiState
    private val _saveState =
        MutableStateFlow<SaveState>(SaveState.None)
    val saveState: StateFlow<SaveState> = _saveState
    private val _mfpState =
        MutableStateFlow<MfpUiState>(MfpUiState.None)
    val mfpState: StateFlow<MfpUiState> = _mfpState
    private val _healthConnectState =
        MutableStateFlow<HealthConnectState>(HealthConnectState.NotAvailable)
    val healthConnectState: StateFlow<HealthConnectState> = _healthConnectState

    /**
     * Built once from the Health Connect manager. The screen launches it with a set of permission
     * strings and gets the granted set back.
     */
    val permissionsLauncher: ActivityResultContract<Set<String>, Set<String>> =
        healthConnectManager.requestPermissionsActivityContract()

    init {
        // Reassigns the initial value. load() later replaces it with Success or Error.
        _uiState.value = SettingsUiState.Loading
        load()
    }

    private fun load() {
        viewModelScope.launch {
            // A missing user id becomes an empty string instead of stopping the load, so the
            // repository is still queried.
            val id = userManager.getUserInfoStatic(UserManager.USER_ID_KEY).orEmpty()
            // Flow failures become an Error state. Every emitted profile reruns the whole block
            // and rereads settings with first(), so the newest stored snapshot is used.
            repo.getProfileInfo(id)
                .catch { _uiState.value = SettingsUiState.Error(it) }
                .collect { user ->
                    val settings = userManager
                        .settingsFlow
                        .first()

                    // The account check runs only when a username is stored. Otherwise mfpState
                    // keeps its current value.
                    if (!settings.mfpUsername.isNullOrEmpty()) {
                        fetchMfpInfo(settings)
                    }

                    _uiState.value = SettingsUiState.Success(
                        settings,
                        parseUserTutorialInfo(user.userProfile)
                    )

                    // Both calls launch their own coroutines, so this collector does not wait for
                    // them. The sync-date step reads the Success state published just above to
                    // keep its tutorial info.
                    getHealthConnectState()
                    updateHealthConnectSyncDate(settings)
                }
        }
    }

    fun errorShown() {
        _uiState.update { SettingsUiState.Error(null) }
    }

    fun saveStateShown() {
        _saveState.update { SaveState.None }
    }

    fun clearMfpState() {
        _mfpState.update { MfpUiState.None }
    }

    fun saveSettings(settings: Settings) {
        // Maps the enum choices to the ids the request expects. For example, service HealthConnect
        // gives loggedMealBinaryId = fromBoolean(true).id and trackedMealUnitId =
        // fromBoolean(false).id. A single service value can make at most one of the two true.
        val storedWeightUnitId = settings.unit.id
        val trackedMealUnitId = BinaryOption
            .fromBoolean(settings.mealLoggingService == MealLoggingService.NutritionTracker)
            .id
        val username = settings.mfpUsername
        val loggedMealBinaryId = BinaryOption
            .fromBoolean(settings.mealLoggingService == MealLoggingService.HealthConnect)
            .id
        val syncHealthWeightBinaryId = BinaryOption
            .fromBoolean(settings.measurementsDataSource == MeasurementsDataSource.HealthConnect)
            .id

        // Cancelling first means only the latest request can write saveState or local preferences.
        saveJob?.cancel()
        saveJob = viewModelScope.launch {
            _saveState.value = SaveState.Saving
            val id = userManager.getUserInfoStatic(UserManager.USER_ID_KEY).orEmpty()
            repo.updateSettings(
                SettingsUpdateRequest(
                    mfpUsername = username,
                    loggedMealBinaryId = loggedMealBinaryId,
                    storedWeightUnitId = storedWeightUnitId,
                    userId = id,
                    trackedMealUnitId = trackedMealUnitId,
                    syncHealthWeightBinaryId = syncHealthWeightBinaryId
                )
            )
                .catch {
                    _saveState.value = SaveState.Failed
                }
                .collect {
                    // Local preferences change only after the server confirms with true. A false
                    // answer or an exception leaves them untouched and reports Failed.
                    if (it) {
                        userManager.updateMealLoggingService(settings.mealLoggingService)
                        userManager.updateMeasurementsDataSource(settings.measurementsDataSource)

                        // update if settings was updated after sync date == empty

                        updateHealthConnectSyncDate(settings)


                        if (!settings.mfpUsername.isNullOrEmpty()) {
                            fetchMfpInfo(settings)
                        }
                        // Success is set once the follow-up coroutines are launched, not after
                        // they finish.
                        _saveState.value = SaveState.Success
                    } else {
                        _saveState.value = SaveState.Failed
                    }
                }
        }
    }

    private fun fetchMfpInfo(settings: Settings) {
        viewModelScope.launch {
            // A null username ends the coroutine without touching mfpState.
            val username = settings.mfpUsername ?: return@launch
            // Queries with today's date formatted by healthConnectDateFormatter. A response with a
            // non-null error, or a thrown exception, gives Error. Anything else gives Connected.
            repo.fetchMfpData(username, LocalDateTime.now().format(healthConnectDateFormatter))
                .catch { _mfpState.value = MfpUiState.Error }
                .collect { calorieInfo ->
                    if (calorieInfo.error != null) {
                        _mfpState.value = MfpUiState.Error
                    } else {
                        _mfpState.value = MfpUiState.Connected
                    }
                }
        }
    }

    /**
     * Keeps the stored Health Connect sync date in step with the chosen sources, then republishes
     * Success with that date.
     */
    private fun updateHealthConnectSyncDate(settings: Settings) {
        viewModelScope.launch {
            val previousSyncDate =
                userManager.getUserInfoStatic(UserManager.SETTINGS_HEALTH_CONNECT_SYNC_DATE_KEY)

            val successState = (_uiState.value as? SettingsUiState.Success)
            // Carries over tutorial info from the current Success state. If the screen is Loading
            // or Error, both flags default to false.
            val userTutorialInfo = successState?.userTutorialInfo ?: UserTutorialInfo(false, false)

            // When Health Connect is unused, any stored date is cleared and the screen shows an
            // empty date. The write is skipped when nothing is stored.
            if (!settings.isUsingHealthConnect()) {
                if (!previousSyncDate.isNullOrEmpty()) {
                    userManager.updateHealthConnectSyncDate("")
                }

                _uiState.update {
                    SettingsUiState.Success(
                        settings.copy(
                            healthConnectSyncDate = ""
                        ),
                        userTutorialInfo
                    )
                }

                return@launch
            }

            var date = previousSyncDate
            // With no stored date, the current time becomes the sync date and is persisted. Later
            // calls then reuse that first date instead of advancing it.
            if (previousSyncDate.isNullOrEmpty()) {
                date = LocalDateTime
                    .now()
                    .format(healthConnectSyncDateFormatter)
                userManager.updateHealthConnectSyncDate(date)
            }

            _uiState.update {
                SettingsUiState.Success(
                    settings.copy(
                        healthConnectSyncDate = date
                    ),
                    userTutorialInfo
                )
            }
        }
    }

    private fun parseUserTutorialInfo(
        userProfile: ProfileInfo.UserProfile?
    ): UserTutorialInfo {
        // isUserFree is true only when a profile exists and its membershipProduct is not in the
        // list for the current build, chosen by BuildConfig.IS_STAGING. A null profile gives
        // false.
        val isUserFree = if (BuildConfig.IS_STAGING) {
            val planIds = arrayOf(
                "1969289", "1969290", "1969291"
            )
            userProfile != null && !planIds.contains(userProfile.membershipProduct)
        } else {
            val planIds = arrayOf(
                "2047160", "2047161", "2047162", "2047163"
            )
            userProfile != null && !planIds.contains(userProfile.membershipProduct)
        }
        // The second flag is true when any of the three FTUE video flags is true. A null profile
        // or null flags count as false.
        return UserTutorialInfo(
            isUserFree,
            userProfile?.showHomeFTUEVideo == true ||
                    userProfile?.showCoachFTUEVideo == true ||
                    userProfile?.showDailyLogFTUEVideo == true
        )
    }

    /**
     * Public, so callers can refresh availability at any time. load also calls it after each
     * profile emission.
     */
    fun getHealthConnectState() {
        viewModelScope.launch {
            _healthConnectState.value = healthConnectManager.getState()
        }
    }

    /**
     * Sends one enabled value for all tutorial videos. It is not tracked by saveJob, so it can
     * overlap a running save.
     */
    fun setUserTutorialChecked(enabled: Boolean) {
        viewModelScope.launch {
            _saveState.value = SaveState.Saving
            val id = userManager.getUserInfoStatic(UserManager.USER_ID_KEY).orEmpty()
            repo.updateEnabledAllFTUEVideos(
                id,
                enabled
            ).catch {
                _saveState.value = SaveState.Failed
            }.collect {
                if (it) {
                    _saveState.value = SaveState.Success
                } else {
                    _saveState.value = SaveState.Failed
                }
                // Reloads after every server answer, true or false, so the screen reflects the
                // server's profile. A thrown exception reaches catch instead, and the reload is
                // skipped.
                load()
            }
        }
    }
}
