/*
 * Drives the app's home screen under Robolectric, logged in as one seeded member, and checks both
 * what the screen shows and what the backend then holds. Every test starts from BServer.home reset
 * to an active member with the tutorial and video flags off. A test that needs a ghosted status or
 * the video sets that state through BServer before logging in. The AppRule extensions log in, open
 * the avatar menu and poll the server while the app runs. BServer turns each backend call into
 * parsed JSON, and its profile and setting reads fetch the whole member anew each time.
 */
package com.dordarix.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.dordarix.testing.AppRule
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.appServer
import com.dordarix.testing.screenText
import com.dordarix.testing.screenshot
import com.dordarix.testing.waitFor
import com.dordarix.testing.waitForText
import com.dordarix.ui.MainActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Group B: the home dashboard and what starts from it (jobs 13-16, 18). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {
    /**
     * Order 0 makes this the outermost rule, so its setup runs before the compose rule launches
     * MainActivity and its teardown runs after the activity closes.
     */
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    /**
     * Every test of the class shares this one member, so only the reset before each test keeps one
     * test's status or flag changes from reaching the next.
     */
    private val server = BServer.home

    /**
     * Runs inside the rules, after the activity is launched but before any test logs in, so the
     * state set here is what the login meets.
     */
    @Before
    fun seenTutorials() = server.reset()

    @Test
    fun `home shows coach, daily log, check-in and learn, and the menu opens profile, settings and support`() {
        app.logInAsB(server)
        app.waitForText("dana whitfield")
        app.waitForText("Check-in due")
        app.waitForText("Learn")
        app.screenshot("b-home")
        // Each pair is a menu item and a text that only its screen shows. Back must bring home
        // back, seen through Daily log, before the menu is opened again for the next item.
        for ((item, shows) in listOf("Profile" to "First name", "Settings" to "Unit of measurement",
                "Support" to "Please choose your issue category")) {
            app.openUserMenu()
            app.onAllNodesWithText(item)[0].performClick()
            app.waitForText(shows)
            // Back goes through the activity's own dispatcher on its thread, the path a system
            // back press takes.
            app.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            app.waitForText("Daily log")
        }
    }

    @Test
    fun `a ghosted member is asked back and the server marks the membership active`() {
        // Sets the precondition on the server before login, replacing the active status reset()
        // left. The next reset() restores it.
        server.call("POST", "/api/v1/member/update/status", """{"member_id":"102","status":"ghosted"}""")
        app.logInAsB(server)
        app.waitForText("We miss you!")
        app.onAllNodesWithText("Yeah, let's go!")[0].performClick()
        // Polled rather than read once, since the status change may land on the server after the
        // click returns.
        app.waitForServer { server.profile("status") == "active" }
        app.waitFor { app.onAllNodesWithText("We miss you!").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun `the coach welcome video shows once and is marked watched on the server`() {
        // Switches the video on for this test only. reset() turns it off, so the other tests never
        // meet it.
        server.flags("show_video" to "1")
        app.logInAsB(server)
        app.waitForText("Mark as watched")
        app.onAllNodesWithText("Mark as watched")[0].performClick()
        app.waitForText("Watched")
        app.waitForServer { server.profile("show_video") == "0" }
    }

    @Test
    fun `daily log and this week's check-in open from home`() {
        app.logInAsB(server)
        app.onAllNodesWithText("Daily log")[0].performClick()
        app.waitForText("Water")
        app.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // The card reads "Check-in due: <date>".
        app.waitForText("Check-in due")
        // substring = true because the card's full text carries the date, which changes from day
        // to day.
        app.onAllNodesWithText("Check-in due", substring = true)[0].performClick()
        app.waitForText("Review averages")
    }
}

/** Logs in with one of group B's seeded accounts (stubs/server/data/accounts.json) and waits for home. */
internal fun AppRule.logInAsB(member: BServer) {
    waitForText("Log in")
    // In layout order, the login screen's first text field takes the email and the second takes
    // the password.
    val fields = onAllNodes(hasSetTextAction())
    fields[0].performTextInput(member.email)
    fields[1].performTextInput("<PASSWORD>")
    onAllNodesWithText("Log in")[0].performClick()
    // Home appears only once the login round trip completes, so this waits up to 30 seconds.
    waitForText("Daily log", timeoutMillis = 30_000)
}

internal fun AppRule.openUserMenu() {
    // Log out showing is what proves the menu is open before a caller picks an item from it.
    onAllNodesWithContentDescription("User picture")[0].performClick()
    waitForText("Log out")
}

/** Waits, running the app's main looper, until the server holds what [holds] checks; shows the screen if it never does. */
internal fun AppRule.waitForServer(holds: () -> Boolean) {
    // Rethrows a failed wait with the screen's text attached, so the report shows what the app
    // showed instead.
    try {
        waitFor { holds() }
    } catch (e: Throwable) {
        throw AssertionError("the server never held it; the screen:\n" + screenText(), e)
    }
}

/** A group B member as the replacement backend holds it, over HTTPS like the app. */
internal class BServer(val email: String, private val id: String) {
    /**
     * Each call goes through appServer under this member's email and must get a JSON object back.
     * Any other reply throws while parsing.
     */
    fun call(method: String, path: String, body: String? = null): JsonObject =
        Json.parseToJsonElement(appServer(email, path, method, body)).jsonObject

    /**
     * Throws through !! when the reply has no user object.
     */
    fun member(): JsonObject = call("GET", "/api/v1/member/profile/$id")["user"]!!.jsonObject

    /**
     * Null when the field is absent or JSON null. Numbers and booleans come back as their text, so
     * a flag read back is compared as a string such as "0".
     */
    fun profile(field: String): String? = member()[field]?.jsonPrimitive?.contentOrNull

    fun setting(field: String): String? = member()["settings"]!!.jsonObject[field]?.jsonPrimitive?.contentOrNull

    fun flags(vararg flags: Pair<String, String>) {
        // Each pair becomes its own one-key object, for example show_video to 0 gives
        // {"show_video":"0"}, and the objects are comma-joined into the flags array. Keys and
        // values are put in without escaping.
        val list = flags.joinToString(",") { (k, v) -> """{"$k":"$v"}""" }
        call("POST", "/api/v1/member/update/flags", """{"id":"$id","flags":[$list]}""")
    }

    /** The member as the tests expect to start: active, tutorials and the welcome video already seen, imperial units, no MFP. */
    fun reset() {
        call("POST", "/api/v1/member/update/status", """{"member_id":"$id","status":"active"}""")
        flags("show_video" to "0", "show_home" to "0", "show_coach" to "0", "show_daily_log" to "0")
        // Every setting, the numeric toggles included, is sent as a JSON string.
        call("POST", "/api/v1/member/update/settings", """{"unit_of_measurement":"imperial","nutrition_tracker":"1",""" +
            """"healthkit_macros":"0","healthkit_measurements":"0","mfp_username":""}""")
    }

    companion object {
        /** Home's member (tester2); the profile jobs use their own (tester9), so neither file sees the other's changes. */
        val home = BServer("tester2@mail.example", "102")
        val profile = BServer("tester9@mail.example", "109")
    }
}
