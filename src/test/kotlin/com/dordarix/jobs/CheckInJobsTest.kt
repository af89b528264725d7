/*
 * Runs the weekly check-in and progress screens of the whole app for one account, checking each
 * step against what the backend holds. Tests run in name order, so the edit, history and submit
 * tests all see the check-in before it is submitted. The companion's backend helper reads and
 * seeds server data; checkIn, dayLog and graphChange build on it, while logIn, closeTips, click
 * and attachPhoto drive the UI.
 */
package com.dordarix.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.ShotOnFailure
import com.dordarix.testing.appServer
import com.dordarix.testing.screenText
import com.dordarix.testing.screenshot
import com.dordarix.testing.waitFor
import com.dordarix.testing.waitForText
import com.dordarix.ui.MainActivity
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 57-63: the weekly check-in and progress, with tester7 (stubs/server/data/accounts.json). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the check-in is submitted last: it is read-only after that
class CheckInJobsTest {
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val onFailure = ShotOnFailure(app)

    @Test
    fun `a open this week's check-in and edit a day from its review`() {
        val today = LocalDate.now().toString()
        // Seeds today's weight on the server before the check-in opens, so the review is expected
        // to show 152.5.
        backend("POST", "api/v1/member/saveDailyLog", """{"member_id":"107","current_date":"$today","current_weight":"152.5","sleep":"7"}""")
        openCheckIn()
        app.waitForText("Review averages")
        app.waitForText("152.5")
        // Edit the first day of the week: the daily log for that date opens; its weight goes back to the review.
        val first = checkIn()["check_in_start_date"]!!.jsonPrimitive.content.substring(0, 10)
        val label = LocalDate.parse(first).format(DateTimeFormatter.ofPattern("MMM d"))
        click("Edit $label")
        closeTips()
        app.waitForText("Weight")
        // The day has no weight yet: its field shows the empty weight 0.00.
        val fields = app.onAllNodes(hasSetTextAction(), useUnmergedTree = true)
        // The weight field is found by its text "0.00" among the editable nodes, not by its
        // position.
        val weight = fields[fields.fetchSemanticsNodes().indexOfFirst { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "0.00" }]
        weight.performTextReplacement("149.5")
        // No save is pressed: the replaced text is expected to reach the server's daily log for
        // that date on its own.
        app.waitFor { dayLog(first)?.get("current_weight")?.jsonPrimitive?.content == "149.5" }
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitForText("Share updates")
        app.waitForText("149.5")
        app.screenshot("g-checkin-edited-day")
    }

    @Test
    fun `b check-in history lists past check-ins newest first and opens the coach's answer`() {
        openCheckIn()
        app.onAllNodesWithContentDescription("Check-in history")[0].performClick()
        app.waitForText("Check-in history")
        // Dates sort as text, which matches time order for this yyyy-MM-dd HH:mm:ss form, so
        // past[0] is the newest check-in.
        val past = backend("POST", "api/v1/member/fetchCheckinHistory", """{"member_id":"107"}""")["data"]!!.jsonArray
            .map { it.jsonObject["id"]!!.jsonPrimitive.content to it.jsonObject["date"]!!.jsonPrimitive.content }
            .sortedByDescending { it.second }
        assertTrue(past.size >= 3)
        // Each row is found by its "dd, yyyy" text, matched as a substring of the row. A date of
        // 2024-03-05 09:00:00 gives "05, 2024".
        val rows = past.map { (_, date) ->
            SimpleDateFormat("dd, yyyy", Locale.getDefault())
                .format(java.sql.Timestamp.valueOf(LocalDateTime.parse(date.replace(' ', 'T'))))
        }
        app.waitForText(rows[0])
        // A smaller top means higher on screen, so the newest row must sit above the next one.
        val top = { text: String -> app.onNodeWithText(text, substring = true).getBoundsInRoot().top }
        assertTrue("newest check-in first:\n" + app.screenText(), top(rows[0]) < top(rows[1]))
        app.onNodeWithText(rows[0], substring = true).performClick()
        // Opening the newest row must show its feedback as the server holds it.
        val feedback = checkIn(past[0].first)["feedback"]!!.jsonPrimitive.content
        app.waitForText(feedback)
        app.waitForText("Stayed on plan most days")
        app.screenshot("g-checkin-detail")
    }

    @Test
    fun `c answer the questions, attach photos and submit the check-in`() {
        openCheckIn()
        // The first text field is expected to hold positive takeaways and the second challenges.
        // Each is saved to the server without a submit.
        val fields = app.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("Walked every day")
        fields[1].performTextInput("Late dinners")
        app.waitFor { checkIn()["challenges"]?.jsonPrimitive?.content == "Late dinners" }
        assertEquals("Walked every day", checkIn()["positive_takeaways"]!!.jsonPrimitive.content)

        attachPhoto("+ Front", "front.png")
        attachPhoto("+ Side", "side.png")
        // Waits on the side photo, the second one attached, before reading the front one.
        app.waitFor { checkIn()["side_photo_id"]?.jsonPrimitive?.content.orEmpty().isNotEmpty() }
        assertTrue(checkIn()["front_photo_id"]!!.jsonPrimitive.content.isNotEmpty())

        click("Complete check-in")
        app.waitForText("Under coach review")
        val held = checkIn()
        // After submit the server holds the member's flag, the submitted status and the earlier
        // answers.
        assertEquals("1", held["member_submitted"]!!.jsonPrimitive.content)
        assertEquals("submitted", held["check_in_status"]!!.jsonPrimitive.content)
        assertEquals("Late dinners", held["challenges"]!!.jsonPrimitive.content)
        app.screenshot("g-checkin-submitted")
    }

