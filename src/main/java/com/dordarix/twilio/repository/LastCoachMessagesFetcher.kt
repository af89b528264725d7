/*
 * Fetches the page of messages that precede a given message, as a fetcher from Conversation to a
 * message list.
 */
package com.dordarix.twilio.repository

import com.twilio.conversations.Conversation
import com.twilio.conversations.Message
import com.twilio.conversations.extensions.getMessagesBefore

internal class LastCoachMessagesFetcher(
    private val conversation: Conversation,
    private val firstMessageInBatch: Message,
    private val pageSize: Int,
) : suspend (Conversation) -> List<Message> {
    // Reads from the captured conversation, not the one passed in.
    override suspend fun invoke(input: Conversation): List<Message> {
        // For a first message at index 30 and a page size of 20, this calls getMessagesBefore(29,
        // 20).
        return conversation.getMessagesBefore(firstMessageInBatch.messageIndex - 1, pageSize)
    }
}
