/*
 * Offers two flows for a member: one fetches Twilio info and maps it to local TwilioInfo, the
 * other saves the last message and reports success as a boolean; both run on the injected
 * dispatcher.
 */
package com.dordarix.data.repository

import com.dordarix.data.mapper.TwilioMapper
import com.dordarix.data.model.local.TwilioInfo
import com.dordarix.data.service.TwilioService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TwilioRepository @Inject constructor(
    private val service: TwilioService,
    private val mapper: TwilioMapper,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun getTwilioInfo(memberId: String): Flow<TwilioInfo> {
        return flow {
            val response = service.getTwilioInfo(memberId)
            // Mapping sits upstream of flowOn, so it also runs on the dispatcher.
            val info = mapper.map(response)

            emit(info)
        }.flowOn(dispatcher)
    }

    suspend fun saveLastMessage(memberId: String, message: String): Flow<Boolean> {
        return flow {
            val response = service.saveLastMessage(memberId, message)
            // Success means the reply's message equals this exact text; anything else yields
            // false.
            emit(response.message == "Last message saved")
        }.flowOn(dispatcher)
    }
}
