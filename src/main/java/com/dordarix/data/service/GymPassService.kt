/*
 * Declares one suspend call that sends a GymPassRequest event and returns its response.
 */
package com.dordarix.data.service

import com.dordarix.data.model.remote.GymPassRequest
import com.dordarix.data.model.remote.GymPassResponse

interface GymPassService {
    suspend fun sendEvent(data: GymPassRequest): GymPassResponse
}
