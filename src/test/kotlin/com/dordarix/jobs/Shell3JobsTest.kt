package com.dordarix.jobs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.platform.app.InstrumentationRegistry
import androidx.compose.ui.test.onAllNodesWithContentDescription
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
import com.dordarix.ui.util.DEEPLINK_URI_SCHEME
import io.branch.referral.Branch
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

/** Asks the replacement backend, logged in as [email], what it holds at [path]. */
private fun server(path: String, email: String = ME): JSONObject = JSONObject(appServer(email, path))

private fun mySettings() = server("/api/v1/member/profile/$MY_ID").getJSONObject("user").getJSONObject("settings")

private fun myPartnerEvents() = server("/api/v1/partner/gympass/payableEvent/list").getJSONArray("events")

/** Logs the member in and waits for the home header, closing the home tutorial first if it shows. */
private fun AppRule.home(email: String = ME, id: String = MY_ID) {
    val tutorialDue = server("/api/v1/member/profile/$id", email).getJSONObject("user").getString("show_home") == "1"
    logIn(email)
    if (tutorialDue) {
        waitForText("Welcome home", timeoutMillis = 30_000)
        onNodeWithContentDescription("Close").performClick()
    }
    waitFor { onAllNodes(hasClickAction()).fetchSemanticsNodes().any {
        it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("User picture") == true } }
}

/** Jobs 69, 73 and 78 of analysis/jobs.md, for the seeded gympass member tester18; job 72 for the AF member tester7. */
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
        app.startedActivities()
        app.onNodeWithContentDescription("User picture").performClick()
        app.onNodeWithText("University").performClick()
        app.waitForServer { myPartnerEvents().length() == before + 1 }
        val event = myPartnerEvents().getJSONObject(before)
        assertEquals("content_view", event.getString("event_type"))
        assertEquals(MY_ID, event.getString("member_id"))
        assertEquals(listOf("https://university.app.example/home"), app.startedActivities().map { it.data.toString() })
    }

    @Test
    fun `job 72 Support sends an AF member to the external support form`() {
        app.home("tester7@mail.example", "107")
        app.startedActivities()
        app.onNodeWithContentDescription("User picture").performClick()
        app.onNodeWithText("Support").performClick()
        app.waitFor { app.startedActivities().any { it.data.toString() == "https://share.hsforms.com/YOUR_FORM_ID" } }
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

    /**
     * Jobs 7 and 67: app links open their screens on top of home; the privacy link opens the policy page. A link on the
     * link service's host that the service never made opens home: the session it starts names no screen.
     */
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
            // The service answers the session of a link it never made with the URL as +non_branch_link and no screen.
            val stranger = "https://deeplink.example/neverMade${System.currentTimeMillis()}"
            open(stranger)
            app.waitFor { Branch.getInstance().latestReferringParams.optString("+non_branch_link") == stranger }
            app.waitFor { app.onAllNodesWithContentDescription("User picture").fetchSemanticsNodes().isNotEmpty() }
            open("${DEEPLINK_URI_SCHEME}app/privacy")
            val started = mutableListOf<Intent>()
            app.waitFor { started += app.startedActivities(); started.any { it.data.toString() == "https://app.example/privacy-policy/" } }
            // The app stays, on home: the browser is the only activity started (no relaunch of the app).
            app.waitFor { app.onAllNodesWithContentDescription("User picture").fetchSemanticsNodes().isNotEmpty() }
            started += app.startedActivities()
            assertEquals(listOf("https://app.example/privacy-policy/"), started.map { it.data.toString() })
            open("${DEEPLINK_URI_SCHEME}app/support")
            app.waitForText("Please choose your issue category")
        } finally {
            app.activity.intent = launch
        }
    }
}
