/*
 * Loads the member's check-in history into a state flow that the UI observes, and forwards
 * screen-tracking events. On creation it reads the "latest" saved-state flag and starts a load.
 * Each load first sets Loading, then maps every repository emission to Success or Error.
 * Exceptions thrown by the flow also become Error. errorShown later overwrites the state with an
 * Error that has no cause.
 */
package com.dordarix.ui.weeklycheckin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.model.local.RequestStatus
import com.dordarix.data.model.local.TrackingScreen
import com.dordarix.data.model.remote.CheckInHistoryInfoRequest
import com.dordarix.data.repository.WeeklyCheckInRepository
import com.dordarix.data.tracking.SegmentTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CheckInHistoryViewModel @Inject constructor(
    private val repo: WeeklyCheckInRepository,
    private val userManager: UserManager,
    private val segmentTracker: SegmentTracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val _uiState: MutableStateFlow<CheckInHistoryUiState> = MutableStateFlow(CheckInHistoryUiState.Loading)
    val uiState: StateFlow<CheckInHistoryUiState> = _uiState

    init {
        viewModelScope.launch {
            // A missing "latest" argument defaults to false, so the list opens without jumping to
            // the newest entry.
            getCheckInHistory(navigateToLatest = savedStateHandle.get<Boolean>("latest") ?: false)
        }
    }

    private fun getCheckInHistory(navigateToLatest: Boolean = false) {
        viewModelScope.launch {
            _uiState.value = CheckInHistoryUiState.Loading
            // With no stored user id, the request still goes out with an empty member id rather
            // than skipping the load.
            val request = CheckInHistoryInfoRequest(memberId = userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: "")
            repo.getCheckInHistoryInfo(request)
                .catch {
                    // This only catches upstream failures; the flow then completes, so the state
                    // stays Error.
                    _uiState.value = CheckInHistoryUiState.Error(it)
                }
                .collect { makeRequest ->
                    when (makeRequest.status) {
                        is RequestStatus.Success -> _uiState.value = CheckInHistoryUiState.Success(
                            data = makeRequest.checkInList ?: emptyList(),
                            navigateToLatest = navigateToLatest,
                        )

                        is RequestStatus.Error -> _uiState.value = CheckInHistoryUiState.Error(Exception(makeRequest.status.message))
                    }
                }
        }
    }

    fun errorShown() {
        // Replaces whatever state is current, including Success, with a cause-less Error.
        _uiState.update { CheckInHistoryUiState.Error(null) }
    }

    fun trackScreen(screen: TrackingScreen) {
        viewModelScope.launch {
            segmentTracker.track(screen)
        }
    }
}
