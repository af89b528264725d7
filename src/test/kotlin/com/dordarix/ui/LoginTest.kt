/*
 * Drives MainActivity's login screen against the backend on an online device. OnlineDevice, at
 * rule order 0, clears the app's stored state and starts the backend before the compose rule, at
 * order 1, launches the activity. The test first checks that an invalid email sends nothing. It
 * then expects the server's refusal of a wrong password, and finally logs in with the seeded
 * password and waits for Home.
 */
package com.dordarix.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.allWithText
import com.dordarix.testing.screenshot
import com.dordarix.testing.waitForText
import com.dordarix.testing.waitWhileLoading
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest {
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun `a wrong password is refused with the server's message, then the member logs in and lands on home`() {
        app.waitForText("Log in")
        // The editable fields in screen order: the email first, the password second.
        val fields = app.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("tester1@mail.example")
        fields[1].performTextInput("not-the-password")
        // The keyboard's Done checks the email as the Log in button does: an invalid one sends nothing.
        fields[0].performTextReplacement("not-an-email")
        fields[1].performImeAction()
        app.waitWhileLoading()
        // With the loading over and no refusal message shown, no login request was made for the
        // invalid email.
        assertTrue(app.allWithText("Invalid email or password.").fetchSemanticsNodes().isEmpty())
        fields[0].performTextReplacement("tester1@mail.example")
        app.onAllNodesWithText("Log in")[0].performClick()
        // The same fields are reused, as the screen stays on login after the refusal.
        app.waitForText("Invalid email or password.")
        fields[1].performTextReplacement("<PASSWORD>")
        app.onAllNodesWithText("Log in")[0].performClick()
        // Waits longer here, as login and the home screen's loading both go through the backend.
        app.waitForText("Home", timeoutMillis = 30_000)
        app.screenshot("home")
    }
}
