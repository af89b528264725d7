/*
 * Pairs a participant list with a request status in one RepositoryResult; the list is passed
 * through as given, so an empty list gives a result holding an empty list.
 */
package com.dordarix.twilio.repository

import com.dordarix.twilio.data.localCache.entity.ParticipantDataItem
import com.dordarix.twilio.data.models.RepositoryRequestStatus
import com.dordarix.twilio.data.models.RepositoryResult

internal class ParticipantsResultCombiner :
    suspend (List<ParticipantDataItem>, RepositoryRequestStatus) -> RepositoryResult<List<ParticipantDataItem>> {
    override suspend operator fun invoke(
        item: List<ParticipantDataItem>,
        status: RepositoryRequestStatus,
    ) = RepositoryResult(item, status)
}
