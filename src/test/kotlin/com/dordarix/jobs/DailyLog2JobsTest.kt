/*
 * Tests the daily log of a member who logs meals by hand, under Robolectric. Three rules are
 * layered in order: the online device outermost, then the activity, then a screenshot-on-failure
 * rule. Each test starts in openLog and drives the Compose tree by labels, content descriptions
 * and semantics state. It then checks what reached the server by posting, through backend, to the
 * endpoints the app itself uses. dayLog, today and workouts build on backend, and the text
 * extension turns each JSON field into a plain string or null, so assertions compare strings such
 * as 182.5 or 1530.
 */
package com.dordarix.jobs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasImeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.input.ImeAction
import androidx.test.core.app.ApplicationProvider
import com.dordarix.SuApplication
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.datastore.dataStore
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.ShotOnFailure
import com.dordarix.testing.allWithText
import com.dordarix.testing.appServer
import com.dordarix.testing.logIn
import com.dordarix.testing.waitFor
import com.dordarix.testing.waitForLog
import com.dordarix.testing.waitForShownAnd
import com.dordarix.testing.waitForText
import com.dordarix.testing.waitWhileLoading
import com.dordarix.ui.MainActivity
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Daily log jobs of tester10, whose meals are logged by hand (ManualInput; see stubs/server/data/accounts.json). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DailyLog2JobsTest {
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val shots = ShotOnFailure(app)

    /**
     * Abbreviated weekday, abbreviated month and unpadded day, in the default locale; the tests
     * compare the header with LocalDate.now() formatted this way.
     */
    private val day = DateTimeFormatter.ofPattern("EEE, MMM d")

    private fun openLog() {
        app.logIn("tester10@mail.example")
        app.waitForText("Home", timeoutMillis = 30_000)
        app.onAllNodesWithText("Log", ignoreCase = false)[0].performClick()
        // The check reads member 110's profile from the server and holds once user.show_daily_log
        // is the string 0; a missing user object makes it throw through the !!.
        app.waitForLog("Add nutrition data") {
            Json.parseToJsonElement(appServer("tester10@mail.example", "/api/v1/member/profile/110"))
                .jsonObject["user"]!!.jsonObject["show_daily_log"].text == "0"
        }
    }

    @Test
    fun `job 20 the header's arrows move the log a day back and forth`() {
        openLog()
        val today = LocalDate.now()
        app.waitForText(today.format(day))
        app.onAllNodesWithContentDescription("Back")[0].performClick()
        app.waitForText(today.minusDays(1).format(day))
        app.waitForText("Add nutrition data")
        app.onAllNodesWithContentDescription("Next day")[0].performClick()
        app.waitForText(today.format(day))
        app.waitForText("Add nutrition data")
    }

    @Test
    fun `job 21 measurements and an energy level typed into yesterday's log reach the server, a non-number weight is refused`() {
        openLog()
        val yesterday = LocalDate.now().minusDays(1)
        app.onAllNodesWithContentDescription("Back")[0].performClick()
        app.waitForText(yesterday.format(day))
        app.waitForText("Add nutrition data")
        field("Weight").performTextReplacement("182.5")
        field("Sleep").performTextReplacement("7.5")
        field("Steps").performTextReplacement("9500")
        app.onAllNodesWithText("Energetic")[0].performScrollTo().performClick()
        // There is no submit button, so the test polls the server until yesterday's log holds the
        // weight and energy 3, which is how the Energetic choice is stored. Sleep and steps are
        // then read from a single fetch.
        app.waitFor { dayLog(yesterday)?.let { it["current_weight"].text == "182.5" && it["energy"].text == "3" } == true }
        val log = dayLog(yesterday)!!
        assertEquals("7.5", log["sleep"].text)
        assertEquals("9500", log["steps"].text)
        // The non-number is refused: the field keeps 182.5 instead of taking 18x.
        field("Weight").performTextReplacement("18x")
        field("Weight").assertTextEquals("182.5")
    }

    @Test
    fun `job 22 typed macros and water are saved, the water card shows the new amount`() {
        openLog()
        field("Carbs").performTextReplacement("150")
        field("Fat").performTextReplacement("50")
        field("Protein").performTextReplacement("120")
        field("Water").performTextReplacement("40")
        app.waitForShownAnd("Saved") { today()?.let { it["water"].text == "40" && it["carbs"].text == "150" } == true }
        val log = today()!!
        assertEquals("50", log["fat"].text)
        assertEquals("120", log["protein"].text)
        // Calories are 4 per gram of carbs and protein and 9 per gram of fat: 4 * 150 + 9 * 50 + 4
        // * 120 = 600 + 450 + 480 = 1530.
        assertEquals("1530", log["calories"].text)
        // After the save the log reloads: the water card (plain text, not the typed field) shows the new amount.
        app.waitFor { app.onAllNodes(hasText("40", substring = false) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun `job 26 a workout is added, changed and deleted from the log`() {
        openLog()
        app.onAllNodesWithText("Did you exercise today?")[0].performScrollTo()
        // The options are read out by state ("Not selected" + label); the bowel movement question comes first with its own Yes.
        app.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.StateDescription, "Not selectedYES"))[1].performScrollTo().performClick()
        // Yes with no workout yet opens a new workout.
        app.waitForText("What kind of exercise?")
        // Choosing Yes already stores workout 1 on today's log, before any workout is saved.
        app.waitFor { today()?.get("workout").text == "1" }
        app.onNode(SemanticsMatcher.expectValue(SemanticsProperties.StateDescription, "Not selectedCARDIO")).performClick()
        // No length yet: the workout can't be saved.
        app.onAllNodesWithText("Save", substring = false)[0].assertIsNotEnabled()
        // The length field is the one with a Done action that has a How long? label as a sibling;
        // the 7 tapped next is the intensity, as the stored exercise_intensity shows.
        app.onNode(hasImeAction(ImeAction.Done) and hasAnySibling(hasText("How long?"))).performTextReplacement("30")
        app.onAllNodesWithText("7", substring = false)[0].performClick()
        app.onAllNodesWithText("Save", substring = false)[0].performClick()
        app.waitForText("Duration: 30")
        // single() fails unless today's log holds exactly one workout; cardio is stored as
        // exercise_description 1.
        val created = workouts().single()
        assertEquals(listOf("1", "30", "7"), listOf("exercise_description", "exercise_minutes", "exercise_intensity").map { created[it].text })

        app.onAllNodesWithText("Duration: 30")[0].performScrollTo().performClick()
        app.waitForText("Update workout")
        // A cleared length is no length: Update stays off, as Save does for a new workout.
        app.onNode(hasImeAction(ImeAction.Done) and hasAnySibling(hasText("How long?"))).performTextReplacement("")
        app.onAllNodesWithText("Update workout")[0].assertIsNotEnabled()
        app.onNode(hasImeAction(ImeAction.Done) and hasAnySibling(hasText("How long?"))).performTextReplacement("45")
        app.onAllNodesWithText("Update workout")[0].performClick()
        app.waitForText("Duration: 45")
        assertEquals("45", workouts().single()["exercise_minutes"].text)

        app.onAllNodesWithText("Duration: 45")[0].performScrollTo().performClick()
        app.onAllNodesWithText("Delete workout")[0].performClick()
        app.waitForText("Did you exercise today?")
        // Deletion is checked on the server, where the workouts array must be empty, and on
        // screen, where no Duration: text may remain.
        app.waitFor { workouts().isEmpty() }
        app.waitFor { app.allWithText("Duration:").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun `job 25 a section switched off in the log's preferences is stored for the log`() {
        openLog()
        // Every profile load stores the coach's choices over the member's (ProfileRepository), the log's next
        // one too: what the data store receives is recorded as it comes.
        val water = CopyOnWriteArrayList<Boolean?>()
        // Dispatchers.Unconfined starts the collection at once on the calling thread, so values
        // are recorded before anything is tapped. Each emission appends the water key's value, or
        // null when it is unset. The list is copy-on-write because it may be appended from another
        // thread while waitFor reads it on the test thread.
        val recorder = CoroutineScope(Dispatchers.Unconfined).launch {
            ApplicationProvider.getApplicationContext<SuApplication>().dataStore.data.collect { water += it[UserManager.DL_WATER_KEY] }
        }
        try {
            app.waitWhileLoading()
            app.onAllNodesWithContentDescription("Preferences")[0].performClick()
            app.waitForText("Choose what to track in your daily log")
            app.waitWhileLoading()
            // The switches follow their labels: Macros, then Water.
            val waterSwitch = app.onAllNodes(isToggleable())[1]
            waterSwitch.assertIsOn()
            waterSwitch.performClick()
            app.onAllNodesWithText("Save update")[0].performScrollTo().performClick()
            // Only a false value ends the wait; earlier true or null values from profile loads
            // stay in the list.
            app.waitFor { false in water }
            app.waitForText("Add nutrition data")
        } finally {
            // Cancelling in finally stops the collector even when a step fails, so it cannot
            // outlive the test.
            recorder.cancel()
        }
    }

    /** The text field of the daily log row labelled [label]. */
    private fun field(label: String): SemanticsNodeInteraction =
        app.onNode(hasSetTextAction() and (hasText(label, substring = false) or hasAnySibling(hasText(label, substring = false)))).performScrollTo()


    /**
     * Yields the primitive's content, so the number 182.5 and the string "182.5" both give 182.5;
     * a missing field, JSON null or a non-primitive gives null.
     */
    private val Any?.text: String? get() = (this as? JsonPrimitive)?.takeUnless { it.toString() == "null" }?.content

    private fun today(): JsonObject? = dayLog(LocalDate.now())

    /**
     * Sends member 110 and the date in ISO form. Returns the data object, or null when the
     * response has no data; throws if data is present but is not an object.
     */
    private fun dayLog(date: LocalDate): JsonObject? =
        backend("api/v1/member/fetchDailyLog", """{"member_id":"110","date_created":"$date"}""")["data"]?.jsonObject

    /**
     * Throws if today has no log or the log has no workouts array.
     */
    private fun workouts() = today()!!["workouts"]!!.jsonArray.map { it.jsonObject }

    /**
     * backend adds the leading slash itself and throws unless the whole response parses as a
     * single JSON object.
     */
    private companion object {
        /** What the replacement backend holds for tester10, asked over HTTPS as the app asks it. */
        fun backend(path: String, body: String): JsonObject =
            Json.parseToJsonElement(appServer("tester10@mail.example", "/$path", "POST", body)).jsonObject
    }
}
