/*
 * Runs the program SDK's screens inside MainActivity under Robolectric and checks them against the
 * program backend, which backend() reads over HTTPS for the test member. NAME_ASCENDING fixes the
 * order, so the test starting with a runs before the one starting with b. The first test uses the
 * app's own home and article screens. The second replaces the activity's content with one SDK
 * screen at a time, switching between them by setting a Compose state. In both tests the backend
 * first puts tasks into a known state, then confirms what the UI stored.
 */
package com.dordarix.jobs

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isHeading
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.ShotOnFailure
import com.dordarix.testing.programServer
import com.dordarix.testing.screenshot
import com.dordarix.testing.waitFor
import com.dordarix.testing.waitForText
import com.dordarix.ui.MainActivity
import com.norvorio.programenginesdk.appointment.TaskAppointment
import com.norvorio.programenginesdk.builder.WorkoutCustomizer
import com.norvorio.programenginesdk.comingsoon.ComingSoon
import com.norvorio.programenginesdk.editplan.EditPlan
import com.norvorio.programenginesdk.fullplan.FullPlan
import com.norvorio.programenginesdk.ratetask.RateTask
import com.norvorio.programenginesdk.todayataglance.TodayAtAGlance
import com.norvorio.programenginesdk.workoutdetail.WorkoutDetail
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Jobs 17, 46-49 and 81: the program SDK inside the app, logged in as tester5. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ProgramJobsTest {
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    /**
     * Order 2 makes this the innermost rule, applied inside the compose rule it is handed.
     */
    @get:Rule(order = 2)
    val shots = ShotOnFailure(app)

    @Test
    fun `a today's cards on home, all articles, read one and mark it done`() {
        // The seeded plan marks some past tasks done: this one starts pending.
        val plate = newest("Build a Balanced Plate")
        // The backend task id, used to reset the task here and to read its completion at the end.
        val id = plate["id"]!!.jsonPrimitive.content
        // Sets the task to pending, so Mark as done has a change to store.
        backend("PUT", "pe/tasks/$id", """{"is_completed":false}""")
        logIn()
        // See all was already awaited by logIn; scrolling to it lays out the cards nearby before
        // their texts are awaited.
        app.onNodeWithText("See all").performScrollTo()
        app.waitForText("Log your day")
        app.waitForText("Weekly check-in")
        app.screenshot("E-home")
        app.onNodeWithText("See all").performClick()
        app.waitForText("Eat to Fuel")
        app.waitForText("Move and Recover")
        app.onNodeWithText("Eat to Fuel").performClick()
        app.waitForText("Protein at Every Meal")
        // Index 0 because the title can appear more than once in the list.
        app.onAllNodesWithText("Build a Balanced Plate")[0].performScrollTo().performClick()
        app.waitForText("Mark as done")
        // The article body lives in classic views, not in the semantics tree, so it is read with
        // shownViewText.
        app.waitFor { "Fill half the plate with vegetables" in shownViewText() }
        app.screenshot("E-article")
        // Articles carry no like control: no node has the Workout not liked description.
        assertTrue(app.onAllNodesWithContentDescription("Workout not liked").fetchSemanticsNodes().isEmpty())
        app.onNodeWithText("Mark as done").performScrollTo().performClick()
        // Marking done returns to the All tasks list; the server must then report is_completed as
        // true.
        app.waitForText("All tasks")
        assertTrue(backend("GET", "pe/tasks/$id")["is_completed"]!!.jsonPrimitive.boolean)
    }

    @Test
    fun `b the sdk's own screens load from the backend with its synced configs`() {
        logIn()
        // This task supplies both the workout id used by several screens and the task_date checked
        // on the appointment screen.
        val workoutTask = newest("Full Body Strength A")
        val workout = workoutTask["id"]!!.jsonPrimitive.content.toInt()
        // An AF workout and its alternatives (the week's other AF strength workouts), all still to do.
        val af = newest("Kettlebell Conditioning")["id"]!!.jsonPrimitive.content.toInt()
        // Asking with include=alternate_workouts makes the task itself list its alternatives,
        // whose ids are reset together with af.
        val alternatives = backend("GET", "pe/tasks/$af?include=alternate_workouts")["alternate_workouts"]!!.jsonArray
        (alternatives.map { it.jsonObject["id"]!!.jsonPrimitive.content.toInt() } + af).forEach {
            backend("PUT", "pe/tasks/$it", """{"is_completed":false}""")
        }
        // The first Activity item of today's plan gives the name and id that both workout-card
        // screens must show and report.
        val today = backend("GET", "pe/plans/me?include=today")["today"]!!.jsonArray.map { it.jsonObject }
            .first { it["content_type"]!!.jsonPrimitive.content == "Activity" }
        // Set by the SDK's onWorkoutCardClick callbacks. It is cleared after the first check, so
        // the full-plan screen must report its own click.
        var clicked: Int? = null
        // Compose state read inside setContent: a new value recomposes the Box into another SDK
        // screen. It starts at coming, the placeholder screen.
        var screen by mutableStateOf("coming")
        // setContent runs on the UI thread and replaces MainActivity's own content for the rest of
        // this test.
        app.runOnUiThread {
            app.activity.setContent {
                Box {
                    when (screen) {
                        "coming" -> ComingSoon()
                        "today" -> TodayAtAGlance(onWorkoutCardClick = { clicked = it })
                        "full" -> FullPlan(onWorkoutCardClick = { clicked = it })
                        "edit" -> EditPlan()
                        "workout" -> WorkoutDetail(workoutId = workout)
                        "af" -> WorkoutDetail(workoutId = af)
                        "builder" -> WorkoutCustomizer(isPlayingAnimation = remember { mutableStateOf(false) })
                        "rate" -> RateTask(taskId = workout)
                        "appointment" -> TaskAppointment(taskId = workout)
                    }
                }
            }
        }
        // Both placeholder texts must appear before the SDK database is read below.
        app.waitForText("We're building something new")
        app.waitForText("This feature will be available shortly.")
        // The server's colours, fonts and texts are what the SDK's Room database now holds.
        SQLiteDatabase.openDatabase(ApplicationProvider.getApplicationContext<Context>().getDatabasePath("SdkPEDatabase").path,
            null, SQLiteDatabase.OPEN_READONLY).use { db ->
            fun one(sql: String, key: String) = db.rawQuery(sql, arrayOf(key)).use { it.moveToFirst(); it.getString(0) }
            // Each query returns the first column of the first row. A missing key leaves
            // moveToFirst false, and getString then throws, failing the test.
            assertEquals("Log Weight", one("SELECT value FROM SdkStrings WHERE `key` = ?", "log_weight"))
            assertEquals("#FF5B4FE9", one("SELECT value FROM SdkLightColor WHERE `key` = ?", "calendar_selected_cell_background"))
            assertEquals("sans-serif", one("SELECT font FROM SdkFonts WHERE `key` = ?", "section_title"))
        }

        // show sets the state and waits for idle before seen starts polling for the new screen's
        // texts.
        show("today") { screen = it }
        seen("Today's Tasks")
        seen("Log your day")
        // A workout card opens the workout: its id reaches onWorkoutCardClick.
        val todaysName = today["name"]!!.jsonPrimitive.content
        val todaysId = today["id"]!!.jsonPrimitive.content.toInt()
        seen(todaysName)
        // Substring matching with index 0, because the card holds more text than the name alone.
        app.onAllNodesWithText(todaysName, substring = true)[0].performClick()
        assertEquals(todaysId, clicked)
        clicked = null
        show("full") { screen = it }
        seen("Previous week")
        seen("Weekly check-in")
        seen(todaysName)
        // The full plan lists many cards, so the card is scrolled into view before the tap.
        app.onAllNodesWithText(todaysName, substring = true)[0].performScrollTo().performClick()
        assertEquals(todaysId, clicked)
        show("edit") { screen = it }
        seen("Your 8-Week Plan")
        seen("Lose fat and build strength")
        show("workout") { screen = it }
        seen("Workout Preview")
        seen("Full Body Strength A")
        // The like button stores the like and shows it; a second tap takes it back.
        fun liked() = backend("GET", "pe/tasks/$workout")["is_liked"]!!.jsonPrimitive.boolean
        app.onAllNodesWithContentDescription("Workout not liked")[0].performClick()
        // Each wait needs both the server flag and the new description, so the second tap lands on
        // the updated button.
        app.waitFor { liked() && app.onAllNodesWithContentDescription("Workout liked").fetchSemanticsNodes().isNotEmpty() }
        app.onAllNodesWithContentDescription("Workout liked")[0].performClick()
        app.waitFor { !liked() && app.onAllNodesWithContentDescription("Workout not liked").fetchSemanticsNodes().isNotEmpty() }
        show("af") { screen = it }
        seen("Alternative Workouts")
        seen("Bodyweight Circuit")
        // Choosing an alternative makes it the workout shown (its title the heading); the one it replaced becomes an alternative.
        fun heading(text: String) = app.onAllNodes(hasText(text) and isHeading(), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        // The heading check uses the unmerged tree, so a title merged into a card's description is
        // still found.
        app.waitFor { heading("Kettlebell Conditioning") }
        // The alternative is found by its content description and activated through its semantics
        // click action.
        app.onAllNodesWithContentDescription("Bodyweight Circuit", substring = true)[0].performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        app.waitFor { heading("Bodyweight Circuit") && !heading("Kettlebell Conditioning") }
        // The replaced workout still appears on screen, now among the alternatives.
        seen("Kettlebell Conditioning")
        show("builder") { screen = it }
        seen("Intensity")
        seen("Harder")
        show("appointment") { screen = it }
        // The appointment screen titles the workout together with a trainer's name.
        seen("Full Body Strength A with Marco Alvarez")
        // The seeded date, at its midnight.
        val date = LocalDate.parse(workoutTask["task_date"]!!.jsonPrimitive.content)
        // The date prints month and day without zero padding, as M/d/yyyy, followed by @ 12:00.
        seen(date.format(DateTimeFormatter.ofPattern("M/d/yyyy")) + " @ 12:00")
        show("rate") { screen = it }
        app.waitForText("Help us improve your plan")
        // Save stays off until a star is chosen, so nothing reaches the server, tapped or activated by a screen reader.
        app.onAllNodesWithContentDescription("Save")[0].performClick()
        app.onAllNodesWithContentDescription("Save")[0].performSemanticsAction(SemanticsActions.OnClick)
        app.waitForIdle()
        assertEquals(JsonNull, backend("GET", "pe/tasks/$workout")["rating"])
        // Index 3 of the star nodes is the fourth star, so the saved rating is 4; Too hard is
        // expected back as difficulty 1.0.
        app.onAllNodesWithContentDescription("Rating selected")[3].performScrollTo().performClick()
        app.onNodeWithText("Too hard").performScrollTo().performClick()
        app.onAllNodesWithContentDescription("Save")[0].performSemanticsAction(SemanticsActions.OnClick)
        // Polls until the rating is no longer JSON null, because the save reaches the server after
        // the tap returns.
        app.waitFor { backend("GET", "pe/tasks/$workout")["rating"] != JsonNull }
        val rated = backend("GET", "pe/tasks/$workout")
        // Joining the two values compares rating and difficulty in one assertion: 4, then 1.0.
        assertEquals("4 1.0", rated["rating"]!!.jsonPrimitive.content + " " + rated["difficulty"]!!.jsonPrimitive.content)
    }

    /** Waits until some node shows [text], also inside cards that merge their texts into one description. */
    private fun seen(text: String) = app.waitFor {
        // useUnmergedTree finds texts that a card merges into its own description, and substring
        // allows a partial match.
        app.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Changes the screen state on the UI thread, then waits for idle so the new screen has
     * composed before any check.
     */
    private fun show(name: String, set: (String) -> Unit) {
        app.runOnUiThread { set(name) }
        app.waitForIdle()
    }

    /** Text the classic views show (the SDK renders an article's markdown in a TextView). */
    private fun shownViewText(): String {
        // Walks the view tree depth-first: each TextView gives its text, each ViewGroup recurses
        // into every child, and other views add nothing.
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Starts from the window's decor view so every classic view in the activity is covered,
        // with one text per line.
        return texts(app.activity.window.decorView).joinToString("\n")
    }

    private fun logIn() {
        app.waitForText("Log in")
        val fields = app.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(EMAIL)
        fields[1].performTextInput(PASSWORD)
        app.onAllNodesWithText("Log in")[0].performClick()
        // The 30 second timeout covers the first load of home after login, which ends once See all
        // appears.
        app.waitForText("See all", timeoutMillis = 30_000)
    }

    /** The newest past-or-today task of that name in the member's programs, as the server holds it. */
    private fun newest(name: String): JsonObject =
        backend("GET", "pe/plans/me?include=program_tasks")["programs"]!!.jsonArray
            .flatMap { it.jsonObject["tasks"]!!.jsonArray }.map { it.jsonObject }
            .first { it["name"]!!.jsonPrimitive.content == name }

    /**
     * Shared by both tests and by newest. backend prefixes the path with a slash and parses the
     * reply as a JSON object, so a reply that is not an object throws.
     */
    private companion object {
        const val EMAIL = "tester5@mail.example"
        const val PASSWORD = "<PASSWORD>"

        /** What the program backend holds for tester5, asked over HTTPS as the SDK asks it. */
        fun backend(method: String, path: String, body: String? = null): JsonObject =
            Json.parseToJsonElement(programServer(EMAIL, "/$path", method, body)).jsonObject
    }
}
