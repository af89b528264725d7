/*
 * Collects request statuses and re-emits each one, in order, into the shared flow it was built
 * with; each emit suspends until that flow accepts the value.
 */
package com.dordarix.twilio.repository

import com.dordarix.twilio.data.models.RepositoryRequestStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class RequestStatusForwarder<T>(
    private val mutableRequestStatusConversation: MutableSharedFlow<RepositoryRequestStatus>,
) : FlowCollector<RepositoryRequestStatus> {
    override suspend fun emit(value: RepositoryRequestStatus) {
        mutableRequestStatusConversation.emit(value)
    }
}
