/*
 * Drives the meal log through MainActivity's Compose UI under Robolectric and checks each water
 * change against the nutrition backend, which it reads through nutritionServer with the member's
 * own token. The single test first writes water 0 for today's date, so the expected totals come
 * from the presses alone. It then taps the buttons, types a value, and after each step polls both
 * the server and the screen until they agree.
 */
package com.dordarix.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.nutritionServer
import com.dordarix.testing.openMealLog
import com.dordarix.testing.screenshot
import com.dordarix.testing.waitFor
import com.dordarix.testing.waitForText
import com.dordarix.ui.MainActivity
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
    /**
     * Order 0 makes this the outer rule, so its setup runs before the order-1 compose rule
     * launches the activity, and its teardown runs after.
     */
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    private val email = "tester4@mail.example"

    /** What the nutrition backend holds at [path], fetched with the member's own token. */
    private fun server(path: String, method: String = "GET", payload: String? = null) = nutritionServer(email, path, method, payload)

    /** Today's water as the server holds it. */
    private fun water() = JSONObject(server("/nutrition/days/me/${LocalDate.now()}")).optInt("water")

    @Test
    fun `the meal log shows the meals and water goal and logged water reaches the server`() {
        // Resets today's water to 0 before the screen opens, so the totals 8, 16, 8 and 24 below
        // follow only from the test's own steps. LocalDate.now() builds the same date key that
        // water() reads.
        server("/nutrition/days/me/${LocalDate.now()}", "PUT", """{"water":0}""")
        app.openMealLog(email)
        // The fourth awaited text, 128, is the water goal named in the test's title.
        listOf("Lunch", "Dinner", "Snacks", "128").forEach { app.waitForText(it) }
        // Each press adds to what the card shows after the last one was saved.
        for ((button, total) in listOf("+ 8" to 8, "+ 8" to 16, "- 8" to 8)) {
            // Index 0 is taken because substring matching can find more than one node holding the
            // button text.
            app.onAllNodesWithText(button, substring = true)[0].performClick()
            // Trace from 0: + 8 gives 8, + 8 gives 16, - 8 gives 8. Each wait needs the server
            // total and an editable field showing it, so the next press starts from a saved value.
            app.waitFor { water() == total && app.onAllNodes(hasSetTextAction() and hasText("$total")).fetchSemanticsNodes().isNotEmpty() }
        }
        // After the loop the field shows 8. Replacing it with 24 checks that a typed value is
        // saved too, not only button presses.
        app.onAllNodes(hasSetTextAction() and hasText("8"))[0].performTextReplacement("24")
        app.waitFor { water() == 24 }
        app.screenshot("D-meal-log")
    }
}
