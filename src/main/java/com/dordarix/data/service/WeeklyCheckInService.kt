/*
 * Declares the suspend calls behind a weekly check-in: reading the current check-in by id, reading
 * past check-ins through a request object, saving changes, marking a check-in complete and
 * uploading an image. Saving and completing both return UpdateResponse.
 */
package com.dordarix.data.service

import android.net.Uri
import com.dordarix.data.model.remote.CheckInHistoryInfoRequest
import com.dordarix.data.model.remote.CheckInHistoryInfoResponse
import com.dordarix.data.model.remote.CheckInInfoResponse
import com.dordarix.data.model.remote.CompleteCheckInRequest
import com.dordarix.data.model.remote.UpdateCheckInRequest
import com.dordarix.data.model.remote.UpdateResponse
import com.dordarix.data.model.remote.UploadImageResponse

interface WeeklyCheckInService {
    suspend fun getWeeklyCheckInInfo(id: String): CheckInInfoResponse
    suspend fun getCheckInHistoryInfo(data: CheckInHistoryInfoRequest): CheckInHistoryInfoResponse
    suspend fun updateWeeklyCheckInInfo(data: UpdateCheckInRequest): UpdateResponse
    suspend fun completeWeeklyCheckInInfo(data: CompleteCheckInRequest): UpdateResponse
    /**
     * Has the same Uri-to-UploadImageResponse signature as ProfileService.uploadImage.
     */
    suspend fun uploadImage(imageUri: Uri): UploadImageResponse
}
