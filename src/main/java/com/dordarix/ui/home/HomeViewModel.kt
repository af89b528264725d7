/*
 * Drives the home screen by exposing three state flows: profile loading, a status update, and
 * login. When the login flow reports a logged-in user, the mapper fills in both SDK configurations
 * from the stored JWT if they are empty and reports the app version. `load` fetches the profile by
 * the stored user id, and `setUserActive` calls `load` again after a successful status update.
 * `clearUserInfo` empties the store and both configurations, so the next login rebuilds them.
 */
package com.dordarix.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvorio.nutritiontrackersdk.config.Environment
import com.norvorio.nutritiontrackersdk.config.SdkConfiguration as NtSdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.InitParamsRequest
import com.norvorio.programenginesdk.config.Brands
import com.norvorio.programenginesdk.config.Environments
import com.norvorio.programenginesdk.config.SdkConfiguration
import com.norvorio.programenginesdk.config.SdkInitParams
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.datastore.UserManager.Companion.USER_ID_KEY
import com.dordarix.data.datastore.UserManager.Companion.USER_JWT_KEY
import com.dordarix.data.datastore.UserManager.Companion.USER_ROLE_KEY
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.local.TrackingScreen
import com.dordarix.data.model.remote.AppVersionUpdateRequest
import com.dordarix.data.model.remote.GymPassEvent
import com.dordarix.data.model.remote.StatusUpdateRequest
import com.dordarix.data.repository.ProfileRepository
import com.dordarix.data.tracking.GymPassTracker
import com.dordarix.data.tracking.SegmentTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repo: ProfileRepository,
    private val profileRepo: ProfileRepository,
    private val userManager: UserManager,
    private val peSdkConfig: SdkConfiguration,
    private val peEnvironment: Environments,
    private val ntSdkConfig: NtSdkConfiguration,
    private val ntEnvironment: Environment,
    private val gymPassTracker: GymPassTracker,
    private val segmentTracker: SegmentTracker
) : ViewModel() {

    private val _uiState = MutableStateFlow<HomeUiState>(HomeUiState.Loading)
    val uiState: StateFlow<HomeUiState> get() = _uiState

    private val _statusUpdateState = MutableStateFlow<StatusUpdateState>(StatusUpdateState.None)
    val statusUpdateState: StateFlow<StatusUpdateState> get() = _statusUpdateState

    /**
     * With `SharingStarted.Lazily`, the mapping starts at the first collector and keeps running
     * for the ViewModel's lifetime. Each true emission repeats the configuration check and sends
     * another app version update.
     */
    val loginState: StateFlow<LoginState> = userManager.loginStateFlow
        .map {
            // The user counts as logged in if the flow emits true or the legacy check succeeds;
            // only the false-and-false case maps to `NotLoggedIn`.
            if (it || userManager.legacyUserLoggedIn()) {
                // The configuration is built only while it is null. Its `getJwt` lambda blocks to
                // read the store on every call, so it picks up a JWT stored later.
                if (peSdkConfig.initParams == null) {
                    peSdkConfig.initParams = SdkInitParams(
                        getJwt = { runBlocking { userManager.getUserInfoStatic(USER_JWT_KEY) ?: "" } },
                        brand = Brands.SU,
                        environments = peEnvironment,
                    )
                }

                // Unlike the lambda above, this JWT is read once when the configuration is built.
                // It stays fixed until `clearUserInfo` nulls the configuration, and an empty
                // string is used if no JWT is stored.
                if (ntSdkConfig.initParams == null) {
                    ntSdkConfig.initParams = InitParamsRequest(
                        environment = ntEnvironment,
                        jwt = userManager.getUserInfoStatic(USER_JWT_KEY) ?: "",
                        applicationId = "com.dordarix.dna"
                    )
                }
                updateAppVersion()
                LoginState.LoggedIn
            } else {
                LoginState.NotLoggedIn
            }

        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = LoginState.Loading
        )

    var coachWelcomeVideoAlreadyWatched: Boolean = false
        private set

    fun load() {
        viewModelScope.launch {
            // A missing user id is sent as an empty string. A thrown error ends the flow in
            // `Error`, and each emitted profile is sent to identify before it replaces the state.
            repo.getProfileInfo(userManager.getUserInfoStatic(USER_ID_KEY) ?: "")
                .catch { error -> _uiState.value = HomeUiState.Error(error) }
                .collect {
                    segmentTracker.trackIdentify(it)
                    _uiState.value = HomeUiState.Success(it)
                }
        }
    }

    fun setUserActive() {
        viewModelScope.launch {
            // `Updating` stays set until the flow emits or fails, so the UI can show progress
            // during the call.
            _statusUpdateState.value = StatusUpdateState.Updating
            repo.updateStatus(StatusUpdateRequest(userManager.getUserInfoStatic(USER_ID_KEY) ?: ""))
                .catch { error -> _statusUpdateState.value = StatusUpdateState.Failed(error) }
                .collect {
                    // The repository emits a boolean. True clears the status state and reloads the
                    // profile, while false becomes `Failed` with a fixed message.
                    if (it) {
                        _statusUpdateState.value = StatusUpdateState.None
                        load()
                    } else {
                        _statusUpdateState.value = StatusUpdateState.Failed(Exception("Failed to set user active"))
                    }
                }
        }
    }

    /**
     * Replaces any current state with `Error(null)`, which tells an error that has already been
     * shown apart from a new one that carries its throwable.
     */
    fun errorShown() {
        _uiState.update {
            HomeUiState.Error(null)
        }
    }

    fun statusUpdateStateShown() {
        _statusUpdateState.update {
            StatusUpdateState.None
        }
    }

    fun clearUserInfo(onDone: () -> Unit) {
        // The cleared store sends home to login, which clears this ViewModel: the rest must still run.
        viewModelScope.launch(NonCancellable) {
            userManager.clear()
            // Nulling both configurations makes the login mapper rebuild them with the next user's
            // JWT, since it only fills empty ones.
            peSdkConfig.initParams = null
            ntSdkConfig.initParams = null
            ntSdkConfig.clearDb()
            onDone()
        }
    }

    fun trackGymPassEventContentView() {
        viewModelScope.launch {
            gymPassTracker.trackGymPassEvent(GymPassEvent.ContentView)
        }
    }

    /**
     * The update runs without waiting for a result, and `loginState` may call it several times.
     * Failures and results are dropped, so no state changes here.
     */
    private fun updateAppVersion() {
        viewModelScope.launch {
            val request = AppVersionUpdateRequest(
                id = userManager.getUserInfoStatic(USER_ID_KEY) ?: "",
                role = userManager.getUserInfoStatic(USER_ROLE_KEY) ?: "",
                appVersion = "a2024.44.4",
            )
            profileRepo.updateAppVersion(request)
                .catch {
                    // In case of failure, we silently ignore
                }
                .collect {
                    // No need to do anything with the result
                }
        }
    }

    fun trackEvent(event: TrackingEvent) {
        viewModelScope.launch {
            segmentTracker.track(event)
        }
    }

    fun trackScreen(screen: TrackingScreen) {
        viewModelScope.launch {
            segmentTracker.track(screen)
        }
    }

    fun setCoachWelcomeVideoWatched() {
        // The flag is set before the request and stays true even if the request fails. It lives
        // only in memory, so a new ViewModel starts at false.
        coachWelcomeVideoAlreadyWatched = true
        viewModelScope.launch {
            val userId = userManager.getUserInfoStatic(USER_ID_KEY) ?: ""
            profileRepo.setWelcomeVideoWatched(userId)
                .catch { error ->
                    // Silently handle error
                }
                .collect {
                    // No need to do anything with the result
                }
        }
    }
}
