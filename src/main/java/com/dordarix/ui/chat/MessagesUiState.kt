/*
 * Models the three states the message button renders, where Error's throwable may be null.
 */
package com.dordarix.ui.chat

import com.dordarix.twilio.data.models.LastMessageInfo

sealed interface MessagesUiState {
    object Loading: MessagesUiState
    data class Success(
        val lastMessage: LastMessageInfo,
        val unreadCount: Int
    ): MessagesUiState
    data class Error(val throwable: Throwable?): MessagesUiState
}
