package com.dordarix.testing

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.dordarix.ui.MainActivity
import java.io.File

typealias AppRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/** Waits (in Compose's and the looper's time) until some node shows [text]. */
fun AppRule.waitForText(text: String, substring: Boolean = true, timeoutMillis: Long = 20_000) {
    waitUntil(timeoutMillis) {
        onAllNodesWithText(text, substring = substring, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()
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
