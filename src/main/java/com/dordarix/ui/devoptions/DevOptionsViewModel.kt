/*
 * Backs a developer options screen: it sends a tracking event through the CleverTap handler, flips
 * the stored app theme, and sets profile flags through the repository for the stored user id. Each
 * coroutine runs in viewModelScope, so pending work is cancelled when the view model is cleared.
 */
package com.dordarix.ui.devoptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordarix.data.datastore.ThemeManager
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.model.remote.Flag
import com.dordarix.data.model.remote.ShowVideoFlag
import com.dordarix.data.repository.ProfileRepository
import com.dordarix.data.tracking.CleverTapHandler
import com.dordarix.ui.theme.AppTheme
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

@HiltViewModel
class DevOptionsViewModel @Inject constructor(
    private val cleverTapHandler: CleverTapHandler,
    private val themeManager: ThemeManager,
    private val userManager: UserManager,
    private val profileRepo: ProfileRepository
): ViewModel() {
    fun testPushNotification(event: String) {
        cleverTapHandler.pushEvent(event)
    }

    fun switchTheme(onDone: () -> Unit) {
        viewModelScope.launch {
            // Takes only the first value from the theme flow and converts the stored string with
            // valueOf, which throws if the string names no AppTheme constant.
            val currentTheme = AppTheme.valueOf(themeManager.appThemeFlow.first())
            // The when covers both themes, so it flips them: Blurple becomes Jade and Jade becomes
            // Blurple.
            val newTheme = when(currentTheme) {
                AppTheme.Blurple -> AppTheme.Jade
                AppTheme.Jade -> AppTheme.Blurple
            }
            themeManager.setAppTheme(newTheme)
            // onDone is called only after setAppTheme, so the caller acts once the new theme has
            // been handed to the theme manager.
            onDone()
        }
    }

    fun turnOnShowWelcomeVideo(){
        viewModelScope.launch {
            // The empty collect consumes the returned flow, and the empty catch drops any error it
            // emits, so neither a result nor a failure reaches the caller.
            profileRepo.setProfileFlagStatus(
                id = userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: "",
                flag = ShowVideoFlag("1")
            ).catch {}.collect{}
        }
    }
    fun turnOnFTUE(flag: Flag){
        viewModelScope.launch {
            // Same pattern as the welcome video call, but with the caller's flag.
            profileRepo.setProfileFlagStatus(
                id = userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: "",
                flag = flag
            ).catch {}.collect{}
        }
    }
    fun turnOnAllFTUE(){
        viewModelScope.launch {
            // One repository call sets enabled to true for all FTUE videos instead of setting each
            // flag separately.
            profileRepo.updateEnabledAllFTUEVideos(
                id = userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: "",
                enabled = true
                ).catch {}.collect{}
        }
    }
}
