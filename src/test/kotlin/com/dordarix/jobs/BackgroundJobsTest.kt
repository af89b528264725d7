/*
 * Drives the whole app under Robolectric. BackgroundJobsTest cuts the shadowed network and brings
 * it back, expecting the No Network screen to cover the login screen meanwhile. PushJobsTest
 * starts the app's initialisers and main activity, then feeds pushes straight to the app's
 * Firebase listener service. It reads what the shadow NotificationManager posted, checking that a
 * coach chat push is held back in the foreground but shown in the background, and that a new token
 * reaches CleverTap.
 */
package com.dordarix.jobs

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.PushConstants.PushType
import com.dordarix.SuApplication
import com.dordarix.ui.SuFcmMessageListenerService
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.waitForText
import com.dordarix.ui.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 12 and 76 of analysis/jobs.md: the network status the whole app follows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundJobsTest {
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun `losing the network replaces the app by No Network until it comes back`() {
        app.waitForText("Let's get you logged in")
        // The live network, its capabilities and its info are kept before the loss so the same
        // objects can be put back afterwards.
        val connectivity = app.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetwork!!
        val capabilities = connectivity.getNetworkCapabilities(network)
        val info = connectivity.activeNetworkInfo

        // The loss is staged on each path the app could read: the default network flag, the active
        // info and every registered callback's onLost.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        app.waitForText("No Network", timeoutMillis = 10_000)
        // The login text must be gone, not merely covered, while No Network shows.
        assert(app.onAllNodesWithText("Let's get you logged in").fetchSemanticsNodes().isEmpty())

        // Info, flag and capabilities are restored before onAvailable, so a callback that queries
        // the manager finds a working network.
        shadowOf(connectivity).setActiveNetworkInfo(info)
        shadowOf(connectivity).setDefaultNetworkActive(true)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        app.waitForText("Let's get you logged in")
    }
}

/** Job 74, with job 1's notification channels: pushes become notifications, the coach's chat messages only in the background. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushJobsTest {
    @get:Rule
    val device = OnlineDevice()

    private val app = ApplicationProvider.getApplicationContext<SuApplication>()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** A push as the engagement service sends it through Firebase to the app's account: its title in "nt", its text in "nm". */
    private fun push(title: String, text: String) = RemoteMessage.Builder("local@fcm.googleapis.com").setData(
        mapOf(
            "wzrk_pn" to "true", "wzrk_acct_id" to CleverTapAPI.getDefaultInstance(app)!!.accountId,
            "wzrk_cid" to MainActivity.CHECK_IN_NOTIFICATION_CHANNEL_ID, "nt" to title, "nm" to text
        )
    ).build()

    private fun shownTitles() = notifications.allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) }

    /**
     * Polls for up to 20 seconds. Each round runs 100 ms of main-looper tasks and also sleeps 100
     * ms of real time, so work on other threads can progress. On timeout the check fails and lists
     * the titles shown so far.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "still waiting; notifications: ${shownTitles()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    @Test
    fun `pushes are shown, the coach's chat messages only while the app is in the background`() {
        // The process start runs the start-up initialisers (Robolectric starts no providers); then the launcher opens the app.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
        val launch = ActivityScenario.launch(MainActivity::class.java)
        // Three channels exist once the start-up work has created them; pushes are fed only after
        // that.
        waitFor { notifications.notificationChannels.size == 3 }
        // The listener service is built directly, so messages reach its onMessageReceived without
        // Firebase.
        val listener = Robolectric.buildService(SuFcmMessageListenerService::class.java).create().get()

        val coachChat = push("New message", "Coach Dana sent you a chat message")
        listener.onMessageReceived(coachChat)
        listener.onMessageReceived(push("Check-in day", "Your weekly check-in is open"))
        waitFor { shownTitles().isNotEmpty() }
        // With the app in the foreground only the check-in push is shown; the coach's chat push is
        // held back.
        assert(shownTitles() == listOf("Check-in day")) { shownTitles() }

        // Moving the activity to CREATED stops it. The test then waits until the application
        // reports it is no longer in the foreground before resending the same chat push.
        launch.moveToState(Lifecycle.State.CREATED)
        waitFor { !app.isForeground() }
        listener.onMessageReceived(coachChat)
        waitFor { shownTitles().size == 2 }
        assert("New message" in shownTitles())

        // A new Firebase token is expected to reach CleverTap as its FCM push token.
        listener.onNewToken("device-token-1")
        waitFor { CleverTapAPI.getDefaultInstance(app)?.getDevicePushToken(PushType.FCM) == "device-token-1" }
    }
}