    @Test
    fun `d progress trends follow the chosen timeframe`() {
        val day = { back: Long -> LocalDate.now().minusDays(back).toString() }
        // Worked case: weights 160, 154 and 150 are saved 60, 16 and 2 days back. The 4-week
        // window (28 days) spans only the last two, while 12 weeks (84 days) spans all three, so
        // the two changes are expected to differ.
        for ((back, weight) in listOf(60L to "160", 16L to "154", 2L to "150")) {
            backend("POST", "api/v1/member/saveDailyLog", """{"member_id":"107","current_date":"${day(back)}","current_weight":"$weight"}""")
        }
        logIn()
        app.onAllNodesWithText("Progress")[0].performClick()
        app.waitForText("4 weeks")
        // The pill on screen must equal the server's change for the same window after rounding to
        // one decimal.
        app.waitFor { weightChange() == graphChange("4") }
        app.onAllNodesWithText("12 weeks")[0].performClick()
        app.waitFor { weightChange() == graphChange("12") }
        assertTrue(graphChange("4") != graphChange("12"))
        app.screenshot("g-progress-12-weeks")
    }

    /** Logs in unless the app is still logged in from an earlier test; closes the start-up tips. */
    private fun logIn() {
        val has = { text: String -> app.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        app.waitFor { has("Log in") || has("Home") }
        // A visible Home means the app is already logged in, so only the tips are closed.
        if (has("Home")) return closeTips()
        val fields = app.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(EMAIL)
        fields[1].performTextInput(PASSWORD)
        app.onAllNodesWithText("Log in")[0].performClick()
        app.waitForText("Home", timeoutMillis = 30_000)
        closeTips()
    }

    private fun closeTips() {
        val close = { app.onAllNodesWithContentDescription("Close").fetchSemanticsNodes().isNotEmpty() }
        // Waits up to five seconds for a Close button, ignoring a timeout because the tips may not
        // show.
        runCatching { app.waitUntil(5_000, close) }
        if (close()) app.onAllNodesWithContentDescription("Close")[0].performClick()
    }

    private fun openCheckIn() {
        logIn()
        app.waitForText("Check-in due", timeoutMillis = 30_000)
        click("Check-in due")
        app.waitForText("Share updates", timeoutMillis = 30_000)
    }

    private fun click(text: String) {
        app.waitForText(text)
        val node = app.onAllNodesWithText(text, substring = true)[0]
        // Scrolling fails on nodes outside a scrollable container, so that error is ignored and
        // the click still happens.
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    /** Picks [name] from the photo library for the slot [slot]: the picker answers with a file. */
    private fun attachPhoto(slot: String, name: String) {
        click(slot)
        click("Photo library")
        val file = File(app.activity.cacheDir, name)
        // Writes an 8x8 PNG into the cache directory, so the returned URI points to a real image
        // file.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = shadowOf(app.activity)
        // Waits for the app to start the picker for a result, then answers it as if the file had
        // been chosen.
        app.waitFor { activity.peekNextStartedActivityForResult() != null }
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        app.waitForIdle()
    }

    /** The weight chart's change pill ("-1.5 Pounds"), as a number. */
    private fun weightChange(): Double? = app.onAllNodesWithText("Pounds", substring = true).fetchSemanticsNodes()
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
        .firstNotNullOfOrNull { Regex("^(-?[0-9.]+) Pounds$").find(it.text)?.groupValues?.get(1)?.toDouble() }

    /** The weight change the server reports over the last [weeks] weeks, to the one decimal the app shows. */
    private fun graphChange(weeks: String): Double? =
        backend("POST", "api/v2/member/progress/trends/graphs", """{"member_id":"107","time_period_in_weeks":"$weeks"}""")["data"]!!.jsonArray
            .first { it.jsonObject["title"]!!.jsonPrimitive.content == "weight" }.jsonObject["change"]!!.jsonObject["total"]!!.jsonPrimitive.doubleOrNull?.let { "%.1f".format(it).toDouble() }


    private fun checkIn(id: String? = null): JsonObject {
        // Without an id, reads the member's current check-in id from the profile.
        val cid = id ?: backend("GET", "api/v1/member/profile/107")["user"]!!.jsonObject["check_in"]!!.jsonObject["id"]!!.jsonPrimitive.content
        return backend("GET", "api/v1/member/checkin-flex-compact/$cid")["data"]!!.jsonObject
    }

    private fun dayLog(date: String): JsonObject? =
        backend("POST", "api/v1/member/fetchDailyLog", """{"member_id":"107","date_created":"$date"}""")["data"]?.jsonObject

    /**
     * Every server check in the class goes through backend, which parses each response body as a
     * JSON object.
     */
    private companion object {
        const val EMAIL = "tester7@mail.example"
        const val PASSWORD = "<PASSWORD>"

        /** What the replacement backend holds for tester7, asked over HTTPS as the app asks it. */
        fun backend(method: String, path: String, body: String? = null): JsonObject =
            Json.parseToJsonElement(appServer(EMAIL, "/$path", method, body)).jsonObject
    }
}
