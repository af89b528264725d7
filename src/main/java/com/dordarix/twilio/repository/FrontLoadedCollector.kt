/*
 * Loads the messages that come before the item at the front of a conversation's list and relays
 * each request status into a shared flow: fetchMessages gets a MessagesBeforeFetcher, runs
 * upstream on the repository's io dispatcher, and RequestStatusForwarder re-emits every status.
 */
package com.dordarix.twilio.repository

import com.dordarix.twilio.data.models.MessageListViewItem
import com.dordarix.twilio.data.models.RepositoryRequestStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn

internal class FrontLoadedCollector(
    private val repository: ConversationsRepositoryImpl,
    private val conversationSid: String,
    private val itemAtFront: MessageListViewItem,
    private val pageSize: Int,
    private val mutableRequestStatusConversation: MutableSharedFlow<RepositoryRequestStatus>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The call returns only after the fetched flow completes, so the caller stays suspended
        // for the whole fetch.
        repository.fetchMessages(
            conversationSid,
            MessagesBeforeFetcher(itemAtFront, pageSize)
        )
            .flowOn(repository.dispatchers.io())
            .collect(RequestStatusForwarder<RepositoryRequestStatus>(mutableRequestStatusConversation))
    }
}
