/*
 * Sends a gym pass event, as its string form plus the id, to the remote service on the injected
 * dispatcher and turns the reply into a success flag.
 */
package com.dordarix.data.repository

import com.dordarix.data.model.remote.GymPassEvent
import com.dordarix.data.model.remote.GymPassRequest
import com.dordarix.data.service.GymPassService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GymPassRepository @Inject constructor(
    private val service: GymPassService,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun sendEvent(id: String, event: GymPassEvent): Flow<Boolean> = flow {
        val response = service.sendEvent(GymPassRequest(event.toString(), id))
        // True only when the body equals this exact text; any other body gives false.
        emit(response.body == "Event saved successfully")
    }.flowOn(dispatcher)
}
