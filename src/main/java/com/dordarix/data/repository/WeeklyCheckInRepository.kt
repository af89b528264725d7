/*
 * Wraps each weekly check-in service call in a cold flow that emits one value and runs upstream on
 * the injected dispatcher. Fetches map remote responses to local models through the injected
 * mappers. Update and complete reduce the response to a Boolean, and image upload passes the
 * service response through unchanged. Nothing runs until a flow is collected, and each collection
 * calls the service again.
 */
package com.dordarix.data.repository

import android.net.Uri
import com.dordarix.data.mapper.Mapper
import com.dordarix.data.model.local.CheckInHistoryInfo
import com.dordarix.data.model.local.WeeklyCheckInInfo
import com.dordarix.data.model.remote.CheckInHistoryInfoRequest
import com.dordarix.data.model.remote.CheckInHistoryInfoResponse
import com.dordarix.data.model.remote.CheckInInfoResponse
import com.dordarix.data.model.remote.CompleteCheckInRequest
import com.dordarix.data.model.remote.UpdateCheckInRequest
import com.dordarix.data.model.remote.UploadImageResponse
import com.dordarix.data.service.WeeklyCheckInService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class WeeklyCheckInRepository @Inject constructor(
    private val service: WeeklyCheckInService,
    private val mapper: Mapper<CheckInInfoResponse, WeeklyCheckInInfo>,
    private val checkInHistoryMapper: Mapper<CheckInHistoryInfoResponse, CheckInHistoryInfo>,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend fun getWeeklyCheckInData(
        id: String
    ): Flow<WeeklyCheckInInfo> = flow {
        // Exceptions from the service or the mapper are not caught here, so they reach the
        // collector.
        emit(mapper.map(service.getWeeklyCheckInInfo(id)))
    }.flowOn(dispatcher)

    suspend fun updateWeeklyCheckInInfo(
        data: UpdateCheckInRequest
    ): Flow<Boolean> = flow {
        val response = service.updateWeeklyCheckInInfo(data)
        // True only on an exact match with this text; any other message yields false rather than
        // an error.
        emit(response.message == "Checkin Updated")
    }.flowOn(dispatcher)

    suspend fun completeWeeklyCheckInInfo(
        data: CompleteCheckInRequest
    ): Flow<Boolean> = flow {
        val response = service.completeWeeklyCheckInInfo(data)
        // Uses the same success text as update.
        emit(response.message == "Checkin Updated")
    }.flowOn(dispatcher)

    suspend fun uploadImage(
        imageUri: Uri
    ): Flow<UploadImageResponse> = flow {
        emit(service.uploadImage(imageUri))
    }.flowOn(dispatcher)

    suspend fun getCheckInHistoryInfo(
        request: CheckInHistoryInfoRequest
    ): Flow<CheckInHistoryInfo> = flow {
        emit(checkInHistoryMapper.map(service.getCheckInHistoryInfo(request)))
    }.flowOn(dispatcher)

}
