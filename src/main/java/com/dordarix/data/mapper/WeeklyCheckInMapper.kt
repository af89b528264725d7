/*
 * Maps a weekly check-in response into the WeeklyCheckInInfo model. map rejects a non-success
 * status or missing data first, then parses the period dates with checkInDateFormatter and hands
 * each part of the payload to a helper: links and daily logs go through the injected list mappers,
 * photo paths are joined to the environment host as HTTPS URLs, and totals, averages and macro
 * goals are rebuilt as display items. appContext only supplies the all-sets label that keys the
 * nutrient averages, and the top-level parseStatus turns the three submission flags into a
 * CheckInStatus.
 */
package com.dordarix.data.mapper

import com.dordarix.ui.weeklycheckin.CheckInStatus
import android.content.Context
import com.dordarix.R
import com.dordarix.config.Environment
import com.dordarix.data.model.local.ArticleLink
import com.dordarix.data.model.local.AverageItem
import com.dordarix.data.model.local.DailyLogData
import com.dordarix.data.model.local.MacroGoalUpdates
import com.dordarix.data.model.local.MeasureValue
import com.dordarix.data.model.local.RequestStatus
import com.dordarix.data.model.local.ShareUpdateQuestion
import com.dordarix.data.model.local.TotalThisCheckInItem
import com.dordarix.data.model.local.WeeklyCheckInInfo
import com.dordarix.data.model.remote.CheckInInfoResponse
import com.dordarix.data.model.remote.DailyLog
import com.dordarix.data.model.remote.Link
import com.dordarix.data.model.remote.NewMacroGoal
import com.dordarix.data.model.remote.Set
import com.dordarix.data.model.remote.Total
import com.dordarix.data.model.remote.WeeklyAverages
import com.dordarix.data.model.remote.WeeklyChanges
import com.dordarix.ui.util.checkInDateFormatter
import com.dordarix.ui.util.toTimestamp
import dagger.hilt.android.qualifiers.ApplicationContext
import io.ktor.http.URLProtocol
import java.net.URL
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject

/**
 * Flags are compared as the strings "1" and "0". A submission from either side while completed is
 * null or "0" gives PendingReview; otherwise completed "1" gives Completed, and anything else, all
 * nulls included, gives Pending. Example: memberSubmitted "1" with completed "1" fails the first
 * branch and yields Completed.
 */
fun parseStatus(memberSubmitted: String?, coachSubmitted: String?, completed: String?): CheckInStatus = when{
    ((memberSubmitted == "1" || coachSubmitted == "1"))
            && (completed == null || completed == "0") -> CheckInStatus.PendingReview
    completed == "1" -> CheckInStatus.Completed
    else -> CheckInStatus.Pending
}

/**
 * Both list mappers accept a nullable list, which lets map pass the raw response lists straight
 * in; environment supplies the host used for photo URLs.
 */
