/*
 * Picks a first-run tutorial from the navigation argument, publishes its video and text resources
 * as UI state, and can record it as watched on the user's profile. The constructor runs load
 * synchronously, so collectors see Success rather than Loading. loadNext changes the current type
 * and publishes again. markFTUEasWatched reads that same current type, so after loadNext it flags
 * the step now shown.
 */
package com.dordarix.ui.ftue

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dordarix.R
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.model.local.FTUEInfo
import com.dordarix.data.model.remote.Flag
import com.dordarix.data.model.remote.ShowCoachFlag
import com.dordarix.data.model.remote.ShowDailyLogFlag
import com.dordarix.data.model.remote.ShowHomeFlag
import com.dordarix.data.repository.ProfileRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

@HiltViewModel
class FTUEViewModel @Inject constructor(
    private val userManager: UserManager,
    private val profileRepo: ProfileRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * This is a var because loadNext advances it. A missing "type" argument becomes an empty
     * string, which gives Home.
     */
    private var ftueType = FTUEType.fromString(savedStateHandle["type"] ?: "")

    private val _uiState = MutableStateFlow<FTUEUiState>(FTUEUiState.Loading)
    val uiState: StateFlow<FTUEUiState> = _uiState

    init {
        load()
    }

    private fun load() {
        val data = when (ftueType) {
            FTUEType.Home -> FTUEInfo(
                videoUrl = "https://media.example/ftue/1-home.mp4",
                headerResId = R.string.ftue_home_header,
                descriptionResId = R.string.ftue_home_description
            )

            FTUEType.Coach -> FTUEInfo(
                videoUrl = "https://media.example/ftue/4-check-in.mp4",
                headerResId = R.string.ftue_coach_header,
                descriptionResId = R.string.ftue_coach_description
            )

            // Only DailyLog and Recipes set button text, and only Recipes sets an icon. Home and
            // Coach keep FTUEInfo's defaults.
            FTUEType.DailyLog -> FTUEInfo(
                videoUrl = "https://media.example/ftue/2-logging.mp4",
                headerResId = R.string.ftue_daily_log_header,
                descriptionResId = R.string.ftue_daily_log_description,
                btnCopyResId = R.string.next
            )

            FTUEType.Recipes -> FTUEInfo(
                videoUrl = "https://media.example/ftue/3-recipes.mp4",
                headerResId = R.string.ftue_recipes_header,
                descriptionResId = R.string.ftue_recipes_description,
                btnCopyResId = R.string.back,
                btnIconResId = R.drawable.ic_arrow_back
            )
        }
        // Each call replaces the whole state. StateFlow skips equal values, so loading the same
        // type twice emits nothing new.
        _uiState.value = FTUEUiState.Success(data)
    }

    fun loadNext() {
        // DailyLog moves to Recipes. Every other type, Recipes included, moves to DailyLog.
        ftueType = when(ftueType) {
            FTUEType.DailyLog -> FTUEType.Recipes
            else -> FTUEType.DailyLog
        }
        load()
    }

    fun markFTUEasWatched() {
        val flag: Flag = when (ftueType) {
            FTUEType.Home -> ShowHomeFlag("0")
            FTUEType.Coach -> ShowCoachFlag("0")
            FTUEType.DailyLog -> ShowDailyLogFlag("0")
            FTUEType.Recipes -> ShowDailyLogFlag("0")
        }
        // The job belongs to viewModelScope, so it is cancelled if the ViewModel is cleared before
        // the call ends.
        viewModelScope.launch {
            // When no id is stored, the request is still sent with an empty string.
            val userId = userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: ""
            // The empty catch drops errors, and collect only runs the flow. No result reaches
            // uiState.
            profileRepo.setProfileFlagStatus(userId, flag)
                    .catch { }
                    .collect { }
        }
    }
}
