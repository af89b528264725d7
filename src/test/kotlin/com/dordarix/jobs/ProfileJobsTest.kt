/*
 * Exercises the profile, settings and support screens reached from the home user menu, then checks
 * that what the UI saves shows up on the shared BServer.profile backend. Before each test the
 * backend is reset and a profile update for id 109 is posted, so the first name and city always
 * start from known values. The open helper logs in, opens the menu and waits for a text proving
 * the right screen is up. Results are read back through server.profile, server.member,
 * server.setting and server.call, often by polling after a tap.
 */
package com.dordarix.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.screenshot
import com.dordarix.testing.waitFor
import com.dordarix.testing.waitForShownAnd
import com.dordarix.testing.waitForText
import com.dordarix.testing.waitWhileLoading
import com.dordarix.ui.MainActivity
import java.io.File
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Group B: profile, settings and support from the home menu (jobs 64-66, 68-72). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileJobsTest {
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    private val server = BServer.profile

    /**
     * JUnit runs this before each test: reset the backend, then write the first name and the city
     * that the profile tests later find and replace.
     */
    @Before
    fun seenTutorials() {
        server.reset()
        server.call("POST", "/api/v1/member/update/profile", """{"id":"109","first_name":"Sofia","city":"New York"}""")
    }

    /**
     * Logs in, opens the user menu and taps the first node with [menuItem], then waits for [shows]
     * as proof that the expected screen opened.
     */
    private fun open(menuItem: String, shows: String) {
        app.logInAsB(server)
        app.openUserMenu()
        app.onAllNodesWithText(menuItem)[0].performClick()
        app.waitForText(shows)
    }

    @Test
    fun `profile edits are refused while a required field is empty and reach the server once saved, and the EULA opens`() {
        open("Profile", "First name")
        // The first editable node is used as the first-name field; open has already waited for its
        // label.
        val firstName = app.onAllNodes(hasSetTextAction())[0]
        firstName.performTextReplacement("")
        // With the first name empty, Save update must be disabled. performScrollTo brings it on
        // screen before the check.
        app.onNodeWithText("Save update").performScrollTo().assertIsNotEnabled()
        firstName.performTextInput("Omari")
        // Fields are found by the value they currently show: the city written in @Before here, and
        // 140 as the starting weight on the next line.
        app.onNode(hasSetTextAction() and hasText("New York")).performTextReplacement("Brooklyn")
        app.onNode(hasSetTextAction() and hasText("140")).performTextReplacement("137")
        app.onNodeWithText("Save update").performScrollTo().performClick()
        app.waitForText("Saved")
        assertEquals("Omari", server.profile("first_name"))
        // The city is read from the nested address object of the member record, not from the flat
        // profile fields that first_name and starting_weight come from.
        assertEquals("Brooklyn", server.member()["address"]!!.jsonObject["city"]!!.jsonPrimitive.content)
        assertEquals("137", server.profile("starting_weight"))
        // The reopened profile shows the new starting weight.
        app.activity.onBackPressedDispatcher.onBackPressed()
        // Going back leaves the profile, so the menu has to be opened again to reach it.
        app.openUserMenu()
        app.onAllNodesWithText("Profile")[0].performClick()
        app.waitFor { app.onAllNodes(hasSetTextAction() and hasText("137")).fetchSemanticsNodes().isNotEmpty() }
        // The agreement link sits below the form, hence the scroll. Both the page title and a
        // section heading are awaited.
        app.onNodeWithText("Review terms of service agreement (EULA)").performScrollTo().performClick()
        app.waitForText("Terms of service agreement (EULA)")
        app.waitForText("Waiver and legal disclaimer")
    }

    @Test
    fun `outside the US the state or province is typed in and saved`() {
        // Sets the country to CA and the state to Ontario before the screen opens, so the state
        // field starts out holding Ontario as text.
        server.call("POST", "/api/v1/member/update/profile", """{"id":"109","country":"CA","state":"Ontario"}""")
        open("Profile", "State / Province")
        app.onNode(hasSetTextAction() and hasText("Ontario")).performScrollTo().performTextReplacement("Quebec")
        app.onNodeWithText("Save update").performScrollTo().performClick()
        app.waitForText("Saved")
        // Like the city, the state is read from the member's nested address object.
        assertEquals("Quebec", server.member()["address"]!!.jsonObject["state"]!!.jsonPrimitive.content)
    }

    @Test
    fun `a photo from the library is uploaded and becomes the profile image`() {
        open("Profile", "Change profile image")
        // The old path is kept so the final check can prove the save changed it.
        val before = server.profile("profile_image_path")
        app.onNodeWithText("Change profile image").performClick()
        app.onNodeWithText("Photo library").performClick()
        app.waitForIdle()
        // Writes a file named me.jpg with fixed bytes into the activity's cache dir, for the
        // picker result to point at.
        val picked = File(app.activity.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16) + ByteArray(64)) }
        // Robolectric records the intent the Photo library tap started. The test answers it with
        // RESULT_OK and a file Uri as the chosen photo.
        val request = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The upload runs behind a loading state; Save update is tapped only once that state has
        // cleared.
        app.waitWhileLoading()
        app.onNodeWithText("Save update").performScrollTo().performClick()
        app.waitForText("Saved")
        val after = server.profile("profile_image_path")
        assertNotNull(after)
        assertNotEquals(before, after)
    }

    @Test
    fun `settings changes are saved to the server and the app version is shown`() {
        open("Settings", "Unit of measurement")
        app.screenshot("b-settings")
        // Radio buttons in screen order: Imperial, Metric, then the meal-logging services, then the measurement sources.
        val radios = app.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton))
        // Each save covers the screen with a loading overlay that swallows taps until the server answers.
        radios[1].performClick()
        // Index 1 is Metric. The wait pairs the Saved text with the server now holding metric.
        app.waitForShownAnd("Saved") { server.setting("unit_of_measurement") == "metric" }
        app.waitWhileLoading()
        // Index 3 falls among the meal-logging services; choosing it must store 0 as
        // nutrition_tracker.
        radios[3].performScrollTo().performClick()
        app.waitForServer { server.setting("nutrition_tracker") == "0" }
        app.waitWhileLoading()
        // Index 6 falls among the measurement sources; it must store 1, after which the
        // last-synced text appears.
        radios[6].performScrollTo().performClick()
        app.waitForServer { server.setting("healthkit_measurements") == "1" }
        app.waitForText("Last synced")
        app.onNodeWithText("Connect MyFitnessPal account").performScrollTo().performClick()
        app.onNode(hasSetTextAction()).performTextInput("omar_lifts")
        // The username is submitted through the keyboard's IME action, not through a separate
        // button.
        app.onNode(hasSetTextAction()).performImeAction()
        app.waitForServer { server.setting("mfp_username") == "omar_lifts" }
        app.waitForText("MyFitnessPal profile connected")
        // performScrollTo fails when no node matches, so this line alone asserts that the version
        // text is shown.
        app.onNodeWithText("Current version 1.0 (1)", substring = true).performScrollTo()
    }

    @Test
    fun `the user tutorials switch turns the tutorials on at the server`() {
        open("Settings", "User tutorials")
        // onNode fails if more than one node matches, so this also asserts that the settings
        // screen has exactly one toggleable node.
        app.onNode(isToggleable()).performClick()
        // Passes only once all three tutorial flags read 1 on the server.
        app.waitForServer { listOf("show_home", "show_coach", "show_daily_log").all { server.profile(it) == "1" } }
    }

    @Test
    fun `an empty support message is refused and a written one becomes a ticket at the server`() {
        open("Support", "Please choose your issue category")
        // Sending with no text must bring up the Missing ticket_content message, which is
        // dismissed before the form is filled.
        app.onNodeWithText("Send").performClick()
        app.waitForText("Missing ticket_content")
        app.onAllNodesWithText("Dismiss")[0].performClick()
        app.waitForText("Please choose your issue category")
        // The category picker is found by its content description, which carries the current
        // choice. Billing questions is later checked as BILLING_ISSUE.
        app.onNodeWithContentDescription("General inquiry").performClick()
        app.onNodeWithText("Billing questions").performClick()
        app.onNode(hasSetTextAction()).performTextInput("My last invoice was charged twice.")
        app.onNodeWithText("Send").performClick()
        app.waitForText("has been sent")
        // The newest ticket is taken as the last entry of the list the server returns.
        val ticket = server.call("GET", "/api/v1/crm/tickets")["tickets"]!!.jsonArray.last().jsonObject
        assertEquals("My last invoice was charged twice.", ticket["ticket_content"]!!.jsonPrimitive.content)
        assertEquals("BILLING_ISSUE", ticket["ticket_category"]!!.jsonPrimitive.content)
        assertEquals("tester9@mail.example", ticket["ticket_email"]!!.jsonPrimitive.content)
    }
}
