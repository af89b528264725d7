/*
 * Drives the food finder's meal templates, custom foods, basket, hidden results, error logging and
 * barcode scanner against the nutrition backend as one seeded member. Each test pairs UI steps
 * with server reads. results() flattens a finder tab's sections into one list, foods() reads one
 * of today's meals, and errorLogs() counts the SDK error logs found in the backend's request log.
 * Unlabelled buttons are found by position, as the clickable siblings right of a field or row, in
 * tapRightOfSearch() and rowMenu(). Scanner tests put a filmed barcode on the camera before
 * opening the scanner, remove it afterwards, and start ML Kit by hand when it is not yet running.
 */
package com.dordarix.jobs

import android.Manifest
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onSiblings
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import com.dordarix.testing.CameraDevice
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.ShotOnFailure
import com.dordarix.testing.nutritionServer
import com.dordarix.testing.openFinder
import com.dordarix.testing.waitFor
import com.dordarix.testing.waitWhileLoading
import com.dordarix.testing.waitForText
import com.dordarix.ui.MainActivity
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import java.io.File
import java.time.Duration
import java.time.LocalDate
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Nutrition4JobsTest {
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val shots = ShotOnFailure(app)

    private val email = "tester17@mail.example"

    /** Calls the nutrition backend at [path] as the member (GET, or [method] with [payload]). */
    private fun server(path: String, method: String = "GET", payload: String? = null) = nutritionServer(email, path, method, payload)

    /** The results of the member's finder [tab] on the server, by name. */
    private fun results(tab: String, term: String = ""): List<JSONObject> {
        // term is placed in the query without encoding, so callers pass single words. The results
        // of all sections are joined in section order.
        val sections = JSONObject(server("/nutrition/search?tab=$tab&term=$term")).getJSONArray("sections")
        return (0 until sections.length()).flatMap { s ->
            val r = sections.getJSONObject(s).getJSONArray("results")
            (0 until r.length()).map { r.getJSONObject(it) }
        }
    }

    /**
     * Turns a JSON array of objects into a list; getJSONObject throws on an element that is not an
     * object.
     */
    private fun list(a: JSONArray) = (0 until a.length()).map { a.getJSONObject(it) }

    private fun foods(meal: String = "breakfast") = list(JSONObject(server("/nutrition/meals/me/${LocalDate.now()}/$meal")).getJSONArray("foods"))

    /**
     * Deletes today's four meals, so tests that log food start from empty meals.
     */
    private fun clearMeals() = listOf("breakfast", "lunch", "dinner", "snacks").forEach {
        server("/nutrition/meals/me/${LocalDate.now()}/$it", "DELETE")
    }


    private fun search(term: String, result: String) {
        app.onAllNodes(hasSetTextAction())[0].performTextReplacement(term)
        // Advancing the paused main looper by 600 ms lets the debounced search run before the
        // result is waited for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        app.waitFor { app.onAllNodesWithText(result).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Waits for the text, then clicks the first node holding it through its click action. This
     * works even when the node lies off the visible screen, where a touch could miss.
     */
    private fun tap(text: String) {
        app.waitForText(text)
        app.onAllNodesWithText(text)[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * Taps one of the header's unlabelled round buttons right of the search field, My meals (Meals tab only) and the
     * scanner: the first of them, or with [last] the last, the scanner on every tab. A tap while the finder still lays
     * out its first results can be lost, so it waits for them.
     */
    private fun tapRightOfSearch(last: Boolean = false) {
        app.waitWhileLoading()
        val field = app.onAllNodes(hasSetTextAction())[0]
        val buttons = field.onSiblings().filter(hasClickAction())
        val right = field.fetchSemanticsNode().boundsInRoot.right
        // Keeps only the buttons whose left edge is at or right of the field's right edge, sorted
        // left to right. With two buttons, first() gives My meals and last() gives the scanner;
        // with one, both give the scanner. With none, first() and last() throw.
        buttons.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.left >= right }.sortedBy { it.value.boundsInRoot.left }
            .let { if (last) it.last() else it.first() }.let { buttons[it.index].performClick() }
    }

    /**
     * index counts editable fields in layout order on the current screen, so the same index names
     * different fields on different forms.
     */
    private fun field(index: Int, text: String) = app.onAllNodes(hasSetTextAction())[index].performTextReplacement(text)

    /** Opens the overflow menu of the result row [row] and taps [item], then confirms in the dialog. */
    private fun rowMenu(row: String, item: String) {
        app.waitForText(row)
        // The row's menu button is its sibling to its right.
        val bounds = app.onAllNodesWithText(row)[0].fetchSemanticsNode().boundsInRoot
        val buttons = app.onAllNodesWithText(row)[0].onSiblings().filter(hasClickAction())
        // The menu button is the first clickable sibling whose left edge is at or past the row
        // text's right edge and whose top lies within the text's height.
        val menu = buttons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.left >= bounds.right && it.boundsInRoot.top in bounds.top..bounds.bottom }
        app.waitFor {
            // The button is clicked again on each poll while the item is missing, since a click
            // made while the list settles can be lost.
            if (app.onAllNodesWithText(item).fetchSemanticsNodes().isEmpty()) buttons[menu].performClick()
            app.onAllNodesWithText(item).fetchSemanticsNodes().isNotEmpty()
        }
        app.onAllNodesWithText(item)[0].performSemanticsAction(SemanticsActions.OnClick)
        app.waitFor { app.onAllNodesWithText(item).fetchSemanticsNodes().isNotEmpty() }
        // The confirm dialog's button has the same text as the menu item; the dialog is laid out
        // last, so onLast picks its button.
        app.onAllNodesWithText(item).onLast().performClick()
    }

    /** Adds the catalogue food found by [term] to the open meal template with its default amount. */
    private fun addTemplateFood(term: String, name: String) {
        tap("Add food")
        app.waitForText("Search foods")
        search(term, name)
        app.onAllNodesWithText(name)[0].performClick()
        app.waitForText("Amount")
        app.onAllNodesWithText("Add").onLast().performClick()
        // Meal name showing again means the editor is back before the next food is added.
        app.waitForText("Meal name")
    }

    @Test
    fun `a meal template is made with two foods and added to a meal`() {
        clearMeals()
        app.openFinder(email)
        tap("Meals")
        tap("Save meal")
        app.waitForText("Meal name")
        // On the template editor, field 0 is the name and field 1 is the notes.
        field(0, "Work lunch")
        field(1, "for the office")
        addTemplateFood("banana", "Banana")
        // Waiting for the first food's row keeps the second Add food from being tapped before the
        // editor has updated.
        app.waitForText("1 medium")
        addTemplateFood("almond", "Almonds")
        tap("Done")
        // single throws unless exactly one template has this name.
        val template = results("meal_template").single { it.getString("name") == "Work lunch" }
        assertEquals(setOf("Banana", "Almonds"), list(template.getJSONArray("foods")).map { it.getString("name") }.toSet())
        assertEquals("for the office", template.getString("notes"))

        app.waitForText("Work lunch")
        tap("Work lunch")
        tap("Add to meal")
        app.waitFor { foods().map { it.getString("name") }.toSet() == setOf("Banana", "Almonds") }
        app.waitForText("Almonds")
    }

    @Test
    fun `a meal template is renamed, refuses an empty name and is deleted`() {
        clearMeals()
        // The template and its two foods are made through the backend, so editing starts from
        // known content.
        val id = JSONObject(server("/nutrition/meal_templates", "POST", """{"name":"Gym snack","notes":""}""")).getLong("id")
        server("/nutrition/meal_template_foods", "POST",
            """{"meal_template_id":$id,"foods":[{"food_id":1002,"added_amount":1,"added_unit":"medium"},{"food_id":1003,"added_amount":2,"added_unit":"large"}]}""")
        app.openFinder(email)
        tap("Meals")
        tap("Gym snack")
        tap("Edit")
        app.waitForText("Edit meal template")
        app.waitForText("Egg, whole, boiled")
        field(0, "")
        tap("Done")
        // An empty name is refused with Required, and the server still holds the old name, as
        // checked right after.
        app.waitForText("Required")
        assertEquals("Gym snack", JSONObject(server("/nutrition/meal_templates/$id")).getString("name"))
        field(0, "Pre-gym snack")
        tap("Done")
        app.waitFor { JSONObject(server("/nutrition/meal_templates/$id")).getString("name") == "Pre-gym snack" }

        // Back from the template detail to the Meals tab, where the row's menu is.
        app.activity.onBackPressedDispatcher.onBackPressed()
        rowMenu("Pre-gym snack", "Delete")
        // Checked by id, so only the removal of this very template ends the wait.
        app.waitFor { results("meal_template").none { it.getLong("id") == id } }
        app.waitFor { app.onAllNodesWithText("Pre-gym snack").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun `a custom food is made, shown per serving, edited with its own numbers and deleted`() {
        app.openFinder(email)
        tap("My foods")
        tap("New food")
        app.waitForText("Food name")
        field(0, "Oat bar")
        // The totals checked below fit 4 calories per unit in fields 3 and 4 and 9 in field 5:
        // 30×4 + 10×4 + 6×9 = 214.
        field(3, "30")
        field(4, "10")
        field(5, "6")
        app.waitForText("214")
        tap("Save food")
        // No serving chosen yet: the serving sheet opens instead of saving.
        app.waitForText("DONE")
        // Nothing reaches the server until a serving is chosen.
        assertEquals(emptyList<JSONObject>(), results("my_foods"))
        // The serving sheet's field is the last editable node on screen; 2 means the numbers above
        // cover two servings.
        app.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("2")
        tap("DONE")
        app.waitForText("2 servings")
        tap("Save food")
        app.waitFor { results("my_foods").isNotEmpty() }
        val food = results("my_foods").single()
        assertEquals("Oat bar", food.getString("name"))

        // One of the two servings the numbers were given for.
        tap("Oat bar")
        // 107 is the 214 entered split over the 2 servings.
        app.waitForText("107")
        tap("Edit food")
        app.waitForText("Food name")
        // substring = false makes each number match exactly, so a longer number that contains it
        // cannot satisfy the wait.
        listOf("214", "30", "10", "6").forEach { app.waitForText(it, substring = false) }
        field(0, "Oat bar XL")
        field(4, "20")
        // Field 4 rising from 10 to 20 adds 10×4 = 40, turning 214 into 254.
        app.waitForText("254")
        tap("Save food")
        app.waitFor { results("my_foods").singleOrNull()?.getString("name") == "Oat bar XL" }
        // The server's calories are per serving: 254 / 2 = 127.
        assertEquals(127.0, results("my_foods").single().getDouble("calories"), 0.01)
        // Back on its detail, one serving now has the new numbers.
        app.waitForText("127")

        app.activity.onBackPressedDispatcher.onBackPressed()
        rowMenu("Oat bar XL", "Delete")
        app.waitFor { results("my_foods").isEmpty() }
    }

    @Test
    fun `a basket saved as a meal is offered in my meals and a hidden result leaves the finder`() {
        clearMeals()
        app.openFinder(email)
        search("banana", "Banana")
        // The first Add button among the results puts the food in the basket, and Done then logs
        // it.
        app.onAllNodesWithContentDescription("Add")[0].performClick()
        app.waitForText("Done")
        tap("Done")
        // Polls until breakfast reports is_applied, then checks that it holds only the banana.
        app.waitFor { JSONObject(server("/nutrition/meals/me/${LocalDate.now()}/breakfast")).getBoolean("is_applied") }
        assertEquals(listOf("Banana"), foods().map { it.getString("name") })
        // The same food logged once more with the same amount: the basket lists two equal entries.
        server("/nutrition/meal_foods", "POST",
            """{"date":"${LocalDate.now()}","meal_ident":"breakfast","foods":[{"food_id":1001,"consumed_amount":1,"consumed_unit":"medium"}]}""")

        // Waits out any loading before the basket row is used.
        app.waitWhileLoading()
        app.waitForText("Add more")
        app.onAllNodesWithText("Add more", substring = true)[0].performScrollTo().performClick()
        app.waitForText("Search foods")
        tap("Meals")
        app.waitForText("Save meal")
        // On the Meals tab, the first button right of the search field is My meals, which offers
        // the basket as Banana 1 medium.
        tapRightOfSearch()
        app.waitForText("Banana 1 medium")
        app.activity.onBackPressedDispatcher.onBackPressed()

        tap("All foods")
        app.waitForText("Recent")
        // Hides Banana from the finder, after which the server's all tab must no longer list it.
        rowMenu("Banana", "Remove food")
        app.waitFor { results("all").none { it.getString("name") == "Banana" } }
        // Banana was the only recent food (the hidden basket sheet still lists it as logged).
        app.waitFor { app.onAllNodesWithText("Recent").fetchSemanticsNodes().isEmpty() }
    }

    /** How often the backend was sent an SDK error log (its request log, beside its hosts file). */
    private fun errorLogs() = File(File(System.getProperty("jdk.net.hosts.file")).parentFile, "server.log")
        .readLines().filter { "POST /nutrition/logs " in it }

    @Test
    fun `a failing SDK call is shown once and logged once to the backend`() {
        // A template named Taken exists beforehand. The lowercase name typed below collides with
        // it, and the final count shows the names are compared without regard to case.
        server("/nutrition/meal_templates", "POST", """{"name":"Taken","notes":""}""")
        app.openFinder(email)
        tap("Meals")
        tap("Save meal")
        app.waitForText("Meal name")
        // Log lines are captured before the refused save, so only lines added after it are
        // compared.
        val before = errorLogs()
        field(0, "taken")
        tap("Add food")
        // Add food saves the name first; the server refuses it, and the error shows up as a new
        // log line.
        app.waitFor { errorLogs().size > before.size }
        app.waitForIdle()
        // The println echoes the toast's text to the test output.
        assertEquals(true, ShadowToast.getTextOfLatestToast()?.let { println("toast: $it"); it.contains("name must be unique") })
        // Runs the looper a further 500 ms, so a second log, if the error were reported twice, has
        // time to land before the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        app.waitForIdle()
        // Exactly one new log line; on mismatch the message lists every logged line.
        assertEquals(errorLogs().joinToString("\n"), before.size + 1, errorLogs().size)
        // The refused name made no second template.
        assertEquals(1, results("meal_template").count { it.getString("name").equals("taken", ignoreCase = true) })
    }


    /** Opens the finder's barcode scanner with the camera allowed. */
    private fun openScanner() {
        // Android starts the ML Kit provider of the manifest once, before the app; Robolectric starts no provider.
        if (runCatching { MlKitContext.getInstance() }.isFailure) Robolectric.buildContentProvider(MlKitInitProvider::class.java).create()
        // The camera permission is granted before the finder opens, so the scanner starts without
        // a permission prompt.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.CAMERA)
        app.openFinder(email)
        // last = true picks the scanner, the rightmost button on every tab.
        tapRightOfSearch(last = true)
    }

    /** Opens the scanner with the phone's camera filming the barcode [upc], and does [then]. */
    private fun scan(upc: String, then: () -> Unit) {
        // The barcode is put on the camera before the scanner opens. finally removes it even when
        // then() throws, so a later test that expects no camera finds none.
        CameraDevice.film(upc)
        try {
            openScanner()
            then()
        } finally {
            CameraDevice.remove()
        }
    }

    @Test
    fun `a scanned barcode opens its food`() = scan("012345678905") {
        app.waitForText("Greek Yogurt, Plain Nonfat")
        app.waitForText("Amount")
    }

    @Test
    fun `a barcode not found is scanned again and then offers a custom food`() = scan("036000291452") {
        // The first scan finds nothing, so the test asks for a second scan and then expects the
        // still-not-found message.
        tap("Try scanning again")
        app.waitForText("Still not found", substring = true)
        tap("Create a custom food")
        app.waitForText("Food name")
    }

    @Test
    fun `the barcode scanner opens once the camera is allowed and, with no camera, says so and logs it`() {
        // Nothing is filmed here, so the scanner meets no camera and reports it.
        val before = errorLogs()
        openScanner()
        app.waitFor { errorLogs().size > before.size }
        assertEquals(true, ShadowToast.getTextOfLatestToast()?.contains("No available camera"))
        // The scanning screen closes and the finder comes back.
        app.waitFor { app.onAllNodesWithText("Scanning", substring = true).fetchSemanticsNodes().isEmpty() }
        app.waitForText("Search foods")
    }
}
