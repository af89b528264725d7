/*
 * Drives MainActivity under Robolectric through the member's side of the coach chat and the coach
 * tab. logInAndConnect signs in, or reuses a sign-in kept from earlier in the run, and returns the
 * conversation sid from the activity's twilioManager. coachSays then posts into that conversation
 * as a second client. Home is checked for the last message, and the coach tab for its first-use
 * page, name, title, video and full bio.
 */
package com.dordarix.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.ShotOnFailure
import com.dordarix.testing.appServer
import com.dordarix.testing.screenshot
import com.dordarix.testing.waitFor
import com.dordarix.testing.waitForText
import com.dordarix.testing.waitWhileLoading
import com.dordarix.ui.MainActivity
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Message
import java.util.Base64
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Group F: the coach tab, its bio and video, and the chat with the coach (jobs 19, 51-53). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoachJobsTest {
    /**
     * Order 0 makes this the outermost rule, so its setup runs before the activity rule launches
     * MainActivity and its teardown runs after the activity closes.
     */
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val shots = ShotOnFailure(app)

    /** Jobs 19, 51, 52, 53: the coach writes, home shows it; the coach tab, the full bio and the welcome video. */
    @Test
    fun `home shows the coach's last message and the coach tab shows bio and video`() {
        // Home's tutorial, seen before, doesn't cover home.
        appServer("tester6@mail.example", "/api/v1/member/update/flags", "POST", """{"id":"106","flags":[{"show_home":"0"}]}""")
        val sid = logInAndConnect()
        // Before the coach writes, the card shows the welcome text once the conversation has loaded, with no spinner.
        app.waitForText("Welcome! Say hi to your coach.")
        app.waitWhileLoading()
        coachSays(sid, "Morning Noah!")
        coachSays(sid, "Log today's lunch please")
        app.waitForText("Log today's lunch please")
        app.waitForText("2")
        app.screenshot("f-home")

        app.onAllNodesWithText("Coach")[0].performClick()
        app.waitForText("Meet your coach")
        app.screenshot("f-coach-ftue")
        // Back leaves the first-use page; the coach tab itself must then show its bio link, name
        // and title.
        app.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.waitForText("See full bio")
        app.waitForText("Dana Whitfield")
        app.waitForText("Head Nutrition Coach")
        app.onAllNodesWithContentDescription("Play")[0].performClick()
        // The player opens asynchronously, so the test waits until a Close node exists before
        // tapping it.
        app.waitFor { app.onAllNodesWithContentDescription("Close").fetchSemanticsNodes().isNotEmpty() }
        app.onAllNodesWithContentDescription("Close")[0].performClick()
        app.onAllNodesWithText("See full bio")[0].performClick()
        app.waitForText("Registered dietitian")
        app.screenshot("f-bio")
    }

    /**
     * The first wait ends in one of two states: a conversation id is already set, or the login
     * form's two text fields are shown. Only in the second state does it type the credentials and
     * tap Log in. It then waits for the id, so the !! below never sees null.
     */
    private fun logInAndConnect(): String {
        // The sign-in is kept between the tests of one run.
        app.waitFor {
            app.activity.twilioManager.conversationId != null || app.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > 1
        }
        if (app.activity.twilioManager.conversationId == null) {
            val fields = app.onAllNodes(hasSetTextAction())
            fields[0].performTextInput("tester6@mail.example")
            fields[1].performTextInput("<PASSWORD>")
            app.onAllNodesWithText("Log in")[0].performClick()
        }
        app.waitFor { app.activity.twilioManager.conversationId != null }
        return app.activity.twilioManager.conversationId!!
    }

    /** The coach (another participant of the conversation, through the Twilio stand-in) writes. */
    private fun coachSays(sid: String, text: String) {
        // The client's token is the URL-safe Base64 of a colon-joined string that carries a coach
        // id and this conversation's sid, and the same sid is used to look the conversation up.
        val token = Base64.getUrlEncoder().encodeToString("coach-501:$sid:test".toByteArray())
        ConversationsClient.create(app.activity, token, ConversationsClient.Properties.newBuilder().createProperties(),
            object : CallbackListener<ConversationsClient> {
                // Creation, lookup and sending are chained callbacks, so this method returns
                // before the message is sent and ignores the send's result. The caller's
                // waitForText is what shows that the message arrived.
                override fun onSuccess(result: ConversationsClient) = result.getConversation(sid, object : CallbackListener<Conversation> {
                    override fun onSuccess(result: Conversation) = result.prepareMessage().setBody(text).buildAndSend(
                        object : CallbackListener<Message> {
                            override fun onSuccess(result: Message) {}
                        })
                })
            })
    }
}
