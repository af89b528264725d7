/*
 * Assembles one full WeeklyCheckInInfo sample and four variants of it. Links, macro goal updates
 * and averages are defined first as top-level values, and weeklyCheckInMock1 combines them with
 * coach notes, question responses and daily logs read from dailyLogInfo1 and dailyLogInfo2. Mocks
 * 2 to 5 each copy mock 1 and replace only the id and the three timestamps, taken from
 * checkInMock2 to checkInMock5, so all five share the same responses, averages and logs. The
 * timestamps in mock 1 come from System.currentTimeMillis() at initialization, so they move with
 * each run.
 */
package com.dordarix.data.mock

import com.dordarix.data.model.local.ArticleLink
import com.dordarix.data.model.local.AverageItem
import com.dordarix.data.model.local.MacroGoalUpdates
import com.dordarix.data.model.local.MeasureValue
import com.dordarix.data.model.local.RequestStatus
import com.dordarix.data.model.local.ShareUpdateQuestion
import com.dordarix.data.model.local.WeeklyCheckInInfo
import com.dordarix.ui.weeklycheckin.CheckInStatus

/**
 * These two links fill both recommendedArticles and recommendedVideos in weeklyCheckInMock1.
 */
val article1 = ArticleLink(
    "How To Cut Back After the Holidays","https://www.google.com")
val article2 = ArticleLink(
    "Some Other Article","https://www.yahoo.com"
)

/**
 * Each MacroUpdate pairs a goal value with a signed float: carbs 200 with -20, fat 65 with -5,
 * protein 120 with 10, and calories and fiber with 0.
 */
val macroGoalUpdates = MacroGoalUpdates(
    carbs = MacroGoalUpdates.MacroUpdate(MeasureValue(MeasureValue.Carbs, 200f), -20f),
    fat = MacroGoalUpdates.MacroUpdate(MeasureValue(MeasureValue.Fat, 65f), -5f),
    protein = MacroGoalUpdates.MacroUpdate(MeasureValue(MeasureValue.Protein, 120f), 10f),
    calories = MacroGoalUpdates.MacroUpdate(MeasureValue(MeasureValue.Calories, 1865f), 0f),
    fiber = MacroGoalUpdates.MacroUpdate(MeasureValue(MeasureValue.Fiber, 45f), 0f)
)

/**
 * Keyed by a group label, with a single "All Sets" entry; each AverageItem holds a measured value,
 * an optional second float and a signed third float, and Water passes null for the second.
 */
val nutrientAverages = mapOf<String, List<AverageItem>>(
    "All Sets" to listOf(
    AverageItem(MeasureValue(MeasureValue.Calories, 1860f), 1865f, -5f),
    AverageItem(MeasureValue(MeasureValue.Carbs, 127f), 200f,-33f),
    AverageItem(MeasureValue(MeasureValue.Fat, 65f), 81f,16f),
    AverageItem(MeasureValue(MeasureValue.Protein, 37f), 120f, 0f ),
    AverageItem(MeasureValue(MeasureValue.Fiber, 35f), 35f,19f),
    AverageItem(MeasureValue(MeasureValue.Water, 54f), null,-19f)
))

/**
 * Only Sleep (8) and Steps (10000) carry a second value here; Waist, Weight and ExerciseIntensity
 * pass null.
 */
val otherAverages = listOf(
    AverageItem(MeasureValue(MeasureValue.Waist, 24.2f), null,1.6f),
    AverageItem(MeasureValue(MeasureValue.Weight, 119.5f), null,0f),
    AverageItem(MeasureValue(MeasureValue.Sleep, 6.4f), 8f,1.1f),
    AverageItem(MeasureValue(MeasureValue.Steps, 9538f), 10000f,-2f ),
    AverageItem(MeasureValue(MeasureValue.ExerciseIntensity, 2.5f), null,-2f)
)

/**
 * dateSubmitted is now plus 354,240,000 minus 1 ms, which is 8,639,999 ms (about 2.4 hours) after
 * dateTo, so the submission lands after the window closes. dailyLogs needs both dailyLogData
 * values to be non-null, or initialization throws; it holds the two originals plus five dated
 * copies, seven entries in all.
 */
