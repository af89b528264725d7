package com.dordarix.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.repository.ProfileRepository
import com.dordarix.data.twilio.TwilioManager
import com.dordarix.twilio.data.ConversationsClientWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The coach chat outside the chat screen: signs the member in to the chat once their profile shows
 * a coach, and shows the last coach message and the unread count.
 */
@HiltViewModel
class MessagesViewModel @Inject constructor(
    private val twilioManager: TwilioManager,
    private val userManager: UserManager,
    private val profileRepo: ProfileRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow<MessagesUiState>(MessagesUiState.Loading)
    val uiState: StateFlow<MessagesUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            combine(twilioManager.lastMessage, twilioManager.unreadCount) { lastMessage, unreadCount ->
                lastMessage?.let { MessagesUiState.Success(it, unreadCount) }
            }.collect { state ->
                if (state != null && _uiState.value !is MessagesUiState.Error) _uiState.value = state
            }
        }
        viewModelScope.launch {
            twilioManager.twilioError.collect { error ->
                if (error != null) _uiState.value = MessagesUiState.Error(error)
            }
        }
    }

    /** Loads the profile and connects the chat (TwilioManager skips members without a coach). */
    fun setupTwilio() {
        viewModelScope.launch {
            ConversationsClientWrapper.init(twilioManager.appContext)
            val memberId = userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: ""
            profileRepo.getProfileInfo(memberId)
                .catch { _uiState.value = MessagesUiState.Error(it) }
                .collect { profile -> twilioManager.connect(profile) }
        }
    }

    fun errorShown() {
        val lastMessage = twilioManager.lastMessage.value
        _uiState.value = lastMessage?.let { MessagesUiState.Success(it, twilioManager.unreadCount.value) }
            ?: MessagesUiState.Error(null)
    }
}
