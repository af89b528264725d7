/*
 * Backs a progress screen by merging profile, graph and settings streams into one UI state, plus a
 * separate graph loading flag. On creation, load collects all three streams together and caches
 * the profile. A timeframe change cancels whichever collection is running and starts one over just
 * graphs and settings. That restarted collection reuses the cached profile and moves graphState to
 * Loading, then to Done. Tracking calls run in their own coroutines.
 */
package com.dordarix.ui.progress

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.model.local.ProfileInfo
import com.dordarix.data.model.local.ProgressInfo
import com.dordarix.data.model.local.RequestStatus
import com.dordarix.data.model.local.Settings
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.local.TrackingScreen
import com.dordarix.data.repository.ProfileRepository
import com.dordarix.data.repository.ProgressRepository
import com.dordarix.data.tracking.SegmentTracker
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProgressViewModel @Inject constructor(
    private val repo: ProgressRepository,
    private val profileRepo: ProfileRepository,
    private val userManager: UserManager,
    private val segmentTracker: SegmentTracker
) : ViewModel() {

    /**
     * Starts as Loading. Either collection later replaces it with Success or Error.
     */
    private val _uiState = MutableStateFlow<ProgressUiState>(ProgressUiState.Loading)
    val uiState: StateFlow<ProgressUiState> = _uiState

    /**
     * Only updateGraph moves this off Done. It returns to Done only after a Success, so an Error
     * or failed stream leaves it at Loading.
     */
    private val _graphState = MutableStateFlow<GraphState>(GraphState.Done)
    val graphState: StateFlow<GraphState> = _graphState

    /**
     * Written on every combined emission in load. updateGraph reports a missing profile if it runs
     * before any emission.
     */
    private var userProfile: ProfileInfo.UserProfile? = null
    /**
     * Holds only the latest collection. The first updateGraph cancels load's job, and from then on
     * profile changes are no longer observed.
     */
    private var graphJob: Job? = null
    /**
     * Read each time getGraphs is called. Assigning it has no effect until updateGraph restarts
     * the collection.
     */
    var selectedTimeframe: Timeframe = Timeframe.FourWeeks
        private set

    init {
        // The outer coroutine only starts load. graphJob refers to the inner job that load
        // launches, not this one.
        viewModelScope.launch {
            load()
        }
    }


    private fun load() {
        graphJob = viewModelScope.launch {
            // With no stored id, an empty string is passed to both repositories.
            val userId = userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: ""

            val profileFlow = profileRepo.getProfileInfo(userId)
            val graphFlow = repo.getGraphs(userId, selectedTimeframe)
            val settingsFlow = userManager.settingsFlow
            // Emits once every stream has produced a value, then again whenever any one of them
            // emits. A settings change alone therefore rebuilds the Success state.
            combine(profileFlow, graphFlow, settingsFlow) { profileInfo, progressInfo, settings ->
                userProfile = profileInfo.userProfile
                // The cache is overwritten before this check, so a null profile also clears the
                // value updateGraph relies on.
                if (userProfile != null) {
                    // Any status other than these two leaves uiState unchanged.
                    when (progressInfo.status) {
                        is RequestStatus.Error -> {
                            _uiState.value = ProgressUiState.Error(
                                Exception(
                                    (progressInfo.status as RequestStatus.Error).message
                                )
                            )
                        }

                        is RequestStatus.Success -> {
                            processSuccess(
                                profileInfo.userProfile!!,
                                progressInfo,
                                settings
                            )
                        }
                    }

                } else {
                    _uiState.value = ProgressUiState.Error(Exception("User Profile missing"))
                }
            }.catch {
                // A failure in any upstream flow ends the whole collection. Nothing restarts it
                // until the next updateTimeframe call.
                _uiState.value = ProgressUiState.Error(it)
            }.collect()
        }
    }

    private fun updateGraph() {
        // Cancelling first stops results for the old timeframe from overwriting state after the
        // switch.
        graphJob?.cancel()
        graphJob = viewModelScope.launch {
            _graphState.value = GraphState.Loading
            val userId = userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: ""
            val graphFlow = repo.getGraphs(userId, selectedTimeframe)

            val settingsFlow = userManager.settingsFlow
            combine(graphFlow, settingsFlow) { progressInfo, settings ->

                if (userProfile != null) {
                    when (progressInfo.status) {
                        is RequestStatus.Error -> {
                            _uiState.value = ProgressUiState.Error(
                                Exception(
                                    (progressInfo.status as RequestStatus.Error).message
                                )
                            )
                        }

                        is RequestStatus.Success -> {
                            processSuccess(
                                userProfile!!,
                                progressInfo,
                                settings
                            )
                            // Set after processSuccess, so the new data is already in uiState when
                            // the loading flag clears.
                            _graphState.value = GraphState.Done
                        }
                    }

                } else {
                    _uiState.value = ProgressUiState.Error(Exception("User Profile missing"))
                }
            }.catch {
                _uiState.value = ProgressUiState.Error(it)
            }.collect()
        }
    }

    private fun processSuccess(
        userProfile: ProfileInfo.UserProfile,
        progressInfo: ProgressInfo,
        settings: Settings
    ) {
        _uiState.value = ProgressUiState.Success(
            data = progressInfo,
            userProfile = userProfile,
            unit = settings.unit
        )
    }

    // Once displayed, the error is replaced by one without a cause
    fun errorShown() {
        // Replaces the current state whatever it holds, including a Success.
        _uiState.update { ProgressUiState.Error(null) }
    }

    /**
     * Steps run in order: store the timeframe, send the tracking event, then restart the graph
     * collection, which reads the stored value.
     */
    fun updateTimeframe(timeframe: Timeframe) {
        selectedTimeframe = timeframe
        trackEvent(
            TrackingEvent.ProgressViewSelected(
                properties = TrackingEvent.ProgressViewSelected.Properties(
                    viewOption = when (timeframe) {
                        Timeframe.FourWeeks -> TrackingEvent.ProgressViewSelected.ViewOption.FourWeeks
                        Timeframe.TwelveWeeks -> TrackingEvent.ProgressViewSelected.ViewOption.TwelveWeeks
                        Timeframe.CurrentYear -> TrackingEvent.ProgressViewSelected.ViewOption.CurrentYear
                        Timeframe.Lifetime -> TrackingEvent.ProgressViewSelected.ViewOption.Lifetime
                    }.value
                )
            )
        )
        updateGraph()
    }

    /**
     * Fire-and-forget. Tracking failures surface only in this coroutine and never change the UI
     * state.
     */
    private fun trackEvent(event: TrackingEvent) {
        viewModelScope.launch {
            segmentTracker.track(event)
        }
    }

    fun trackScreen(screen: TrackingScreen) {
        viewModelScope.launch {
            segmentTracker.track(screen)
        }
    }

}
