/*
 * Forwards every request status it collects, unchanged and in arrival order, into the given shared
 * flow, suspending on each emit until that flow takes it.
 */
package com.dordarix.twilio.repository

import com.dordarix.twilio.data.models.RepositoryRequestStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ZeroItemsRequestStatusForwarder<T>(
    private val mutableRequestStatusConversation: MutableSharedFlow<RepositoryRequestStatus>,
) : FlowCollector<RepositoryRequestStatus> {
    override suspend fun emit(value: RepositoryRequestStatus) {
        mutableRequestStatusConversation.emit(value)
    }
}
