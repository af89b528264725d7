package com.dordarix.jobs

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.dordarix.SuApplication
import com.dordarix.testing.AppRule
import com.dordarix.testing.appServer
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.logIn
import com.dordarix.testing.waitFor
import com.dordarix.testing.waitForText
import com.dordarix.ui.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

private const val ME = "tester13@mail.example"

/** Asks the replacement backend, logged in as [email], for the member profile [id]. */
private fun profile(id: String, email: String = ME): JSONObject =
    JSONObject(appServer(email, "/api/v1/member/profile/$id")).getJSONObject("user")

/** Logs tester13 in (its home tutorial is already watched) and waits until home has loaded. */
private fun AppRule.home() {
    logIn(ME)
    waitForText("Daily log", timeoutMillis = 30_000)
}

/** Taps the 16 dp unlabelled button that staging builds put in the top-end corner. */
private fun AppRule.tapCornerButton() {
    val nodes = onAllNodes(hasClickAction()).fetchSemanticsNodes()
    val unlabelled = nodes.indices.filter { i ->
        nodes[i].config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
            nodes[i].config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
    }
    // Hidden parts of home (width 0) are left out: the button is the smallest one drawn.
    onAllNodes(hasClickAction())[unlabelled.filter { nodes[it].boundsInRoot.width > 0f }.minBy { nodes[it].boundsInRoot.width }].performSemanticsAction(SemanticsActions.OnClick)
}

/** Jobs 9, 10 and 75 of analysis/jobs.md: theme and launcher icon, dev options. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Shell2JobsTest {
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun `an AF member gets the Blurple theme and, at the next start, its launcher icon`() {
        val context = ApplicationProvider.getApplicationContext<SuApplication>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        app.logIn("tester1@mail.example")
        app.waitFor { app.onAllNodesWithContentDescription("Dordarix AF").fetchSemanticsNodes().isNotEmpty() }
        // The next start checks the launcher entry against the stored theme; WorkManager runs the icon change.
        context.themeManager.checkTheme()
        val pm = context.packageManager
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            pm.getComponentEnabledSetting(ComponentName(context, "com.dordarix.dna.MainActivityBlurple")))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            pm.getComponentEnabledSetting(ComponentName(context, "com.dordarix.dna.MainActivityJade")))
    }

    @Test
    fun `dev options turn a tutorial back on and switch the theme`() {
        app.home()
        app.tapCornerButton()
        app.waitForText("Dev Options")
        // Its click action, as the screen reader taps it: a touch while the new screen still lays out can be lost.
        app.onNodeWithText("Turn On DailyLog FTUE").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        app.waitFor { profile("113").getString("show_daily_log") == "1" }
        val before = app.activity
        app.onNodeWithText("Switch Theme").performScrollTo().performClick()
        // The activity is recreated in the new theme; back on home the header shows the AF brand.
        app.waitFor { app.activity !== before && app.onAllNodesWithText("Dev Options").fetchSemanticsNodes().isNotEmpty() }
        app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
        app.waitFor { app.onAllNodesWithContentDescription("Dordarix AF").fetchSemanticsNodes().isNotEmpty() }
    }
}
