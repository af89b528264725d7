/*
 * Wraps a conversation item and a request status in one RepositoryResult, typed as a two-argument
 * suspend function so it can be passed wherever such a combining step is expected.
 */
package com.dordarix.twilio.repository

import com.dordarix.twilio.data.localCache.entity.ConversationDataItem
import com.dordarix.twilio.data.models.RepositoryRequestStatus
import com.dordarix.twilio.data.models.RepositoryResult

internal class ConversationResultCombiner : suspend (
    ConversationDataItem,
    RepositoryRequestStatus,
) -> RepositoryResult<ConversationDataItem> {
    override suspend operator fun invoke(
        item: ConversationDataItem,
        status: RepositoryRequestStatus,
    ) = RepositoryResult(item, status)
}
