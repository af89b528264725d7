package com.dordarix.jobs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.platform.app.InstrumentationRegistry
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.dordarix.testing.AppRule
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.ShotOnFailure
import com.dordarix.testing.allWithText
import com.dordarix.testing.appServer
import com.dordarix.testing.logIn
import com.dordarix.testing.startedActivities
import com.dordarix.testing.waitFor
import com.dordarix.testing.waitForText
import com.dordarix.ui.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

private const val ME = "tester18@mail.example"
private const val MY_ID = "118"

/** Asks the replacement backend, logged in as this member, what it holds at [path]. */
private fun server(path: String): JSONObject = JSONObject(appServer(ME, path))

private fun mySettings() = server("/api/v1/member/profile/$MY_ID").getJSONObject("user").getJSONObject("settings")

private fun myPartnerEvents() = server("/api/v1/partner/gympass/payableEvent/list").getJSONArray("events")

/** Logs the member in and waits for the home header, closing the home tutorial first if it shows. */
private fun AppRule.home() {
    val tutorialDue = server("/api/v1/member/profile/$MY_ID").getJSONObject("user").getString("show_home") == "1"
    logIn(ME)
    if (tutorialDue) {
        waitForText("Welcome home", timeoutMillis = 30_000)
        onNodeWithContentDescription("Close").performClick()
    }
    waitFor { onAllNodes(hasClickAction()).fetchSemanticsNodes().any {
        it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("User picture") == true } }
}

/** Jobs 69, 73 and 78 of analysis/jobs.md, for the seeded gympass member tester18. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Shell3JobsTest {
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val shotOnFailure = ShotOnFailure(app)

    @Test
    fun `job 73 the community tab opens the group page`() {
        app.home()
        app.onNodeWithText("Community").performClick()
        app.startedActivities()
        app.onNodeWithText("Open the Facebook group").performScrollTo().performClick()
        assertEquals(listOf("https://m.facebook.com/groups/100000000000000/"), app.startedActivities().map { it.data.toString() })
    }

    @Test
    fun `job 78 University in the menu records a payable partner event`() {
        app.home()
        val before = myPartnerEvents().length()
        app.onNodeWithContentDescription("User picture").performClick()
        app.onNodeWithText("University").performClick()
        app.waitForServer { myPartnerEvents().length() == before + 1 }
        val event = myPartnerEvents().getJSONObject(before)
        assertEquals("content_view", event.getString("event_type"))
        assertEquals(MY_ID, event.getString("member_id"))
    }

    @Test
    fun `job 69 choosing Health Connect where there is none falls back to manual input`() {
        app.home()
        app.onNodeWithContentDescription("User picture").performClick()
        app.onNodeWithText("Settings").performClick()
        app.waitForText("Meal logging service")
        app.allWithText("Health Connect")[0].performScrollTo().performClick()
        app.waitForText("Health Connect is not available on this device.")
        app.onNodeWithText("OK").performClick()
        app.waitForServer { mySettings().let { it.getString("nutrition_tracker") == "0" && it.getString("healthkit_macros") == "0" } }
        assertTrue(app.allWithText("Health Connect is not available").fetchSemanticsNodes().isEmpty())
    }

    /** Jobs 7 and 67: app links open their screens on top of home; the privacy link opens the policy page. */
    @Test
    fun `jobs 7 and 67 app links open the support form and the privacy policy`() {
        app.home()
        app.startedActivities()
        val launch = app.activity.intent
        fun open(link: String) = app.runOnUiThread {
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
        // The activity keeps a link as its intent, and the test's scenario finds its activity by the launch intent.
        try {
            open("strongeruapp://app/privacy")
            app.waitFor { app.startedActivities().any { it.data.toString() == "https://app.example/privacy-policy/" } }
            open("strongeruapp://app/support")
            app.waitForText("Please choose your issue category")
        } finally {
            app.activity.intent = launch
        }
    }
}
