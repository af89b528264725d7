/*
 * Wraps the profile service calls in cold flows that run on the injected dispatcher. Each call
 * runs only when its flow is collected, and each flow emits exactly one value. Read calls pass
 * responses through the injected mappers. Update calls reduce the reply to a Boolean by matching
 * its message or success text exactly. Only getProfileInfo has side effects: before it emits, it
 * pushes derived settings and daily-log preferences into UserManager, tags Crashlytics and updates
 * the CleverTap profile.
 */
package com.dordarix.data.repository

import android.net.Uri
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.mapper.Mapper
import com.dordarix.data.model.local.DailyLogPreferences
import com.dordarix.data.model.local.MediaListInfo
import com.dordarix.data.model.local.MfpInfo
import com.dordarix.data.model.local.ProfileInfo
import com.dordarix.data.model.local.Settings
import com.dordarix.data.model.remote.AppVersionUpdateRequest
import com.dordarix.data.model.remote.CoachProfileInfoResponse
import com.dordarix.data.model.remote.CountryListResponse
import com.dordarix.data.model.remote.Flag
import com.dordarix.data.model.remote.MfpDataResponse
import com.dordarix.data.model.remote.ProfileInfoResponse
import com.dordarix.data.model.remote.ProfileUpdateRequest
import com.dordarix.data.model.remote.SettingsUpdateRequest
import com.dordarix.data.model.remote.ShowCoachFlag
import com.dordarix.data.model.remote.ShowDailyLogFlag
import com.dordarix.data.model.remote.ShowHomeFlag
import com.dordarix.data.model.remote.ShowVideoFlag
import com.dordarix.data.model.remote.StatusUpdateRequest
import com.dordarix.data.model.remote.UpdateFlagsRequest
import com.dordarix.data.model.remote.UploadImageResponse
import com.dordarix.data.service.ProfileService
import com.dordarix.data.tracking.CleverTapHandler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Every public method applies flowOn(dispatcher), so the service and mapper work runs on that
 * dispatcher, not on the collector's context.
 */
class ProfileRepository @Inject constructor(
    private val service: ProfileService,
    private val mapper: Mapper<ProfileInfoResponse, ProfileInfo>,
    private val coachMapper: Mapper<CoachProfileInfoResponse, MediaListInfo>,
    private val settingsMapper: Mapper<ProfileInfoResponse, Settings>,
    private val dlPreferencesMapper: Mapper<ProfileInfoResponse, DailyLogPreferences>,
    private val mfpMapper: Mapper<MfpDataResponse, MfpInfo>,
    private val userManager: UserManager,
    private val cleverTapHandler: CleverTapHandler,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * A single response feeds three mappers. No step is caught, so an exception from the service,
     * a mapper or a handler ends the flow and reaches the collector without anything being
     * emitted.
     */
    suspend fun getProfileInfo(id: String): Flow<ProfileInfo> = flow {
        val profileResponse = service.getProfileInfo(id)
        val profileInfo = mapper.map(profileResponse)
        val settings = settingsMapper.map(profileResponse)

        // The local stores are updated before emit, so a collector reading UserManager after it
        // receives the profile sees the backend values.
        userManager.updateSettingsFromBackend(settings)
        val userDailyLogPreferences = dlPreferencesMapper.map(profileResponse)
        userManager.updateDailyLogPreferences(userDailyLogPreferences)
        // The Crashlytics user ID is set only when both userProfile and its id are non-null;
        // otherwise nothing is set.
        profileInfo.userProfile?.id?.let(Firebase.crashlytics::setUserId)

        // The CleverTap update receives the requested id alongside the mapped profile, not the id
        // read from the profile.
        cleverTapHandler.updateProfile(profileInfo, id)
        emit(profileInfo)
    }.flowOn(dispatcher)

    suspend fun updateProfile(data: ProfileUpdateRequest): Flow<Boolean> = flow {
        // Success means the message equals this exact text; any other wording, including a case
        // difference, yields false rather than an error.
        emit(service.updateProfile(data).message == "Profile updated")
    }.flowOn(dispatcher)

    suspend fun getCoachMedia(id: String) = flow {
        emit(coachMapper.map(service.getCoachInfo(id)))
    }.flowOn(dispatcher)

    suspend fun getCountries(): Flow<CountryListResponse> = flow {
        emit(service.getCountries())
    }.flowOn(dispatcher)

    suspend fun uploadImage(imageUri: Uri): Flow<UploadImageResponse> = flow {
        emit(service.uploadImage(imageUri))
    }.flowOn(dispatcher)

    suspend fun updateSettings(data: SettingsUpdateRequest): Flow<Boolean> = flow {
        emit(service.updateSettings(data).message == "Settings updated")
    }.flowOn(dispatcher)

    suspend fun fetchMfpData(userName: String, date: String): Flow<MfpInfo> = flow {
        emit(mfpMapper.map(service.fetchMfpData(userName, date)))
    }.flowOn(dispatcher)

    suspend fun updateStatus(data: StatusUpdateRequest): Flow<Boolean> = flow {
        emit(service.updateStatus(data).message == "Member status updated")
    }.flowOn(dispatcher)

    suspend fun updateAppVersion(data: AppVersionUpdateRequest): Flow<Boolean> = flow {
        emit(service.updateAppVersion(data).message == "App version updated")
    }.flowOn(dispatcher)

    /**
     * Sends a single flag set to "0" for the given member. This is the same value
     * updateEnabledAllFTUEVideos sends when enabled is false.
     */
    suspend fun setWelcomeVideoWatched(id: String): Flow<Boolean> = flow {
        val flags = listOf(
            ShowVideoFlag("0")
        )
        val request = UpdateFlagsRequest(flags, id)
        // The flag endpoints are checked on the success field, whereas the other updates compare
        // the message field.
        emit(service.updateFlags(request).success == "Updated member flags")
    }.flowOn(dispatcher)

    suspend fun setProfileFlagStatus(id: String, flag: Flag): Flow<Boolean> = flow {
        val request = UpdateFlagsRequest(listOf(flag), id)

        emit(service.updateFlags(request).success == "Updated member flags")
    }.flowOn(dispatcher)

    suspend fun updateEnabledAllFTUEVideos(id: String, enabled: Boolean): Flow<Boolean> = flow {
        // For example, enabled = true sends three flags, each "1", in one request; false sends
        // three "0" flags.
        val mappedFlag = if (enabled) "1" else "0"
        val flags = listOf(
            ShowHomeFlag(mappedFlag),
            ShowCoachFlag(mappedFlag),
            ShowDailyLogFlag(mappedFlag)
        )
        val request = UpdateFlagsRequest(flags, id)
        emit(service.updateFlags(request).success == "Updated member flags")
    }.flowOn(dispatcher)
}
