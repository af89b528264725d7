/*
 * Drives the meal log and food finder against the nutrition backend as one seeded member, and
 * checks each UI step against what the server then holds for today's meals. The tests share that
 * member, so each one clears today's four meals first. server() is the single path to the backend,
 * and foods() rebuilds a meal's food list from its JSON so waitFor can poll it. search() and
 * openMenu() wrap two awkward UI steps: the search debounce, passed by advancing the paused main
 * looper, and meal-menu rows that lie below the small screen's edge.
 */
package com.dordarix.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.ShotOnFailure
import com.dordarix.testing.nutritionServer
import com.dordarix.testing.openMealLog
import com.dordarix.testing.screenshot
import com.dordarix.testing.waitFor
import com.dordarix.testing.waitWhileLoading
import com.dordarix.testing.waitForText
import com.dordarix.ui.MainActivity
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Nutrition2JobsTest {
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    /**
     * Order 2 puts this rule inside the activity rule, so it wraps the test body while the
     * activity still exists.
     */
    @get:Rule(order = 2)
    val shots = ShotOnFailure(app)

    private val email = "tester11@mail.example"

    /** Calls the nutrition backend at [path] as the member (GET, or [method] with [payload]). */
    private fun server(path: String, method: String = "GET", payload: String? = null) = nutritionServer(email, path, method, payload)

    /** Types [term] into the food finder's search field and waits past the search debounce for [result]. */
    private fun search(term: String, result: String) {
        // Index 0 is the finder's search field, the first editable node on that screen. Replacing
        // the text clears any earlier term.
        app.onAllNodes(hasSetTextAction())[0].performTextReplacement(term)
        // Moves the paused main looper's clock ahead 600 ms, so the debounced search runs without
        // real waiting. This step must outlast the debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        app.waitFor { app.onAllNodesWithText(result).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The foods the server holds in today's [meal]. */
    private fun foods(meal: String = "breakfast") = JSONObject(server("/nutrition/meals/me/${LocalDate.now()}/$meal")).getJSONArray("foods")
        .let { foods -> (0 until foods.length()).map { foods.getJSONObject(it) } }

    /** Starts today with empty meals (the tests of this class share the member). */
    private fun clearMeals() = listOf("breakfast", "lunch", "dinner", "snacks").forEach {
        // One DELETE for each of today's four meals; the replies are ignored.
        server("/nutrition/meals/me/${LocalDate.now()}/$it", "DELETE")
    }

    /**
     * index picks which meal's Open menu button is used, counted in layout order from 0.
     */
    private fun openMenu(index: Int, item: String) {
        // A meal's menu item acts on the meal the menu chose, which the log's reload on coming back clears.
        app.waitWhileLoading()
        // performScrollTo brings the button into view first, since the meal may sit below the
        // visible part of the log.
        app.onAllNodesWithContentDescription("Open menu")[index].performScrollTo().performClick()
        app.waitForText(item)
        // The sheet is taller than this small screen: its lower rows are tapped through their click action.
        app.onAllNodesWithText(item)[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun `a searched food added with its amount reaches the meal, and edited it stays one item`() {
        // Starting from empty meals lets the later checks demand an exact one-item list.
        clearMeals()
        app.openMealLog(email)
        app.onAllNodesWithText("Add meal")[0].performScrollTo().performClick()
        app.waitForText("Search foods")
        search("banana", "Banana")
        app.onAllNodesWithText("Banana")[0].performClick()
        app.waitForText("Amount")
        app.onAllNodes(hasSetTextAction())[0].performTextReplacement("2")
        // Two medium bananas show 210 here, twice the 105 that the later edit to one banana
        // expects.
        app.waitForText("210")
        app.onAllNodesWithText("Add")[0].performClick()
        app.waitForText("2 medium")
        // The check compares name-to-calories pairs against a one-item list, so a duplicate entry
        // or a stale amount keeps the wait going.
        app.waitFor { foods().map { it.getString("name") to it.getDouble("calories") } == listOf("Banana" to 210.0) }
        // Opened from the meal's detail and given a new amount, the logged food is replaced, not added again.
        app.onAllNodesWithText("Breakfast")[0].performScrollTo().performClick()
        app.waitForText("Meal macros")
        app.onAllNodesWithText("Banana")[0].performClick()
        app.waitForText("Update")
        app.onAllNodes(hasSetTextAction())[0].performTextReplacement("1")
        app.waitForText("105")
        app.onAllNodesWithText("Update")[0].performClick()
        // Still exactly one Banana, now at 105: had the edit added an entry instead of replacing
        // it, the list would hold two items.
        app.waitFor { foods().map { it.getString("name") to it.getDouble("calories") } == listOf("Banana" to 105.0) }
        app.waitForText("1 medium")
    }

    @Test
    fun `a meal is viewed, summed up, copied to another meal, an item deleted and the meal cleared`() {
        // Dinner is seeded straight through the backend, so this test starts from a meal it did
        // not build in the UI.
        val foods = """[{"food_id":1002,"consumed_amount":1,"consumed_unit":"medium"},{"food_id":1003,"consumed_amount":2,"consumed_unit":"large"}]"""
        clearMeals()
        server("/nutrition/meal_foods", "POST", """{"date":"${LocalDate.now()}","meal_ident":"dinner","foods":$foods}""")
        app.openMealLog(email)
        app.waitForText("Apple")
        app.onAllNodesWithText("Dinner")[0].performScrollTo().performClick()
        app.waitForText("Meal macros")
        // The texts are waited for in order, so the first one missing from the detail stops the
        // test there.
        listOf("Egg, whole, boiled", "2 large", "156", "251").forEach { app.waitForText(it) }
        app.activity.onBackPressedDispatcher.onBackPressed()

        openMenu(0, "View summary")
        app.waitForText("Apple 1 medium, Egg, whole, boiled 2 large")
        listOf("251", "10.9g", "26.2g", "13.1g").forEach { app.waitForText(it) }
        app.activity.onBackPressedDispatcher.onBackPressed()

        openMenu(0, "Copy to a different meal")
        app.waitForText("Select meal")
        // Both nodes are matched inside the dialog, since Snacks and Copy can also appear on the
        // log behind it.
        app.onNode(hasText("Snacks") and hasAnyAncestor(isDialog())).performClick()
        app.onNode(hasText("Copy") and hasAnyAncestor(isDialog())).performClick()
        // The copy leaves dinner as it was: snacks gains both foods, and the log shows Apple
        // twice.
        app.waitFor { foods("snacks").size == 2 }
        app.waitFor { app.onAllNodesWithText("Apple").fetchSemanticsNodes().size == 2 }

        // onLast picks the egg under snacks, which the log lists after dinner. The swipe left
        // uncovers its Delete.
        app.onAllNodesWithText("Egg, whole, boiled").onLast().performScrollTo().performTouchInput { swipeLeft() }
        app.onAllNodesWithText("Delete").onLast().performClick()
        app.waitFor { foods("snacks").map { it.getString("name") } == listOf("Apple") }

        // Index 0 acts on dinner again, as the server check below confirms.
        openMenu(0, "Clear entries")
        app.waitFor { foods("dinner").isEmpty() }
        // After dinner is cleared, only the Apple under snacks stays on screen.
        app.waitFor { app.onAllNodesWithText("Apple").fetchSemanticsNodes().size == 1 }
        app.screenshot("N-meal-cleared")
    }
}
