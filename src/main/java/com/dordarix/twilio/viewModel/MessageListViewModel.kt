/*
 * Holds one conversation's state for the chat screen and turns member actions into repository
 * calls. One collector started in init copies each paged result into messageItems and maps its
 * request status onto loading, sending errors into a buffered shared flow. Typing names are
 * derived eagerly from the repository. Send and remove run in viewModelScope and report a false
 * result as an error.
 */
package com.dordarix.twilio.viewModel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.dordarix.twilio.common.enums.ConversationsError
import com.dordarix.twilio.common.enums.Reaction
import com.dordarix.twilio.data.models.MemberInfo
import com.dordarix.twilio.data.models.MessageListViewItem
import com.dordarix.twilio.data.models.RepositoryRequestStatus
import com.dordarix.twilio.repository.ConversationsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The chat screen of one conversation: its messages, paged by MESSAGE_COUNT, who is typing, and
 * the member's actions.
 */
class MessageListViewModel(
    val conversationSid: String,
    private val repository: ConversationsRepository,
) : ViewModel() {

    private val _messageItems = MutableStateFlow<PagedList<MessageListViewItem>?>(null)
    val messageItems: StateFlow<PagedList<MessageListViewItem>?> = _messageItems.asStateFlow()

    private val _loading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * No replay: an error reaches only collectors active when it is emitted, up to eight wait for
     * slow collectors, and beyond that emit suspends.
     */
    private val _errors = MutableSharedFlow<ConversationsError>(extraBufferCapacity = 8)
    val errors: SharedFlow<ConversationsError> = _errors.asSharedFlow()

    val memberInfo: StateFlow<MemberInfo?> = repository.memberInfo

    /**
     * Shared eagerly, so names are collected from creation rather than only while the screen
     * collects; it starts as an empty list.
     */
    val typingParticipants: StateFlow<List<String>> = repository.getTypingParticipants(conversationSid)
        .map { list -> list.map { it.friendlyName } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        viewModelScope.launch {
            repository.getMessages(conversationSid, MESSAGE_COUNT).collect { result ->
                _messageItems.value = result.data
                when (val status = result.requestStatus) {
                    is RepositoryRequestStatus.Error -> {
                        _loading.value = false
                        _errors.emit(status.error)
                    }
                    // Any other status, such as an ongoing fetch, counts as loading.
                    RepositoryRequestStatus.COMPLETE -> _loading.value = false
                    else -> _loading.value = true
                }
            }
        }
        // Marks the conversation read once on creation, besides the activity's call on each list
        // update.
        markAllRead()
    }

    fun sendTextMessage(text: String) {
        // Trimmed first, so whitespace-only text is dropped without an error; for example, "  hi "
        // is sent as "hi".
        val body = text.trim()
        if (body.isEmpty()) return
        viewModelScope.launch {
            if (!repository.sendTextMessage(conversationSid, body)) _errors.emit(ConversationsError.MESSAGE_SEND_FAILED)
        }
    }

    fun sendMediaMessage(uri: Uri, fileName: String?, mimeType: String?) {
        viewModelScope.launch {
            if (!repository.sendMediaMessage(conversationSid, uri, fileName, mimeType)) {
                _errors.emit(ConversationsError.MESSAGE_SEND_FAILED)
            }
        }
    }

    fun removeMessage(messageSid: String) {
        viewModelScope.launch {
            if (!repository.removeMessage(conversationSid, messageSid)) _errors.emit(ConversationsError.MESSAGE_REMOVE_FAILED)
        }
    }

    fun setReactions(messageSid: String, reactions: Set<Reaction>) {
        // Unlike send and remove, a failed reaction update reports no error.
        viewModelScope.launch { repository.setReactions(conversationSid, messageSid, reactions) }
    }

    fun markAllRead() {
        viewModelScope.launch { repository.markAllRead(conversationSid) }
    }

    /**
     * Runs on the caller's thread rather than in viewModelScope.
     */
    fun typing() = repository.typing(conversationSid)

    class Factory(
        private val conversationSid: String,
        private val repository: ConversationsRepository,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MessageListViewModel(conversationSid, repository) as T
    }
}
