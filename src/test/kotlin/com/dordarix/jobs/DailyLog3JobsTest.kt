package com.dordarix.jobs

import android.content.Intent
import android.health.connect.datatypes.HydrationRecord
import android.health.connect.datatypes.Metadata
import android.health.connect.datatypes.NutritionRecord
import android.health.connect.datatypes.SleepSessionRecord
import android.health.connect.datatypes.StepsRecord
import android.health.connect.datatypes.WeightRecord
import android.health.connect.datatypes.units.Energy
import android.health.connect.datatypes.units.Mass
import android.health.connect.datatypes.units.Volume
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.platform.app.InstrumentationRegistry
import com.dordarix.testing.HealthConnectDevice
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.ShotOnFailure
import com.dordarix.testing.allWithText
import com.dordarix.testing.appServer
import com.dordarix.testing.logIn
import com.dordarix.testing.nutritionServer
import com.dordarix.testing.screenshot
import com.dordarix.testing.waitFor
import com.dordarix.testing.waitForLog
import com.dordarix.testing.waitForText
import com.dordarix.ui.MainActivity
import com.dordarix.ui.util.generateDeepLinkContent
import io.branch.referral.util.LinkProperties
import java.net.URLEncoder
import java.time.Instant
import java.time.ZoneId
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Daily log jobs 27 and 79 of analysis/jobs.md (tester14 and tester20 take their day from Health Connect), 23, 24, 28, 29, 40. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DailyLog3JobsTest {
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 0)
    val healthConnect = HealthConnectDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val shots = ShotOnFailure(app)

    private fun waitForLog(shows: String = "Daily macros") = app.waitForLog(shows)

    @Test
    fun `jobs 27 and 79 without Health Connect the log opens Settings once, then shows the day`() {
        // Settings open before the log, whose first-use pages then wait for the way back.
        app.logIn("tester14@mail.example")
        app.waitForText("Home", timeoutMillis = 30_000)
        app.onAllNodesWithText("Log", ignoreCase = false)[0].performClick()
        app.waitForText("Health Connect is not available on this device.")
        app.screenshot("DailyLog3-hc-settings")
        app.activity.onBackPressedDispatcher.onBackPressed()
        waitForLog()
        // It stays on the log rather than going back to Settings.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        app.waitForIdle()
        assertTrue(app.allWithText("Health Connect is not available").fetchSemanticsNodes().isEmpty())
        waitForLog()
    }

    @Test
    fun `jobs 27 and 79 the day's Health Connect records fill the log's measurements and macros`() {
        val midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant()
        fun at(hours: Double): Instant = midnight.plusSeconds((hours * 3600).toLong())
        val meta = Metadata.Builder().build()
        // Built unchecked: the day's records may lie after the run's clock, which Health Connect's check refuses.
        healthConnect.give(
            StepsRecord.Builder(meta, at(8.0), at(9.0), 3000).buildWithoutValidation(),
            StepsRecord.Builder(meta, at(12.0), at(13.0), 4500).buildWithoutValidation(),
            StepsRecord.Builder(meta, at(-5.0), at(-4.0), 9999).buildWithoutValidation(),
            WeightRecord.Builder(meta, at(7.0), Mass.fromGrams(80_000.0)).buildWithoutValidation(),
            WeightRecord.Builder(meta, at(21.0), Mass.fromGrams(81_000.0)).buildWithoutValidation(),
            SleepSessionRecord.Builder(meta, at(0.5), at(7.75)).buildWithoutValidation(),
            HydrationRecord.Builder(meta, at(9.0), at(9.1), Volume.fromLiters(0.5)).buildWithoutValidation(),
            HydrationRecord.Builder(meta, at(15.0), at(15.1), Volume.fromLiters(0.25)).buildWithoutValidation(),
            NutritionRecord.Builder(meta, at(8.0), at(8.5)).setEnergy(Energy.fromCalories(400_000.0))
                .setTotalCarbohydrate(Mass.fromGrams(50.0)).setProtein(Mass.fromGrams(30.0)).setTotalFat(Mass.fromGrams(10.0))
                .setDietaryFiber(Mass.fromGrams(5.0)).buildWithoutValidation(),
            NutritionRecord.Builder(meta, at(13.0), at(13.5)).setEnergy(Energy.fromCalories(300_000.0))
                .setTotalCarbohydrate(Mass.fromGrams(30.0)).setProtein(Mass.fromGrams(20.0)).setTotalFat(Mass.fromGrams(5.0))
                .setDietaryFiber(Mass.fromGrams(3.0)).buildWithoutValidation(),
        )
        app.logIn("tester20@mail.example")
        app.waitForText("Home", timeoutMillis = 30_000)
        app.onAllNodesWithText("Log", ignoreCase = false)[0].performClick()
        waitForLog()
        val body = JSONObject().put("member_id", "120").put("date_created", LocalDate.now().toString()).toString()
        fun day() = JSONObject(appServer("tester20@mail.example", "/api/v1/member/fetchDailyLog", "POST", body)).getJSONObject("data")
        app.waitFor { day().optString("steps") == "7500" && day().optString("protein").isNotEmpty() }
        val log = day()
        assertEquals(80_500 / 453.59237, log.getString("current_weight").toDouble(), 0.01)
        assertEquals(7.25, log.getString("sleep").toDouble(), 0.001)
        assertEquals(listOf(700.0, 80.0, 50.0, 15.0, 8.0), listOf("calories", "carbs", "protein", "fat", "fiber").map { log.getString(it).toDouble() })
        assertEquals(0.75 / 0.0295735295625, log.getString("water").toDouble(), 0.01)
    }

    /** The seeded coach goal "Hit your protein goal 5 days" of tester19, as the server holds it. */
    private fun proteinGoal(): JSONObject {
        val all = JSONObject(appServer("tester19@mail.example", "/api/v1/member/goals/fetch", "POST", JSONObject().put("member_id", "119").toString())).getJSONArray("data")
        return (0 until all.length()).map { all.getJSONObject(it) }.first { it.getString("goal_title") == "Hit your protein goal 5 days" }
    }

    /** Logs tester19 in and opens the day's log (past its first-use pages). */
    private fun openLogOf19() {
        app.logIn("tester19@mail.example")
        app.waitForText("Home")
        app.onAllNodesWithText("Log", ignoreCase = false)[0].performClick()
        waitForLog()
    }

    @Test
    fun `job 28 the log's goal card opens the coach's goal, which the member confirms`() {
        val id = proteinGoal().getString("id")
        appServer("tester19@mail.example", "/api/v1/member/goals/update", "POST", JSONObject().put("id", id).put("status", "pending").toString())
        openLogOf19()
        app.waitForText("Time to confirm your goal!")
        app.onAllNodesWithText("Time to confirm your goal!")[0].performScrollTo().performClick()
        app.waitForText("Hit your protein goal 5 days")
        app.onAllNodesWithText("Confirm goal")[0].performClick()
        // Only asking the server would not let the app's main looper run: idle it on every check.
        app.waitFor { proteinGoal().getString("status") == "confirmed" }
        // The button goes once the reloaded goal is confirmed; back on the log the card names the goal.
        app.waitFor { app.onAllNodesWithText("Confirm goal").fetchSemanticsNodes().isEmpty() }
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitForText("Daily macros")
        app.waitForText("Hit your protein goal 5 days")
        assertTrue(app.allWithText("Time to confirm your goal").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun `jobs 29 and 40 another member's recipe link opens the shared recipe, which is saved into my recipes`() {
        val name = "Shared oat bowl ${System.currentTimeMillis() % 1_000_000}"
        val recipe = JSONObject().put("name", name).put("notes", "").put("servings", 2)
        val id = JSONObject(nutritionServer("tester1@mail.example", "/nutrition/recipes", "POST", recipe.toString())).getLong("id")
        val food = JSONObject().put("recipe_id", id).put("food_id", 1002).put("added_amount", 1).put("added_unit", "medium")
        nutritionServer("tester1@mail.example", "/nutrition/recipe_foods", "POST", food.toString())
        fun myRecipes() = JSONObject(nutritionServer("tester19@mail.example", "/nutrition/search?tab=recipes&term=" + URLEncoder.encode(name, "UTF-8")))
            .getJSONArray("sections").let { s -> (0 until s.length()).sumOf { s.getJSONObject(it).getJSONArray("results").length() } }
        openLogOf19()
        // tester1's app shares the recipe as the link service's short link (the app's link content, made through the link
        // SDK), which reaches this app as Android delivers an app link.
        lateinit var short: String
        app.waitFor { generateDeepLinkContent("recipe/$id").getShortUrl(app.activity, LinkProperties())?.also { short = it } != null }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(short))
        val launch = app.activity.intent
        app.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity, link) }
        // The activity keeps the link as its intent; the test's scenario knows its activity by the launch intent and
        // would wait forever on close for an activity it no longer recognises.
        try {
            app.waitForText(name)
            assertEquals(0, myRecipes())
            app.onAllNodesWithText("Add to meal")[0].performClick()
            app.waitFor { myRecipes() == 1 }
        } finally {
            app.activity.intent = launch
        }
    }

    private fun openLogOf15() {
        app.logIn("tester15@mail.example")
        app.waitForText("Home", timeoutMillis = 30_000)
        app.onAllNodesWithText("Log", ignoreCase = false)[0].performClick()
        waitForLog()
    }

    /** Today's log of tester15 as the server holds it. */
    private fun logOf15(): JSONObject {
        val body = JSONObject().put("member_id", "115").put("date_created", LocalDate.now().toString())
        return JSONObject(appServer("tester15@mail.example", "/api/v1/member/fetchDailyLog", "POST", body.toString())).getJSONObject("data")
    }


    /** The number field of the custom macros row labelled [label]. */
    private fun macroRow(label: String) =
        app.onNode(hasSetTextAction() and hasAnySibling(hasText(label, substring = true)), useUnmergedTree = true)

    @Test
    fun `jobs 24 and 23 a custom macro set is saved as the day's set, then the coach's set is chosen again`() {
        openLogOf15()
        app.onAllNodesWithContentDescription("Macro view options")[0].performClick()
        app.waitForText("Set name")
        app.waitForIdle()
        val name = app.onAllNodes(hasSetTextAction())[0]
        name.performTextInput("Rest day")
        // A set without a name can't be saved.
        name.performTextReplacement("")
        app.onAllNodesWithText("Save update")[0].assertIsNotEnabled()
        name.performTextInput("Rest day")
        macroRow("Carbs").performTextReplacement("150")
        macroRow("Fat").performTextReplacement("50")
        macroRow("Protein").performTextReplacement("120")
        // The calories follow the typed macros: 4 * 150 + 9 * 50 + 4 * 120.
        app.onNode(hasText("1530") and hasAnySibling(hasText("Calories", substring = true)), useUnmergedTree = true).assertExists()
        app.onAllNodesWithText("Save update")[0].performClick()
        waitForLog()
        // The new set is the day's set on the server and on the card.
        app.waitFor { logOf15().optString("set_name") == "Rest day" }
        assertEquals("1530", logOf15().getString("set_calories"))
        waitForLog("Rest day")
        waitForLog("1530")
        // Job 23: the coach's set is chosen for the day again (4 * 170 + 9 * 65 + 4 * 200).
        app.onAllNodesWithContentDescription("Rest day")[0].performClick()
        app.onAllNodesWithText("Coach set")[0].performClick()
        app.waitFor { logOf15().optString("set_name") == "Coach set" }
        waitForLog("2065")
    }
}
