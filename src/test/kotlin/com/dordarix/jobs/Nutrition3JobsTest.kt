package com.dordarix.jobs

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onSiblings
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.ShotOnFailure
import com.dordarix.testing.nutritionServer
import com.dordarix.testing.openFinder
import com.dordarix.testing.waitFor
import com.dordarix.testing.waitForText
import com.dordarix.testing.waitWhileLoading
import com.dordarix.ui.MainActivity
import com.dordarix.ui.util.DEEPLINK_URI_SCHEME
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.time.LocalDate
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 38, 39 and 8: recipes made, edited, copied, deleted, shared and added to a meal (seeded member tester16). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Nutrition3JobsTest {
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val shots = ShotOnFailure(app)

    private val email = "tester16@mail.example"

    /** Calls the nutrition backend at [path] as the member (GET, or [method] with [payload]). */
    private fun server(path: String, method: String = "GET", payload: String? = null) = nutritionServer(email, path, method, payload)

    private fun list(a: JSONArray) = (0 until a.length()).map { a.getJSONObject(it) }

    private fun recipeRows() = JSONObject(server("/nutrition/search?tab=recipes")).getJSONArray("sections").let { s ->
        list(s).flatMap { list(it.getJSONArray("results")) }
    }

    /** The member's recipes on the server, by name, each with the names of its foods. */
    private fun recipes() = recipeRows().associate { r -> r.getString("name") to list(r.getJSONArray("foods")).map { it.getString("name") }.toSet() }

    /** The link the app opens the recipe [name] with (DeepLinker's route). */
    private fun routeTo(name: String) = "${DEEPLINK_URI_SCHEME}app/recipe/" + recipeRows().single { it.getString("name") == name }.getLong("id")

    /** The route the link service holds for [link], read back as the service's clients read a link. */
    private fun routeOf(link: String) = JSONObject(URL("https://api2.branch.io/v1/url?branch_key=key_test_local_placeholder&url=" +
        URLEncoder.encode(link, "UTF-8")).readText()).getJSONObject("data").getString("route")

    /** Shares the open recipe: the share sheet gets a text to send, which is returned. */
    private fun shareRecipe(): String {
        tap("Share recipe")
        app.waitFor { shadowOf(app.activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val share = shadowOf(app.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "text/plain", share.action to share.type)
        return share.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
    }

    private fun tap(text: String) {
        app.waitForText(text)
        app.onAllNodesWithText(text)[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Adds the catalogue food found by [term] to the open recipe with its default amount. */
    private fun addRecipeFood(term: String, name: String) {
        tap("Add food")
        app.waitForText("Search foods")
        app.onAllNodes(hasSetTextAction())[0].performTextReplacement(term)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        app.waitFor { app.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
        app.onAllNodesWithText(name)[0].performClick()
        app.waitForText("Amount")
        app.onAllNodesWithText("Add").onLast().performClick()
        app.waitForText("Recipe name")
    }

    /** Opens the overflow menu of the result row [row] and taps [item], then confirms in the dialog. */
    private fun rowMenu(row: String, item: String) {
        app.waitForText(row)
        val bounds = app.onAllNodesWithText(row)[0].fetchSemanticsNode().boundsInRoot
        val buttons = app.onAllNodesWithText(row)[0].onSiblings().filter(hasClickAction())
        val menu = buttons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.left >= bounds.right && it.boundsInRoot.top in bounds.top..bounds.bottom }
        app.waitFor {
            if (app.onAllNodesWithText(item).fetchSemanticsNodes().isEmpty()) buttons[menu].performClick()
            app.onAllNodesWithText(item).fetchSemanticsNodes().isNotEmpty()
        }
        app.onAllNodesWithText(item)[0].performSemanticsAction(SemanticsActions.OnClick)
        app.waitFor { app.onAllNodesWithText(item).fetchSemanticsNodes().isNotEmpty() }
        app.onAllNodesWithText(item).onLast().performClick()
    }

    @Test
    fun `a recipe is made from two foods, renamed, copied, the copy deleted, the recipe shared and added to a meal`() {
        app.openFinder(email)
        tap("Recipes")
        tap("New recipe")
        app.waitForText("Recipe name")
        app.onAllNodes(hasSetTextAction())[0].performTextReplacement("Fruit and nuts")
        // The recipe is first saved when its servings are set; only then can foods be added.
        tap("Set servings")
        tap("Set")
        app.waitFor { recipes().keys == setOf("Fruit and nuts") }
        addRecipeFood("banana", "Banana")
        addRecipeFood("almond", "Almonds")
        app.waitForText("Almonds")
        tap("DONE")
        assertEquals(mapOf("Fruit and nuts" to setOf("Banana", "Almonds")), recipes())

        // Renamed from its detail.
        tap("Fruit and nuts")
        tap("Edit")
        app.waitForText("Almonds")
        app.onAllNodes(hasSetTextAction())[0].performTextReplacement("Fruit bowl")
        tap("DONE")
        app.waitFor { recipes().keys == setOf("Fruit bowl") }

        // Copied with its foods, and the copy deleted from the finder.
        app.waitForText("Fruit bowl")
        tap("Copy")
        app.waitForText("Copy of Fruit bowl")
        app.waitWhileLoading()
        // Adding food first saves a changed name: a name another recipe holds is refused, and the copy stays open.
        app.onAllNodes(hasSetTextAction())[0].performTextReplacement("Fruit bowl")
        tap("Add food")
        tap("Ok")
        assertTrue(app.onAllNodesWithText("Search foods").fetchSemanticsNodes().isEmpty())
        app.onAllNodes(hasSetTextAction())[0].performTextReplacement("Copy of Fruit bowl")
        tap("DONE")
        app.waitFor { recipes() == mapOf("Fruit bowl" to setOf("Banana", "Almonds"), "Copy of Fruit bowl" to setOf("Banana", "Almonds")) }
        app.activity.onBackPressedDispatcher.onBackPressed()
        // The copy, a recipe of its own, is shared from its detail with a link of its own.
        tap("Copy of Fruit bowl")
        val copyLink = shareRecipe()
        val copyRoute = routeTo("Copy of Fruit bowl")
        app.activity.onBackPressedDispatcher.onBackPressed()
        rowMenu("Copy of Fruit bowl", "Delete")
        app.waitFor { recipes().keys == setOf("Fruit bowl") }
        app.waitFor { app.onAllNodesWithText("Copy of Fruit bowl").fetchSemanticsNodes().isEmpty() }

        // One serving of it logged to breakfast.
        tap("Fruit bowl")
        tap("Add")
        app.waitFor {
            list(JSONObject(server("/nutrition/meals/me/${LocalDate.now()}/breakfast")).getJSONArray("recipes"))
                .map { it.getString("name") to it.getDouble("calories") } == listOf("Fruit bowl" to 269.0)
        }
        // Back on the log, under breakfast.
        app.waitForText("1 servings")

        // Shared from the logged recipe's detail: the share sheet gets the link service's short link to it (on the app-link
        // host), not the copy's; the service holds each recipe's route under its link.
        tap("Fruit bowl")
        val link = shareRecipe()
        assertTrue("share text \"$link\"", Regex("https://deeplink\\.example/\\w+").matches(link))
        assertNotEquals(copyLink, link)
        assertEquals(listOf(copyRoute, routeTo("Fruit bowl")), listOf(copyLink, link).map { routeOf(it) })
    }
}
