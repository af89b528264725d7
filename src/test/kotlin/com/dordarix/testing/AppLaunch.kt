package com.dordarix.testing

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.dordarix.ui.MainActivity
import java.io.File
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import java.time.Duration
import org.robolectric.Shadows.shadowOf

typealias AppRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/**
 * Waits until [condition] holds while the main looper runs and its clock moves: the app's calls resume on the main
 * thread, some after a delay, and the looper's clock stands still unless a test moves it.
 */
fun AppRule.waitFor(timeoutMillis: Long = 30_000, condition: () -> Boolean) = waitUntil(timeoutMillis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    condition()
}

/**
 * Waits until no spinning progress indicator (the screens' loading overlays, which swallow taps) has shown for
 * [quietMillis]: one load often starts another when it ends.
 */
fun AppRule.waitWhileLoading(quietMillis: Long = 1_500) {
    var quietSince = System.currentTimeMillis()
    waitFor {
        val spinning = onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate))
            .fetchSemanticsNodes().isNotEmpty()
        if (spinning) quietSince = System.currentTimeMillis()
        !spinning && System.currentTimeMillis() - quietSince >= quietMillis
    }
}

/**
 * Taps [close], a first-use tutorial's close, and holds the screens' animations until [sent] holds. The tutorial
 * sends its "watched" flag from its screen's view model, which the screen's exit clears, and the tests' clock runs
 * that exit faster than a request can finish.
 */
fun AppRule.closeTutorial(close: SemanticsNodeInteraction, sent: () -> Boolean) {
    mainClock.autoAdvance = false
    try {
        close.performClick()
        waitFor { sent() }
    } finally {
        mainClock.autoAdvance = true
    }
}

/**
 * Waits for the daily log to show [shows], closing its first-use pages whenever they show (a reload before the server
 * has them marked seen, which [sent] checks, shows them again).
 */
fun AppRule.waitForLog(shows: String, sent: () -> Boolean = { true }) = waitFor {
    if (allWithText("Your daily log").fetchSemanticsNodes().isNotEmpty()) {
        onAllNodesWithText("Next")[0].performClick()
        waitForText("Recipes")
        closeTutorial(onAllNodesWithContentDescription("Close")[0], sent)
    }
    allWithText(shows).fetchSemanticsNodes().isNotEmpty() || onAllNodesWithContentDescription(shows).fetchSemanticsNodes().isNotEmpty()
}

/** Waits until some node shows [text]. */
fun AppRule.waitForText(text: String, substring: Boolean = true, timeoutMillis: Long = 30_000) = waitFor(timeoutMillis) {
    onAllNodesWithText(text, substring = substring, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()
}

/**
 * Waits until [done] holds and [text] has shown on the way: a snackbar shows for a few seconds of the clock that
 * each wait moves, so one looked for only after a wait for the server may have gone.
 */
fun AppRule.waitForShownAnd(text: String, done: () -> Boolean) {
    var shown = false
    waitFor {
        shown = shown || allWithText(text).fetchSemanticsNodes().isNotEmpty()
        shown && done()
    }
}

fun AppRule.allWithText(text: String): SemanticsNodeInteractionCollection =
    onAllNodesWithText(text, substring = true, ignoreCase = true)

/** Logs in through the login screen with a seeded account of stubs/server/data/accounts.json. */
fun AppRule.logIn(email: String, password: String = "<PASSWORD>") {
    waitForText("Log in")
    val fields = onAllNodes(hasSetTextAction())
    fields[0].performTextInput(email)
    fields[1].performTextInput(password)
    onAllNodesWithText("Log in", ignoreCase = true)[0].performClick()
}

/** Logs [email] in and opens the meal log from home, closing its first-use video if it plays, and waits out its load. */
fun AppRule.openMealLog(email: String) {
    logIn(email)
    waitForText("Home", timeoutMillis = 30_000)
    onAllNodesWithText("Log", ignoreCase = true)[0].performClick()
    waitFor {
        onAllNodesWithContentDescription("Close").fetchSemanticsNodes().isNotEmpty() ||
            onAllNodesWithText("Add meal").fetchSemanticsNodes().isNotEmpty()
    }
    onAllNodesWithContentDescription("Close").fetchSemanticsNodes().forEach { _ ->
        onAllNodesWithContentDescription("Close")[0].performClick()
    }
    waitForText("Breakfast")
    // The log's own load ends by clearing the meal that "Add meal" chose: let it finish first.
    waitWhileLoading()
}

/** Opens the meal log and the food finder of its first meal. */
fun AppRule.openFinder(email: String) {
    openMealLog(email)
    onAllNodesWithText("Add meal")[0].performScrollTo().performClick()
    waitForText("Search foods")
}

/** Every activity the app has started since the last call, oldest first. */
fun AppRule.startedActivities(): List<Intent> =
    generateSequence { shadowOf(activity.application).nextStartedActivity }.toList().reversed()

/** What the screen shows, as the semantics tree prints it. */
fun AppRule.screenText(): String = onAllNodes(isRoot(), useUnmergedTree = true).printToString(maxDepth = 100)

/** Saves what the activity draws to target/screenshots/<name>.png. */
fun AppRule.screenshot(name: String): File {
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val out = File("target/screenshots/$name.png").apply { parentFile.mkdirs() }
    out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return out
}

/** On a failure, saves the screen to target/screenshots/<test>.png and prints what it shows (a rule inside [app]'s). */
class ShotOnFailure(private val app: AppRule) : TestWatcher() {
    override fun failed(e: Throwable, description: Description) {
        runCatching { println(app.screenText()) }
        runCatching { app.screenshot(description.methodName.take(40)) }
    }
}
