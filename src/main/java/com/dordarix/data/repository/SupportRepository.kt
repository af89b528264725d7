/*
 * Submits a support ticket to the service and emits the created-ticket response as is, with the
 * work running on the injected dispatcher.
 */
package com.dordarix.data.repository

import com.dordarix.data.model.remote.CreateTicketRequest
import com.dordarix.data.model.remote.SupportCreatedResponse
import com.dordarix.data.service.SupportService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SupportRepository @Inject constructor(
    private val service: SupportService,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun createTicket(ticket: CreateTicketRequest): Flow<SupportCreatedResponse> {
        return flow {
            // Each collection sends the request again, so collecting twice creates two tickets.
            emit(service.createTicket(ticket))
        }.flowOn(dispatcher)
    }

}