val weeklyCheckInMock1: WeeklyCheckInInfo = WeeklyCheckInInfo(
    status = RequestStatus.Success,
    checkInData = WeeklyCheckInInfo.CheckInData(
        id = "1",
        status = CheckInStatus.Completed,
        // Three days ago until four days ahead
        dateFrom = System.currentTimeMillis() - 259_200_000L,
        dateTo = System.currentTimeMillis() + 345_600_000L,
        dateSubmitted = System.currentTimeMillis() + 354_240_000L - 1L,
        weeklyFrequency = 1,
        coachNotes = "Thanks for checking in! Hope you enjoyed the holiday parties!",
        recommendedArticles = listOf(article1, article2),
        recommendedVideos = listOf(article1, article2),
        newMacroGoals = macroGoalUpdates,
        positiveTakeaways = ShareUpdateQuestion.PositiveTakeaways(
            response = "I’ve been feeling more energized this week! Lorem ipsum dolor sit amet, consectetur adipiscing elit. Proin eu viverra ligula. Nam at faucibus ante."
        ),
        challenges = ShareUpdateQuestion.Challenges(
            response = "I haven’t been hitting my carbs and protein goals this week. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Proin eu viverra ligula. Nam at faucibu."
        ),
        confidence = ShareUpdateQuestion.Confidence(
            response = "I feel pretty confident so I’d say an 8. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Proin eu viverra ligula. Nam at faucibu."
        ),
        topPriority = ShareUpdateQuestion.TopPriority(
            response = "Next week I want to work on drinking more water. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Proin eu viverra ligula. Nam at faucibus ante."
        ),
        memberFeedback = ShareUpdateQuestion.MemberFeedback(
            response = "One more thing... Lorem ipsum dolor sit amet, consectetur adipiscing elit. Proin eu viverra ligula. Nam at faucibu."
        ),
        totalThisCheckIn = listOf(totalThisCheckInItemMock1, totalThisCheckInItemMock2, totalThisCheckInItemMock3),
        nutrientAverages = nutrientAverages,
        otherAverages = otherAverages,
        dailyLogs = listOf(dailyLogInfo1.dailyLogData!!, dailyLogInfo2.dailyLogData!!,
            dailyLogInfo1.dailyLogData.copy(date ="2023-03-08"),
            dailyLogInfo2.dailyLogData.copy(date = "2023-03-09"),
            dailyLogInfo1.dailyLogData.copy(date ="2023-03-10"),
            dailyLogInfo2.dailyLogData.copy(date = "2023-03-11"),
            dailyLogInfo1.dailyLogData.copy(date = "2023-03-12")
        )
    )
)

/**
 * Only id and the three timestamps differ from mock 1. Any null timestamp in checkInMock2 becomes
 * 0, and if mock 1 had no checkInData, the safe-call copy would leave checkInData null.
 */
val weeklyCheckInMock2: WeeklyCheckInInfo = weeklyCheckInMock1.copy(checkInData = weeklyCheckInMock1.checkInData?.copy(
    id = "2", dateFrom = checkInMock2.dateFrom ?: 0, dateTo = checkInMock2.dateTo ?: 0,
    dateSubmitted = checkInMock2.dateSubmitted ?: 0
))

/**
 * Same pattern, with id 3 and the timestamps of checkInMock3.
 */
val weeklyCheckInMock3: WeeklyCheckInInfo = weeklyCheckInMock1.copy(checkInData = weeklyCheckInMock1.checkInData?.copy(
    id = "3", dateFrom = checkInMock3.dateFrom ?: 0, dateTo = checkInMock3.dateTo ?: 0,
    dateSubmitted = checkInMock3.dateSubmitted ?: 0
))

/**
 * Same pattern, with id 4 and the timestamps of checkInMock4.
 */
val weeklyCheckInMock4: WeeklyCheckInInfo = weeklyCheckInMock1.copy(checkInData = weeklyCheckInMock1.checkInData?.copy(
    id = "4", dateFrom = checkInMock4.dateFrom ?: 0, dateTo = checkInMock4.dateTo ?: 0,
    dateSubmitted = checkInMock4.dateSubmitted ?: 0
))

/**
 * Same pattern, with id 5 and the timestamps of checkInMock5.
 */
val weeklyCheckInMock5: WeeklyCheckInInfo = weeklyCheckInMock1.copy(checkInData = weeklyCheckInMock1.checkInData?.copy(
    id = "5", dateFrom = checkInMock5.dateFrom ?: 0, dateTo = checkInMock5.dateTo ?: 0,
    dateSubmitted = checkInMock5.dateSubmitted ?: 0
))
