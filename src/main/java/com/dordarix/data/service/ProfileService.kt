/*
 * Declares the suspend calls for reading and changing a member's profile data: fetching profile,
 * coach and country information, uploading an image from a content Uri, and sending profile,
 * settings, status, app version and flag updates. The profile, settings, status and app version
 * updates return UpdateResponse, while flag updates return their own UpdateFlagsResponse.
 */
package com.dordarix.data.service

import android.net.Uri
import com.dordarix.data.model.remote.AppVersionUpdateRequest
import com.dordarix.data.model.remote.CoachProfileInfoResponse
import com.dordarix.data.model.remote.CountryListResponse
import com.dordarix.data.model.remote.MfpDataResponse
import com.dordarix.data.model.remote.ProfileInfoResponse
import com.dordarix.data.model.remote.ProfileUpdateRequest
import com.dordarix.data.model.remote.SettingsUpdateRequest
import com.dordarix.data.model.remote.StatusUpdateRequest
import com.dordarix.data.model.remote.UpdateFlagsRequest
import com.dordarix.data.model.remote.UpdateFlagsResponse
import com.dordarix.data.model.remote.UpdateResponse
import com.dordarix.data.model.remote.UploadImageResponse

interface ProfileService {
    suspend fun fetchMfpData(userName: String, date: String): MfpDataResponse
    suspend fun getProfileInfo(id: String): ProfileInfoResponse
    suspend fun getCoachInfo(id: String): CoachProfileInfoResponse
    /**
     * Takes an Android Uri rather than image bytes, so the implementation has to read the image
     * contents from that Uri itself.
     */
    suspend fun uploadImage(imageUri: Uri): UploadImageResponse
    suspend fun updateProfile(data: ProfileUpdateRequest): UpdateResponse
    suspend fun updateSettings(data: SettingsUpdateRequest): UpdateResponse
    suspend fun updateStatus(data: StatusUpdateRequest): UpdateResponse
    suspend fun updateAppVersion(data: AppVersionUpdateRequest): UpdateResponse
    suspend fun getCountries(): CountryListResponse
    suspend fun updateFlags(data: UpdateFlagsRequest): UpdateFlagsResponse
}
