package com.dordarix.jobs

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.dordarix.SuApplication
import com.dordarix.testing.AppRule
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.closeTutorial
import com.dordarix.testing.waitFor
import com.dordarix.testing.waitForText
import com.dordarix.ui.MainActivity
import com.dordarix.data.datastore.dataStore
import com.dordarix.testing.appServer
import com.dordarix.testing.logIn
import java.security.Permission
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

private const val ME = "tester8@mail.example"

/** This member's profile as the replacement backend holds it. */
private fun myProfile(): JSONObject = JSONObject(appServer(ME, "/api/v1/member/profile/108")).getJSONObject("user")

/** Every activity the app has started since the last call, oldest first. */
private fun AppRule.startedActivities(): List<Intent> =
    generateSequence { shadowOf(activity.application).nextStartedActivity }.toList().reversed()

/** Taps the 16 dp unlabelled button that staging builds put in the top-end corner. */
private fun AppRule.tapHiddenCornerButton() {
    val nodes = onAllNodes(hasClickAction()).fetchSemanticsNodes()
    val unlabelled = nodes.indices.filter { i ->
        val config = nodes[i].config
        config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
            config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty() &&
            config.getOrNull(SemanticsProperties.EditableText) == null
    }
    onAllNodes(hasClickAction())[unlabelled.minBy { nodes[it].boundsInRoot.width }].performClick()
}

/**
 * Refuses the app's process exit (one JVM runs every test) and counts it. The refusal fails the coroutine that
 * asked to exit: its crash goes to a recording handler here instead of the crash reporter's (which would exit
 * again), and kotlinx-coroutines-test's report of it when the test ends is taken back once the test has [finished].
 */
class RefusedExit : TestRule {
    val exits = mutableListOf<Int>()
    val crashes = mutableListOf<Throwable>()
    var finished = false

    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
            System.setSecurityManager(object : SecurityManager() {
                override fun checkPermission(perm: Permission) {}
                override fun checkExit(status: Int) {
                    exits += status
                    throw SecurityException("the test JVM stays")
                }
            })
            try {
                base.evaluate()
            } catch (e: IllegalStateException) {
                val onlyTheExit = e.suppressed.isNotEmpty() &&
                    e.suppressed.all { s -> generateSequence(s) { it.cause }.any { it is SecurityException } }
                if (!finished || exits.isEmpty() || !onlyTheExit) throw e
            } finally {
                System.setSecurityManager(null)
                Thread.setDefaultUncaughtExceptionHandler(crashHandler)
            }
        }
    }
}

/** Jobs 1, 2, 4, 5, 6 and 11 of analysis/jobs.md: start-up, the login screen's links and test credentials, the home tutorial, log out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ShellJobsTest {
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val refusedExit = RefusedExit()

    @get:Rule(order = 2)
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun `a logged-out start shows the login form, whose links open the web pages`() {
        app.waitForText("Let's get you logged in")
        app.startedActivities()
        app.onNodeWithText("Forgot password?").performScrollTo().performClick()
        app.onNodeWithText("Contact support").performScrollTo().performClick()
        val opened = app.startedActivities().filter { it.action == Intent.ACTION_VIEW }.map { it.data.toString() }
        assertEquals(listOf("https://shop.example/my-account/lost-password/", "https://share.hsforms.com/SUPPORT_FORM_ID"), opened)
    }

    @Test
    fun `b test credentials log the member in and the home tutorial is marked watched`() {
        app.waitForText("Log in")
        app.tapHiddenCornerButton()
        app.onAllNodes(hasSetTextAction())[0].assertTextContains("tester7@mail.example")
        app.tapHiddenCornerButton()
        app.onAllNodes(hasSetTextAction())[0].assertTextContains(ME)
        app.onAllNodesWithText("Log in")[0].performClick()
        app.waitForText("Welcome home", timeoutMillis = 30_000)
        assertEquals("1", myProfile().getString("show_home"))
        app.closeTutorial(app.onNodeWithContentDescription("Close")) { myProfile().getString("show_home") == "0" }
        app.waitForText("We miss you!")
        // Home stands once on the back stack: Back leaves the app.
        app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
        app.waitFor { app.activity.isFinishing }
    }

    /** Job 6: log out clears the session and restarts the app (its process exit is refused here). */
    @Test
    fun `c log out returns to the login screen with nothing kept`() {
        val tutorialDue = myProfile().getString("show_home") == "1"
        app.logIn(ME)
        if (tutorialDue) {
            app.waitForText("Welcome home")
            app.onNodeWithContentDescription("Close").performClick()
        }
        app.waitForText("We miss you!")
        app.openUserMenu()
        app.onAllNodesWithText("Log out")[0].performClick()
        app.waitFor { refusedExit.exits.isNotEmpty() }
        val restart = app.startedActivities().last()
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertEquals(app.activity.packageManager.getLaunchIntentForPackage(app.activity.packageName)!!.component, restart.component)
        val store = runBlocking { (ApplicationProvider.getApplicationContext<SuApplication>()).dataStore.data.first() }
        assertTrue(store.asMap().toString(), store.asMap().isEmpty())
        app.waitForText("Let's get you logged in")
        refusedExit.finished = true
    }
}
