/*
 * Builds the coach screen's state and exposes it as a StateFlow. A load reads the stored member
 * id, then watches the daily-log preferences. For each non-null preferences value it combines
 * profile, check-in history and goals, fetches coach media, and publishes either Success or Error.
 * Starting a new load cancels the previous one, so only one pipeline writes the state at a time.
 */
package com.dordarix.ui.coach

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.model.local.RequestStatus
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.local.TrackingScreen
import com.dordarix.data.model.remote.CheckInHistoryInfoRequest
import com.dordarix.data.repository.GoalRepository
import com.dordarix.data.repository.ProfileRepository
import com.dordarix.data.repository.WeeklyCheckInRepository
import com.dordarix.data.tracking.SegmentTracker
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CoachViewModel @Inject constructor(
    private val repo: ProfileRepository,
    private val checkInRepo: WeeklyCheckInRepository,
    private val goalRepo: GoalRepository,
    private val userManager: UserManager,
    private val segmentTracker: SegmentTracker,
) : ViewModel() {

    private val _uiState = MutableStateFlow<CoachUiState>(CoachUiState.Loading)
    val uiState: StateFlow<CoachUiState> = _uiState

    var isAcceptingGoal: Boolean = false

    /**
     * Holds the running load coroutine so that the next load can cancel it.
     */
    private var loadJob: Job? = null

    init {
        // Starts the first load at construction, so the screen leaves Loading without any call
        // from the UI.
        viewModelScope.launch { load() }
    }

    fun reload() {
        isAcceptingGoal = false
        // A reload skips the Loading state, so the current content stays visible until new data
        // replaces it.
        load(isReload = true)
    }

    fun errorShown() {
        // Replaces whatever state is current with an error that has no exception, which marks the
        // previous error as handled.
        _uiState.update { CoachUiState.Error(null) }
    }

    fun trackScreen(screen: TrackingScreen) {
        viewModelScope.launch { segmentTracker.track(screen) }
    }

    fun trackEvent(event: TrackingEvent) {
        viewModelScope.launch { segmentTracker.track(event) }
    }

    private fun load(isReload: Boolean = false) {
        // Without this cancel, two preference collectors could run at once and overwrite each
        // other's state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            if (!isReload) _uiState.value = CoachUiState.Loading
            // If no id is stored, an empty string is still passed to every repository call.
            val memberId = userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: ""
            // The inner collect suspends this lambda. The next preferences value is handled only
            // after the combined flow below completes.
            userManager.getDailyLogPreferencesFlow().collect { preferences ->
                preferences?.let {
                    val memberGoalsEnabled = it.memberGoals
                    val profileInfoFlow = repo.getProfileInfo(memberId)
                    val checkinHistoryFlow = checkInRepo.getCheckInHistoryInfo(
                        request = CheckInHistoryInfoRequest(memberId = memberId)
                    )
                    // When goals are disabled, flowOf(null) emits once, so combine still runs with
                    // a null goal. An empty flow would stop combine from ever emitting.
                    val coachGoalFlow = if (memberGoalsEnabled) {
                        goalRepo.getGoals(memberId)
                    } else {
                        flowOf(null)
                    }
                    // Combine emits once every source has emitted, and again on each later
                    // emission. Each emission fetches coach media and collects it before combine
                    // moves on.
                    combine(
                        profileInfoFlow,
                        checkinHistoryFlow,
                        coachGoalFlow
                    ) { profileInfo, checkInHistoryInfo, coachGoalDetail ->
                        repo.getCoachMedia(profileInfo.userProfile?.coachId ?: "")
                            .catch {
                                // Coach media failed: show the profile without it
                                _uiState.value = CoachUiState.Success(
                                    profileInfo,
                                    checkInHistoryInfo.checkInList ?: emptyList(),
                                    coachGoalDetail
                                )
                            }
                            .collect { coachMedia ->
                                when (checkInHistoryInfo.status) {
                                    is RequestStatus.Error -> {
                                        // A failed check-in history status shows an error even
                                        // when the profile and the media loaded.
                                        _uiState.value = CoachUiState.Error(
                                            Exception(checkInHistoryInfo.status.message)
                                        )
                                    }

                                    is RequestStatus.Success -> {
                                        // Only picMedia is copied into coachInfo. A null coachInfo
                                        // stays null, so the media is then dropped.
                                        val coachMediaProfileInfo = profileInfo.copy(
                                            coachInfo = profileInfo.coachInfo?.copy(
                                                picMedia = coachMedia.picMedia
                                            )
                                        )
                                        _uiState.value = CoachUiState.Success(
                                            coachMediaProfileInfo,
                                            checkInHistoryInfo.checkInList ?: emptyList(),
                                            coachGoalDetail
                                        )
                                    }
                                }
                            }
                    }.catch { e ->
                        _uiState.update { CoachUiState.Error(e) }
                    }.collect()
                }
            }
        }
    }
}
