/*
 * Pairs a paged message list with a request status in one RepositoryResult, typed as a
 * two-argument suspend function so it can serve as a combining step.
 */
package com.dordarix.twilio.repository

import androidx.paging.PagedList
import com.dordarix.twilio.data.models.MessageListViewItem
import com.dordarix.twilio.data.models.RepositoryRequestStatus
import com.dordarix.twilio.data.models.RepositoryResult

internal class MessagesResultCombiner :
    suspend (PagedList<MessageListViewItem>, RepositoryRequestStatus) -> RepositoryResult<PagedList<MessageListViewItem>> {
    override suspend operator fun invoke(
        item: PagedList<MessageListViewItem>,
        status: RepositoryRequestStatus,
    ) = RepositoryResult(item, status)
}
