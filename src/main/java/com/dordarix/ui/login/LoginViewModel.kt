/*
 * Drives the login screen through one LoginUiState flow that starts at the form. A login call sets
 * Loading and collects the repository's response. When the response carries a token, the call
 * parses it, saves the user's id, token and role, registers the user name with the tracking
 * handler and then fetches the profile. The profile's AF flag picks the app theme, and the state
 * ends as Success, which tells the UI whether the theme switched. Failures end as Error or
 * Failure, and errorShown and clearErrorMessage let the UI move past them.
 */
package com.dordarix.ui.login

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordarix.data.datastore.ThemeManager
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.model.local.JwtUserInfo
import com.dordarix.data.repository.LoginRepository
import com.dordarix.data.repository.ProfileRepository
import com.dordarix.data.tracking.CleverTapHandler
import com.dordarix.ui.theme.AppTheme
import com.dordarix.ui.util.parseJwt
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repo: LoginRepository,
    private val profileRepo: ProfileRepository,
    private val userManager: UserManager,
    private val cleverTapHandler: CleverTapHandler,
    private val themeManager: ThemeManager,
) : ViewModel() {
    /**
     * Starts on the form; the UI only sees the read-only uiState view of this flow.
     */
    private val _uiState: MutableStateFlow<LoginUiState> =
        MutableStateFlow(LoginUiState.LoginForm)
    val uiState: StateFlow<LoginUiState> = _uiState

    init {
        // The notification permission check runs once per ViewModel instance, and only on Android
        // 13 (API 33) or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            cleverTapHandler.checkNotifPermission()
        }
    }

    fun login(userName: String, password: String) {
        // Set synchronously before the coroutine starts, so the UI shows Loading even before the
        // request is sent.
        _uiState.value = LoginUiState.Loading
        viewModelScope.launch {
            repo.login(userName, password)
                .catch { exception ->
                    _uiState.value = LoginUiState.Error(exception)
                }.collect { response ->
                    if (response.message != null) {
                        // A non-null message is treated as the JWT itself; the subject's id is
                        // kept for the profile request below.
                        val userInfo = response.message.parseJwt()
                        val profileId = userInfo.sub.id
                        // The profile request reads the saved token, so it waits for the user info
                        // to be saved.
                        storeUserInfo(userInfo, response.message).join()
                        cleverTapHandler.login(userName)
                        loadProfile(profileId)
                    } else {
                        // A response with neither message nor error still ends as Failure, using
                        // the fallback text.
                        _uiState.value =
                            LoginUiState.Failure(response.error ?: "Something went bad")
                    }
                }
        }
    }

    private fun loadProfile(id: String) {
        viewModelScope.launch {
            profileRepo.getProfileInfo(id)
                .catch {
                    _uiState.value = LoginUiState.Failure(it.message ?: "Something went bad")
                }.collect {
                    // valueOf needs the first stored theme value to be a String that exactly
                    // matches an AppTheme constant name.
                    val currentTheme =
                        AppTheme.valueOf(themeManager.appThemeFlow.first() as String)
                    checkAppTheme(it.userProfile?.isAfUser, currentTheme)
                }
        }
    }

    // AF users get the Blurple theme, everyone else Jade; the theme is only stored when it changes.
    private suspend fun checkAppTheme(
        isAfUser: Boolean?,
        currentTheme: AppTheme,
    ) {
        val targetTheme =
            if (isAfUser == true) AppTheme.Blurple else AppTheme.Jade
        val currentThemeWillChange = (currentTheme != targetTheme)
        if (currentThemeWillChange) {
            themeManager.setAppTheme(targetTheme)
        }
        // switchTheme is true only when the theme was switched, e.g. Jade stored and the user is AF.
        _uiState.value = LoginUiState.Success(switchTheme = currentThemeWillChange)
    }

    /**
     * Returns the launched Job, which login joins before it loads the profile.
     */
    private fun storeUserInfo(userInfo: JwtUserInfo, userJwt: String) =
        viewModelScope.launch {
            userManager.storeUserInfo(
                id = userInfo.sub.id,
                userJwt = userJwt,
                roleId = userInfo.sub.roleId,
            )
        }

    fun errorShown() {
        // Replaces any current state with an Error that has no exception, marking the error as
        // already displayed.
        _uiState.update { LoginUiState.Error(null) }
    }

    /**
     * Returns to the plain form state, whatever the previous state was.
     */
    fun clearErrorMessage() {
        _uiState.update { LoginUiState.LoginForm }
    }
}
