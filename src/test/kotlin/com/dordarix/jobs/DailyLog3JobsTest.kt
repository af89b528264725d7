package com.dordarix.jobs

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.allWithText
import com.dordarix.testing.logIn
import com.dordarix.testing.screenText
import com.dordarix.testing.screenshot
import com.dordarix.testing.waitForText
import com.dordarix.ui.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Daily log jobs 27 and 79 of analysis/jobs.md: tester14, whose settings take meals from Health Connect. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DailyLog3JobsTest {
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val shots = object : TestWatcher() {
        override fun failed(e: Throwable, d: Description) {
            runCatching { println(app.screenText()); app.screenshot("DailyLog3-${d.methodName.take(40)}") }
        }
    }

    /** Calls the replacement backend over HTTPS as [email]. */
    private fun server(path: String, body: JSONObject? = null, email: String, host: String = "dna.fitcoach.example"): String {
        fun call(url: String, b: JSONObject?, token: String?): String {
            val c = URL(url).openConnection() as HttpURLConnection
            token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
            if (b != null) {
                c.requestMethod = "POST"
                c.doOutput = true
                c.setRequestProperty("Content-Type", "application/json")
                c.outputStream.use { it.write(b.toString().toByteArray()) }
            }
            return c.inputStream.bufferedReader().readText()
        }
        val login = JSONObject().put("username", email).put("password", "<PASSWORD>")
        val jwt = JSONObject(call("https://dna.fitcoach.example/api/v1/attempt_login", login, null)).getString("message")
        return call("https://$host/$path", body, jwt)
    }

    private fun closeFirstVisitPages() {
        app.waitForText("Your daily log")
        app.onAllNodesWithText("Next")[0].performClick()
        app.waitForText("Recipes")
        app.onAllNodesWithContentDescription("Close")[0].performClick()
    }

    @Test
    fun `jobs 27 and 79 without Health Connect the log opens Settings once, then shows the day`() {
        // Settings open before the log, whose first-use pages then wait for the way back.
        val firstVisit = JSONObject(server("api/v1/member/profile/114", email = "tester14@mail.example")).getJSONObject("user").getString("show_daily_log") == "1"
        app.logIn("tester14@mail.example")
        app.waitForText("Home", timeoutMillis = 30_000)
        app.onAllNodesWithText("Log", ignoreCase = false)[0].performClick()
        app.waitForText("Health Connect is not available on this device.")
        app.screenshot("DailyLog3-hc-settings")
        app.activity.onBackPressedDispatcher.onBackPressed()
        if (firstVisit) closeFirstVisitPages()
        app.waitForText("Daily macros")
        app.waitForText("Waiting")
        // It stays on the log rather than going back to Settings.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        app.waitForIdle()
        assertTrue(app.allWithText("Health Connect is not available").fetchSemanticsNodes().isEmpty())
        app.waitForText("Daily macros")
    }
}
