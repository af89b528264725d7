package com.dordarix.twilio.repository

import com.twilio.conversations.Conversation
import com.twilio.conversations.Message
import com.twilio.conversations.extensions.getLastMessages

/**
 * Fetches the newest pageSize messages of the conversation given at construction; one instance
 * serves one conversation.
 */
internal class LastMessagesFetcher(
    private val conversation: Conversation,
    private val pageSize: Int,
) : suspend (Conversation) -> List<Message> {
    // Reads from the captured conversation, not the one passed in.
    override suspend fun invoke(input: Conversation): List<Message> {
        return conversation.getLastMessages(pageSize)
    }
}
