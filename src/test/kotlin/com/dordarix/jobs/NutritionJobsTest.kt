package com.dordarix.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.screenshot
import com.dordarix.testing.waitFor
import com.dordarix.testing.waitForText
import com.dordarix.ui.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NutritionJobsTest {
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    private val email = "tester4@mail.example"

    /** What the nutrition backend holds at [path], fetched with the member's own token. */
    private fun server(path: String): String {
        fun call(url: String, payload: String?, token: String?): String {
            val c = URL(url).openConnection() as HttpURLConnection
            c.setRequestProperty("Content-Type", "application/json")
            token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
            payload?.let { c.doOutput = true; c.outputStream.use { o -> o.write(it.toByteArray()) } }
            return c.inputStream.bufferedReader().readText()
        }
        val login = JSONObject().put("email", email).put("password", "<PASSWORD>").toString()
        val jwt = JSONObject(call("https://dna.fitcoach.example/api/v1/attempt_login", login, null)).getString("message")
        return call("https://nutrition.vendor.example$path", null, jwt)
    }

    private fun openMealLog() {
        app.waitForText("Log in")
        val fields = app.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(email)
        fields[1].performTextInput("<PASSWORD>")
        app.onAllNodesWithText("Log in")[0].performClick()
        app.waitForText("Home", timeoutMillis = 30_000)
        app.onAllNodesWithText("Log", ignoreCase = true)[0].performClick()
        app.waitFor { app.onAllNodesWithContentDescription("Close").fetchSemanticsNodes().isNotEmpty() }
        app.onAllNodesWithContentDescription("Close")[0].performClick()
        app.waitForText("Breakfast", timeoutMillis = 30_000)
    }

    @Test
    fun `the meal log shows the meals and water goal and logged water reaches the server`() {
        openMealLog()
        listOf("Lunch", "Dinner", "Snacks", "128").forEach { app.waitForText(it) }
        app.onAllNodesWithText("+ 8", substring = true)[0].performClick()
        app.waitFor { JSONObject(server("/nutrition/days/me/${LocalDate.now()}")).optInt("water") == 8 }
        app.screenshot("D-meal-log")
    }
}
