/*
 * Models the outcome of loading one weekly check-in: a request status plus, optionally, the
 * check-in itself, which bundles its dates, coach notes, recommended links, macro goal changes,
 * progress photos, answers to update questions and weekly summary figures.
 */
package com.dordarix.data.model.local

import com.dordarix.data.model.remote.WeeklyAverages
import com.dordarix.ui.weeklycheckin.CheckInStatus

/**
 * Because checkInData defaults to null, an instance can carry only a status; nothing here ties a
 * given status to data being present or absent.
 */
data class WeeklyCheckInInfo(
    val status: RequestStatus,
    val checkInData: CheckInData? = null,
) {
    /**
     * The lists and the map have no defaults, so callers must always pass them, even if empty.
     * Each photo angle keeps its id and URL as separate nullable fields, so either one can be set
     * without the other.
     */
    data class CheckInData(
        // Basic check-in information
        val id: String,
        val status: CheckInStatus,
        val dateFrom: Long,
        val dateTo: Long,
        val dateSubmitted: Long? = null,
        val weeklyFrequency: Int,
        val coachNotes: String? = null,
        val recommendedArticles: List<ArticleLink>,
        val recommendedVideos: List<ArticleLink>,
        
        // Macro goals
        val newMacroGoals: MacroGoalUpdates? = null,
        
        // Progress photos
        val photoFrontId: String? = null,
        val photoFrontUrl: String? = null,
        val photoBackId: String? = null,
        val photoBackUrl: String? = null,
        val photoSideId: String? = null,
        val photoSideUrl: String? = null,
        
        // Share update questions
        val positiveTakeaways: ShareUpdateQuestion.PositiveTakeaways? = null,
        val challenges: ShareUpdateQuestion.Challenges? = null,
        val confidence: ShareUpdateQuestion.Confidence? = null,
        val topPriority: ShareUpdateQuestion.TopPriority? = null,
        val memberFeedback: ShareUpdateQuestion.MemberFeedback? = null,
        
        // Weekly summary data
        val totalThisCheckIn: List<TotalThisCheckInItem>,
        val nutrientAverages: Map<String, List<AverageItem>>,
        val otherAverages: List<AverageItem>,
        val dailyLogs: List<DailyLogData>,
        
        // Raw weekly averages data
        val weeklyAveragesRaw: WeeklyAverages? = null,
    )
}
