/*
 * Declares one suspend call that submits a new support ticket and returns the creation response.
 */
package com.dordarix.data.service

import com.dordarix.data.model.remote.CreateTicketRequest
import com.dordarix.data.model.remote.SupportCreatedResponse

interface SupportService {
    suspend fun createTicket(ticket: CreateTicketRequest): SupportCreatedResponse
}
