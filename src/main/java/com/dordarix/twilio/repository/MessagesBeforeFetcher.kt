/*
 * Fetches the page of messages ahead of the list's front item from whichever conversation it is
 * invoked on.
 */
package com.dordarix.twilio.repository

import com.dordarix.twilio.data.models.MessageListViewItem
import com.twilio.conversations.Conversation
import com.twilio.conversations.Message
import com.twilio.conversations.extensions.getMessagesBefore

internal class MessagesBeforeFetcher(
    private val itemAtFront: MessageListViewItem,
    private val pageSize: Int,
) : suspend (Conversation) -> List<Message> {
    override suspend fun invoke(input: Conversation): List<Message> {
        // For a front item at index 10 and a page size of 25, this calls getMessagesBefore(9, 25).
        return input.getMessagesBefore(itemAtFront.index - 1, pageSize)
    }
}
