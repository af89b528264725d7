/*
 * Fetches the last pageSize messages of the conversation it is invoked on, rather than of a
 * captured one.
 */
package com.dordarix.twilio.repository

import com.twilio.conversations.Conversation
import com.twilio.conversations.Message
import com.twilio.conversations.extensions.getLastMessages

internal class ZeroItemsMessagesFetcher(
    private val pageSize: Int,
) : suspend (Conversation) -> List<Message> {
    override suspend fun invoke(input: Conversation): List<Message> {
        return input.getLastMessages(pageSize)
    }
}
