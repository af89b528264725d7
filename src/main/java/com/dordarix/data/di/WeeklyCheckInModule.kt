/*
 * Binds the weekly check-in mappers: CheckInInfoResponse to WeeklyCheckInInfo, Link to
 * ArticleLink, CheckInHistoryInfoResponse to CheckInHistoryInfo, and HistoricCheckIn entries to
 * CheckInHistorical. The Link and HistoricCheckIn element mappers each have a list counterpart
 * built from NullableInputListMapperImpl. Dagger constructs every implementation and resolves each
 * request by its exact type arguments.
 */
package com.dordarix.data.di

import com.dordarix.data.mapper.ArticleLinkMapper
import com.dordarix.data.mapper.CheckInHistoricalMapper
import com.dordarix.data.mapper.CheckInHistoryMapper
import com.dordarix.data.mapper.Mapper
import com.dordarix.data.mapper.NullableInputListMapper
import com.dordarix.data.mapper.NullableInputListMapperImpl
import com.dordarix.data.mapper.WeeklyCheckInMapper
import com.dordarix.data.model.local.ArticleLink
import com.dordarix.data.model.local.CheckInHistoryInfo
import com.dordarix.data.model.local.WeeklyCheckInInfo
import com.dordarix.data.model.remote.CheckInHistoryInfoResponse
import com.dordarix.data.model.remote.CheckInInfoResponse
import com.dordarix.data.model.remote.Link

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class WeeklyCheckInModule {
    @Binds
    internal abstract fun bindWeeklyCheckInMapper(
        weeklyCheckInMapper: WeeklyCheckInMapper
    ): Mapper<CheckInInfoResponse, WeeklyCheckInInfo>

    @Binds
    internal abstract fun bindArticleLinkMapper(
        articleLinkMapper: ArticleLinkMapper
    ): Mapper<Link, ArticleLink>

    /**
     * Dagger constructs NullableInputListMapperImpl with the Link and ArticleLink type arguments.
     * A list mapper over any other pair needs its own binding.
     */
    @Binds
    internal abstract fun bindArticleLinkListMapper(
        articleLinkMapper: NullableInputListMapperImpl<Link, ArticleLink>
    ): NullableInputListMapper<Link, ArticleLink>

    @Binds
    internal abstract fun bindCheckInHistoryMapper(
        historyMapper: CheckInHistoryMapper
    ): Mapper<CheckInHistoryInfoResponse, CheckInHistoryInfo>

    @Binds
    internal abstract fun bindCheckInHistoricalMapper(
        checkInMapper: CheckInHistoricalMapper
    ): Mapper<CheckInHistoryInfoResponse.HistoricCheckIn, CheckInHistoryInfo.CheckInHistorical>

    /**
     * Like the article list binding, this is keyed on the exact nested types. Renaming or moving
     * HistoricCheckIn or CheckInHistorical means updating both this binding and the single-item
     * binding above.
     */
    @Binds
    internal abstract fun bindCheckInHistoricalListMapper(
        checkInMapper: NullableInputListMapperImpl<CheckInHistoryInfoResponse.HistoricCheckIn, CheckInHistoryInfo.CheckInHistorical>
    ): NullableInputListMapper<CheckInHistoryInfoResponse.HistoricCheckIn, CheckInHistoryInfo.CheckInHistorical>
}
