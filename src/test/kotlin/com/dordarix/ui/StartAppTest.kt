/*
 * Checks that a fresh install, prepared by OnlineDevice before MainActivity launches, opens on the
 * login screen. The screen's text and the screenshot's path are printed to the test output.
 */
package com.dordarix.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.screenText
import com.dordarix.testing.screenshot
import com.dordarix.testing.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The app as a new install starts it: MainActivity under SuApplication, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    /**
     * Order 0 runs this before the compose rule launches the activity.
     */
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun `a new install starts on the login screen`() {
        app.waitForText("Log in")
        println(app.screenText())
        println("screenshot: " + app.screenshot("start"))
    }
}