class WeeklyCheckInMapper @Inject constructor(
    private val linkMapper: NullableInputListMapper<Link, ArticleLink>,
    private val dailyLogListMapper: NullableInputListMapper<DailyLog, DailyLogData>,
    private val environment: Environment,
    @ApplicationContext
    private val appContext: Context
): Mapper<CheckInInfoResponse, WeeklyCheckInInfo> {

    /**
     * The status check comes first, so a failed response that still carries data maps to an error
     * whose message is the server's status text.
     */
    override fun map(input: CheckInInfoResponse): WeeklyCheckInInfo =
        if (input.status != "success") {
            WeeklyCheckInInfo(RequestStatus.Error(input.status))
        } else if (input.data == null) {
            WeeklyCheckInInfo(RequestStatus.Error("No Check-in Info Received"))
        } else with (input.data) {
            // Inside its own initializer checkInDate still names the data field; from the next
            // line on it names this parsed value, and checkInStartDate is shadowed the same way.
            // Text that does not match checkInDateFormatter makes parse throw
            // DateTimeParseException.
            val checkInDate = LocalDateTime.parse(checkInDate, checkInDateFormatter)
            // With no explicit start, the period begins one day after dateCreated at the same time
            // of day; a check-in created on day D starts on day D + 1.
            val checkInStartDate = checkInStartDate?.let {
                LocalDateTime.parse(it, checkInDateFormatter)
            } ?: LocalDateTime.parse(dateCreated, checkInDateFormatter).plusDays(1)
            // The coach's submission date takes precedence over the member's; if neither is set,
            // dateSubmitted stays null.
            val completedDate = coachSubmittedDate?.let {
                LocalDateTime.parse(it, checkInDateFormatter)
            } ?: memberSubmittedDate?.let {
                LocalDateTime.parse(it, checkInDateFormatter)
            }
            // A missing checkinFrequencyWeeks counts as 1 for both weeklyFrequency and
            // parseTotals, which then leaves the per-week averages null. The five share-update
            // answers fall back to empty text, and each photo URL is built only when its path is
            // present.
            WeeklyCheckInInfo(
                status = RequestStatus.Success,
                checkInData = WeeklyCheckInInfo.CheckInData(
                    id = id,
                    status = parseStatus(memberSubmitted, coachSubmitted, completed = completed),
                    dateFrom = checkInStartDate.toTimestamp(),
                    dateTo = checkInDate.toTimestamp(),
                    dateSubmitted = completedDate?.toTimestamp(),
                    weeklyFrequency = checkinFrequencyWeeks ?: 1,
                    coachNotes = feedback,
                    recommendedArticles = linkMapper.map(articleLinks),
                    recommendedVideos = linkMapper.map(videoLinks),
                    newMacroGoals = parseNewMacroGoals(newMacroGoals),
                    photoFrontId = frontPhotoId,
                    photoFrontUrl = photoFrontPath?.let {
                        // URL(protocol, host, file) appends the path directly after the host with
                        // no separator, so the path must carry its own leading slash;
                        // URLProtocol.HTTPS.name supplies the scheme.
                        URL(URLProtocol.HTTPS.name, environment.host, it).toString()
                    },
                    photoBackId = backPhotoId,
                    photoBackUrl = photoBackPath?.let {
                        URL(URLProtocol.HTTPS.name, environment.host, it).toString()
                    },
                    photoSideId = sidePhotoId,
                    photoSideUrl = photoSidePath?.let {
                        URL(URLProtocol.HTTPS.name, environment.host, it).toString()
                    },
                    positiveTakeaways = ShareUpdateQuestion.PositiveTakeaways(positiveTakeaways ?: ""),
                    challenges = ShareUpdateQuestion.Challenges(challenges ?: ""),
                    confidence = ShareUpdateQuestion.Confidence(confidence ?: ""),
                    topPriority = ShareUpdateQuestion.TopPriority(topPriority ?: ""),
                    memberFeedback = ShareUpdateQuestion.MemberFeedback(memberFeedback ?: ""),
                    totalThisCheckIn = parseTotals(total, checkinFrequencyWeeks ?: 1),
                    nutrientAverages = parseNutrientAverages(weeklyAverages, currentSets, weeklyChanges),
                    otherAverages = parseOtherAverages(weeklyAverages, weeklyChanges),
                    dailyLogs = parseDailyLogs(
                        dailyLogs,
                        checkInStartDate.toLocalDate(),
                        checkInDate.toLocalDate()
                    ),
                    weeklyAveragesRaw = weeklyAverages
                )
            )
        }


    /**
     * Pads the mapped logs so that every day from dateFrom to dateTo inclusive has an entry. Each
     * day without a log gets an empty DailyLogData dated with LocalDate.toString(), the ISO
     * year-month-day form, and matching is by string equality, so a mapped log counts only if its
     * date uses that form. Example: a three-day range whose middle day is logged returns three
     * entries, with the first and last blank. Logs dated outside the range are kept.
     */
    private fun parseDailyLogs(dailyLogs: List<DailyLog>?, dateFrom: LocalDate, dateTo: LocalDate): List<DailyLogData> {
        val initialDailyLogs = dailyLogListMapper.map(dailyLogs).toMutableList()
        var date = dateFrom
        // If dateFrom is after dateTo, the loop never runs and only the mapped logs are returned.
        while (date <= dateTo) {
            if (initialDailyLogs.none { it.date == date.toString()  }) {
                initialDailyLogs.add(DailyLogData(date = date.toString()))
            }
            date = date.plusDays(1) // Move to the next day
        }
        // Sorting the strings gives calendar order because ISO dates compare lexically in that
        // order.
        if (initialDailyLogs.size > 1) {
            initialDailyLogs.sortBy { it.date }
        }
        return initialDailyLogs.toList()
    }

    /**
     * Returns these five measures in this fixed order, without goals. Each value and change falls
     * back to 0 when the averages object, the changes object or the single field is missing.
     */
    private fun parseOtherAverages(
        weeklyAverages: WeeklyAverages?,
        weeklyChanges: WeeklyChanges?
    ) = listOf(
        AverageItem(
            measure = MeasureValue(MeasureValue.Waist, weeklyAverages?.waist ?: 0f),
            change = weeklyChanges?.waist ?: 0f
        ),
        AverageItem(
            measure = MeasureValue(MeasureValue.WeightPounds, weeklyAverages?.currentWeight ?: 0f),
            change = weeklyChanges?.currentWeight ?: 0f
        ),
        AverageItem(
            measure = MeasureValue(MeasureValue.SleepHours, weeklyAverages?.sleep ?: 0f),
            change = weeklyChanges?.sleep ?: 0f
        ),
        AverageItem(
            measure = MeasureValue(MeasureValue.StepsWithUnits, weeklyAverages?.steps ?: 0f),
            change = weeklyChanges?.steps ?: 0f
        ),
        AverageItem(
            measure = MeasureValue(MeasureValue.ExerciseIntensity, weeklyAverages?.exerciseIntensity ?: 0f),
            change = weeklyChanges?.exerciseIntensity ?: 0f
        )
    )

    /**
     * Keys rows by set label. No sets gives an empty map, one set gives a single all-sets entry
     * holding that set's goals, and several sets give an all-sets entry with mean goals plus one
     * entry per set name. The measured value and change are the same in every entry; only the
     * goals differ by set.
     */
    private fun parseNutrientAverages(
        weeklyAverages: WeeklyAverages?,
        currentSets: List<Set?>?,
        weeklyChanges: WeeklyChanges?
    ): Map<String, List<AverageItem>> {
        val output = mutableMapOf<String, List<AverageItem>>()
        if (currentSets.isNullOrEmpty()) return output
        if (currentSets.size == 1) {
            val nutrientSet = currentSets[0]
            // A null set or a null field gives a goal of 0 here, so all six rows are present.
            output[appContext.getString(R.string.all_sets)] = listOf(
                AverageItem(
                    measure = MeasureValue(MeasureValue.Calories, weeklyAverages?.calories ?: 0f),
                    goal = nutrientSet?.calories?.toFloat() ?: 0f,
                    change = weeklyChanges?.calories ?: 0f
                ),
                AverageItem(
                    measure = MeasureValue(MeasureValue.Carbs, weeklyAverages?.carbs ?: 0f),
                    goal = nutrientSet?.carbs?.toFloat() ?: 0f,
                    change = weeklyChanges?.carbs ?: 0f
                ),
                AverageItem(
                    measure = MeasureValue(MeasureValue.Fat, weeklyAverages?.fat ?: 0f),
                    goal = nutrientSet?.fat?.toFloat() ?: 0f,
                    change = weeklyChanges?.fat ?: 0f
                ),
                AverageItem(
                    measure = MeasureValue(MeasureValue.Protein, weeklyAverages?.protein ?: 0f),
                    goal = nutrientSet?.protein?.toFloat() ?: 0f,
                    change = weeklyChanges?.protein ?: 0f
                ),
                AverageItem(
                    measure = MeasureValue(MeasureValue.Fiber, weeklyAverages?.fiber ?: 0f),
                    goal = nutrientSet?.fiber?.toFloat() ?: 0f,
                    change = weeklyChanges?.fiber ?: 0f
                ),
                AverageItem(
                    measure = MeasureValue(MeasureValue.Water, weeklyAverages?.water ?: 0f),
                    goal = nutrientSet?.water?.toFloat() ?: 0f,
                    change = weeklyChanges?.water ?: 0f
                )
            )
        } else {
            // Each goal is the mean over all sets, counting a null set or a null field as 0.
            // Example: calorie goals of 2000 and 1800 plus one null set give (2000 + 1800 + 0) / 3
            // ≈ 1266.7.
            output[appContext.getString(R.string.all_sets)] = listOf(
                AverageItem(
                    measure = MeasureValue(MeasureValue.Calories, weeklyAverages?.calories ?: 0f),
                    goal = currentSets.map { it?.calories?.toFloat() ?: 0f }.average().toFloat(),
                    change = weeklyChanges?.calories ?: 0f
                ),
                AverageItem(
                    measure = MeasureValue(MeasureValue.Carbs, weeklyAverages?.carbs ?: 0f),
                    goal = currentSets.map { it?.carbs?.toFloat() ?: 0f }.average().toFloat(),
                    change = weeklyChanges?.carbs ?: 0f
                ),
                AverageItem(
                    measure = MeasureValue(MeasureValue.Fat, weeklyAverages?.fat ?: 0f),
                    goal = currentSets.map { it?.fat?.toFloat() ?: 0f }.average().toFloat(),
                    change = weeklyChanges?.fat ?: 0f
                ),
                AverageItem(
                    measure = MeasureValue(MeasureValue.Protein, weeklyAverages?.protein ?: 0f),
                    goal = currentSets.map { it?.protein?.toFloat() ?: 0f }.average().toFloat(),
                    change = weeklyChanges?.protein ?: 0f
                ),
                AverageItem(
                    measure = MeasureValue(MeasureValue.Fiber, weeklyAverages?.fiber ?: 0f),
                    goal = currentSets.map { it?.fiber?.toFloat() ?: 0f }.average().toFloat(),
                    change = weeklyChanges?.fiber ?: 0f
                ),
                AverageItem(
                    measure = MeasureValue(MeasureValue.Water, weeklyAverages?.water ?: 0f),
                    goal = currentSets.map { it?.water?.toFloat() ?: 0f }.average().toFloat(),
                    change = weeklyChanges?.water ?: 0f
                )
            )
            // Per-set goals stay null when a field is missing instead of falling back to 0.
            // mutableMapOf keeps insertion order, so the all-sets entry comes first and the sets
            // follow in list order. Sets that share a name, lack one, or carry the all-sets label
            // share a key, and the later set replaces the earlier rows.
            for (nutrientSet in currentSets) {
                output[nutrientSet?.setName ?: ""] = listOf(
                    AverageItem(
                        measure = MeasureValue(MeasureValue.Calories, weeklyAverages?.calories ?: 0f),
                        goal = nutrientSet?.calories?.toFloat(),
                        change = weeklyChanges?.calories ?: 0f
                    ),
                    AverageItem(
                        measure = MeasureValue(MeasureValue.Carbs, weeklyAverages?.carbs ?: 0f),
                        goal = nutrientSet?.carbs?.toFloat(),
                        change = weeklyChanges?.carbs ?: 0f
                    ),
                    AverageItem(
                        measure = MeasureValue(MeasureValue.Fat, weeklyAverages?.fat ?: 0f),
                        goal = nutrientSet?.fat?.toFloat(),
                        change = weeklyChanges?.fat ?: 0f
                    ),
                    AverageItem(
                        measure = MeasureValue(MeasureValue.Protein, weeklyAverages?.protein ?: 0f),
                        goal = nutrientSet?.protein?.toFloat(),
                        change = weeklyChanges?.protein ?: 0f
                    ),
                    AverageItem(
                        measure = MeasureValue(MeasureValue.Fiber, weeklyAverages?.fiber ?: 0f),
                        goal = nutrientSet?.fiber?.toFloat(),
                        change = weeklyChanges?.fiber ?: 0f
                    ),
                    AverageItem(
                        measure = MeasureValue(MeasureValue.Water, weeklyAverages?.water ?: 0f),
                        goal = nutrientSet?.water?.toFloat(),
                        change = weeklyChanges?.water ?: 0f
                    )
                )
            }
        }
        return output
    }

    /**
     * Returns an empty list when totals is missing. Otherwise it returns alcohol, meals out and
     * exercise items whose value is the total for the whole period, with exercise minutes
     * converted to hours. The per-week average is filled only when the frequency exceeds 1, so a
     * frequency of 1 or less leaves it null and is never divided by. Example: 300 exercise minutes
     * over two weeks give 5 hours total and 2.5 per week.
     */
    private fun parseTotals(totals: Total?, weeklyFrequency: Int): List<TotalThisCheckInItem> {
        if (totals == null) return emptyList()
        return mutableListOf(
            TotalThisCheckInItem(
                measure = MeasureValue(MeasureValue.Alcohol, totals.alcohol?.toFloat() ?: 0f),
                average = if (weeklyFrequency > 1) totals.alcohol?.toFloat()?.div(weeklyFrequency) ?: 0f else null
            ),
            TotalThisCheckInItem(
                measure = MeasureValue(MeasureValue.MealsOut, totals.mealsOut?.toFloat() ?: 0f),
                average = if (weeklyFrequency > 1) totals.mealsOut?.toFloat()?.div(weeklyFrequency) ?: 0f else null
            ),
            TotalThisCheckInItem(
                measure = MeasureValue(MeasureValue.ExerciseTime, totals.exerciseMinutes?.div(60f) ?: 0f),
                average = if (weeklyFrequency > 1) totals.exerciseMinutes?.div(60f)?.div(weeklyFrequency)?.toFloat() ?: 0f else null
            )
        )
    }

    /**
     * Returns null for a missing or empty list. Otherwise it returns one MacroGoalUpdates whose
     * five slots hold the goal with that exact lowercase name, or stay null. Unnamed goals are
     * skipped by return@forEach, and a repeated name keeps the last goal. A name outside the five
     * known ones is stored under the Calories measure but is dropped from the result, so a list
     * with no usable names yields an object with every slot null.
     */
    private fun parseNewMacroGoals(newGoals: List<NewMacroGoal>?): MacroGoalUpdates? {
        if (newGoals.isNullOrEmpty()) return null
        val result = hashMapOf<String, MacroGoalUpdates.MacroUpdate>()
        newGoals.forEach { macroGoal ->
            result[macroGoal.name ?: return@forEach] = MacroGoalUpdates.MacroUpdate(
                macro = MeasureValue(when (macroGoal.name) {
                    "carbs" -> MeasureValue.Carbs
                    "fat" -> MeasureValue.Fat
                    "protein" -> MeasureValue.Protein
                    "calories" -> MeasureValue.Calories
                    "fiber" -> MeasureValue.Fiber
                    else -> MeasureValue.Calories
                }, macroGoal.newValue ?: 0.0f),
                change = macroGoal.change ?: 0.0f
            )
        }
        return MacroGoalUpdates(
            carbs = result["carbs"],
            fat = result["fat"],
            protein = result["protein"],
            calories = result["calories"],
            fiber = result["fiber"]
        )
    }
}
