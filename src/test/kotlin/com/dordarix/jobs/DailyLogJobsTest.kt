/*
 * Checks the first opening of the daily log for one member. After sign-in the test taps Log and
 * pages through the log's first-use screens. It closes them once the server records them as seen,
 * then checks today's header and target. The online device rule wraps the activity rule, and there
 * is no screenshot rule.
 */
package com.dordarix.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.appServer
import com.dordarix.testing.closeTutorial
import com.dordarix.testing.logIn
import com.dordarix.testing.waitForText
import com.dordarix.ui.MainActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DailyLogJobsTest {
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    private fun logInAndOpenLog() {
        app.logIn("tester3@mail.example")
        app.waitForText("Home", timeoutMillis = 30_000)
        app.onAllNodesWithText("Log", ignoreCase = false)[0].performClick()
    }

    /** What the backend holds, asked over HTTPS as tester3. */
    private fun server(path: String): JSONObject = JSONObject(appServer("tester3@mail.example", path))

    @Test
    fun `jobs 30 and 20 the log opens with its FTUE once, then shows today's targets`() {
        logInAndOpenLog()
        app.waitForText("Your daily log")
        app.onAllNodesWithText("Next")[0].performClick()
        app.waitForText("Recipes")
        // closeTutorial receives the Close node and a check on member 103's profile, which holds
        // once show_daily_log is the string 0.
        app.closeTutorial(app.onAllNodesWithContentDescription("Close")[0]) {
            server("/api/v1/member/profile/103").getJSONObject("user").getString("show_daily_log") == "0"
        }
        // The day's log under its date, with the coach set's targets (120 g protein: 1575 kcal).
        app.waitForText(LocalDate.now().format(DateTimeFormatter.ofPattern("EEE, MMM d")))
        app.waitForText("1575")
    }
}
