/*
 * Runs a weekly check-in screen. It waits for the nutrition tracker SDK's loading flag to turn
 * false, then picks a check-in id, taken from the saved "id" argument or else from the profile's
 * next check-in. It streams that check-in's data, combined with daily-log preferences and
 * settings, into uiState. Saving, photo uploads and completion each report through their own state
 * flow, and each has a Shown method that resets it to its idle value once the UI has handled it.
 * Edits are debounced, and a completed check-in is reloaded, but only once checkInId has been set.
 */
package com.dordarix.ui.weeklycheckin

import android.net.Uri
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.dordarix.config.Environment
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.model.local.RequestStatus
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.remote.CompleteCheckInRequest
import com.dordarix.data.model.remote.GymPassEvent
import com.dordarix.data.model.remote.UpdateCheckInRequest
import com.dordarix.data.repository.ProfileRepository
import com.dordarix.data.repository.WeeklyCheckInRepository
import com.dordarix.data.tracking.GymPassTracker
import com.dordarix.data.tracking.SegmentTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import io.ktor.http.URLProtocol
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WeeklyCheckInViewModel @Inject constructor(
    private val repo: WeeklyCheckInRepository,
    private val userManager: UserManager,
    private val profileRepo: ProfileRepository,
    private val environment: Environment,
    private val gymPassTracker: GymPassTracker,
    private val ntSdkConfig: SdkConfiguration,
    private val segmentTracker: SegmentTracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Set either from the saved "id" argument or from the profile's next check-in; getCheckInInfo
     * does nothing while it is null.
     */
    private var checkInId: String? = null
    /**
     * Holds the running combine collection, so that starting a new load cancels the previous one
     * instead of leaving two collectors writing to _uiState.
     */
    private var checkInInfoJob: Job? = null
    private val _uiState = MutableStateFlow<WeeklyCheckInUiState>(WeeklyCheckInUiState.Loading)
    val uiState: StateFlow<WeeklyCheckInUiState> = _uiState

    private val _saveState = MutableStateFlow<SaveState>(SaveState.None)
    val saveState: StateFlow<SaveState> = _saveState

    private val _uploadState = MutableStateFlow<UploadImageState>(UploadImageState.None)
    val uploadState: StateFlow<UploadImageState> = _uploadState

    private val _completeState = MutableStateFlow<CompleteState>(CompleteState.None)
    val completeState: StateFlow<CompleteState> = _completeState

    // Loads the check-in once the nutrition tracker SDK has finished loading
    private val ntLoadingObserver = Observer<Boolean> { loading ->
        if (!loading) {
            // This runs each time the flag reports false, so every such report resolves the id
            // again and restarts loading; a saved "id" takes priority over the profile lookup.
            val id = savedStateHandle.get<String>("id")
            viewModelScope.launch {
                if (id != null) {
                    checkInId = id
                    getCheckInInfo()
                } else {
                    loadDefaultCheckin()
                }
            }
        }
    }

    init {
        // observeForever is tied to no lifecycle owner, so only the removeObserver in onCleared
        // stops the callbacks.
        ntSdkConfig.isLoading.observeForever(ntLoadingObserver)
    }

    override fun onCleared() {
        super.onCleared()
        ntSdkConfig.isLoading.removeObserver(ntLoadingObserver)
    }

    private var saveJob: Job? = null
    var isEditingDailyLog = false

    private fun loadDefaultCheckin() {
        viewModelScope.launch {
            val userId = userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: ""
            profileRepo.getProfileInfo(userId)
                .catch { e -> _uiState.value = WeeklyCheckInUiState.Error(e) }
                .collect {
                    // Every emission of the profile flow can replace checkInId and restart
                    // getCheckInInfo, which cancels the earlier load.
                    val nextCheckIn = it.userProfile?.nextCheckIn
                    if (nextCheckIn == null) {
                        _uiState.value = WeeklyCheckInUiState.Error(Exception("Check-in does not exist"))
                    } else {
                        checkInId = nextCheckIn.id
                        getCheckInInfo()
                    }
                }
        }
    }

    private fun getCheckInInfo(isReload: Boolean = false) {
        val id = checkInId ?: return
        checkInInfoJob?.cancel()
        checkInInfoJob = viewModelScope.launch {
            // A reload keeps the current content on screen instead of falling back to Loading.
            if (!isReload) _uiState.value = WeeklyCheckInUiState.Loading
            val flow1 = repo.getWeeklyCheckInData(id)
            val flow2 = userManager.getDailyLogPreferencesFlow()
            val flow3 = userManager.getSettingsFlow()

            // combine emits only after all three flows have produced a value, and again whenever
            // any of them changes. While preferences are null, the state is left untouched, so a
            // first load stays on Loading.
            combine(flow1, flow2, flow3) { info, preferences, settings ->
                if (preferences != null) {
                    when (val status = info.status) {
                        is RequestStatus.Success -> {
                            _uiState.value = WeeklyCheckInUiState.Success(
                                info,
                                preferences,
                                settings.unit
                            )
                        }

                        is RequestStatus.Error -> _uiState.value =
                            WeeklyCheckInUiState.Error(Exception(status.message))
                    }
                }
            }.catch { e -> _uiState.value = WeeklyCheckInUiState.Error(e) }.collect()
        }
    }

    /**
     * Replacing the state with Error(null) marks the error as consumed while the screen stays in
     * its error state.
     */
    fun errorShown() {
        _uiState.update { WeeklyCheckInUiState.Error(null) }
    }

    fun saveStateShown() {
        _saveState.update { SaveState.None }
    }

    fun uploadStateShown() {
        _uploadState.update { UploadImageState.None }
    }

    fun completeStateShown() {
        _completeState.update { CompleteState.None }
    }

    fun updateCheckIn(request: UpdateCheckInRequest) {
        // A newer update cancels a pending one, so only the last edit is saved
        saveJob?.cancel()
        saveJob = viewModelScope.launch {
            // This debounces saving. If edits arrive at 0 s and 1 s, the first job is cancelled
            // during its delay and only the second request is sent, at about 3.5 s.
            delay(2500)
            // A true result gives Success. A false result or a thrown exception both give Failed.
            repo.updateWeeklyCheckInInfo(request)
                .catch {
                    _saveState.value = SaveState.Failed
                }
                .collect {
                    if (it) {
                        _saveState.value = SaveState.Success
                    } else {
                        _saveState.value = SaveState.Failed
                    }
                }
        }
    }

    fun completeCheckIn(request: CompleteCheckInRequest) {
        viewModelScope.launch {
            // Saving is set before the request so the UI can show progress. Calls are not
            // cancelled or merged, so two quick calls send two requests.
            _completeState.value = CompleteState.Saving

            repo.completeWeeklyCheckInInfo(request)
                .catch { _completeState.value = CompleteState.Failed }
                .collect {
                    if (it) {
                        segmentTracker.track(TrackingEvent.CheckInCompleted)
                        _completeState.value = CompleteState.Success
                        // Reloads the check-in and shows Loading first, so the screen picks up its
                        // completed state.
                        getCheckInInfo()
                        gymPassTracker.trackGymPassEvent(GymPassEvent.Session)
                    } else {
                        _completeState.value = CompleteState.Failed
                    }
                }
        }
    }

    fun uploadImage(type: PhotoType, imageUri: Uri) {
        viewModelScope.launch {
            repo.uploadImage(imageUri)
                .catch { _uploadState.value = UploadImageState.Failed }
                .collect {
                    // All three conditions must hold; an upload reported as successful but lacking
                    // an id or a path still counts as Failed.
                    if (it.user?.upload == "success" &&
                        it.user.imageId != null &&
                        it.user.imagePath != null
                    ) {
                        _uploadState.value = UploadImageState.Success(
                            type,
                            it.user.imageId,
                            URL(URLProtocol.HTTPS.name, environment.host, it.user.imagePath).toString()
                        )
                    } else {
                        _uploadState.value = UploadImageState.Failed
                    }
                }
        }
    }

    fun reloadDailyLogs() {
        // Clears the editing flag and then reloads in place, so the screen keeps showing its
        // current content while fresh data arrives.
        isEditingDailyLog = false
        getCheckInInfo(true)
    }
}
