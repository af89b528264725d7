/*
 * Wires the profile mappers into the singleton component. One ProfileInfoResponse feeds three
 * separate bindings that produce ProfileInfo, DailyLogPreferences and Settings, so a class can
 * inject only the part it needs. Coach profile data maps to MediaListInfo, and its PhotoGallery
 * entries have both a single-item mapper and a list mapper to Media.
 */
package com.dordarix.data.di

import com.dordarix.data.mapper.CoachProfileMapper
import com.dordarix.data.mapper.DailyLogPreferencesMapper
import com.dordarix.data.mapper.Mapper
import com.dordarix.data.mapper.MediaMapper
import com.dordarix.data.mapper.NullableInputListMapper
import com.dordarix.data.mapper.NullableInputListMapperImpl
import com.dordarix.data.mapper.ProfileMapper
import com.dordarix.data.mapper.SettingsMapper
import com.dordarix.data.model.local.DailyLogPreferences
import com.dordarix.data.model.local.Media
import com.dordarix.data.model.local.MediaListInfo
import com.dordarix.data.model.local.ProfileInfo
import com.dordarix.data.model.local.Settings
import com.dordarix.data.model.remote.CoachProfileInfoResponse
import com.dordarix.data.model.remote.ProfileInfoResponse

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ProfileMapperModule {
    @Binds
    internal abstract fun bindProfileMapper(
        profileMapper: ProfileMapper
    ): Mapper<ProfileInfoResponse, ProfileInfo>

    /**
     * This shares its input type with the ProfileInfo and Settings bindings. Dagger tells them
     * apart by the full Mapper type, so changing an output type changes which injection sites
     * match.
     */
    @Binds
    internal abstract fun bindDailyLogPreferencesMapper(
        dailyLogPreferencesMapper: DailyLogPreferencesMapper
    ): Mapper<ProfileInfoResponse, DailyLogPreferences>

    @Binds
    internal abstract fun bindSettingsMapper(
        settingsMapper: SettingsMapper
    ): Mapper<ProfileInfoResponse, Settings>

    @Binds
    internal abstract fun bindCoachProfileMapper(
        coachProfileMapper: CoachProfileMapper
    ): Mapper<CoachProfileInfoResponse, MediaListInfo>

    /**
     * This maps one gallery entry. The list binding below is keyed on the same PhotoGallery and
     * Media pair.
     */
    @Binds
    internal abstract fun bindMediaMapper(
        mediaMapper: MediaMapper
    ): Mapper<CoachProfileInfoResponse.PhotoGallery, Media>

    /**
     * Dagger builds NullableInputListMapperImpl for this type pair and serves it wherever the
     * interface with the same type arguments is injected.
     */
    @Binds
    internal abstract fun bindMediaListMapper(
        mediaMapper: NullableInputListMapperImpl<CoachProfileInfoResponse.PhotoGallery, Media>
    ): NullableInputListMapper<CoachProfileInfoResponse.PhotoGallery, Media>
}
