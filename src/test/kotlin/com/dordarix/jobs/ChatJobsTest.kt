/*
 * Exercises the coach chat end to end, and the Twilio content-template client. ChatJobsTest logs
 * in and waits for the app's Twilio manager to join a conversation. It then acts as the coach
 * through a second ConversationsClient on that conversation, checking messages, reactions, sent
 * texts and a GIF on both sides, and that the session survives a long idle span.
 * ChatContentTemplatesTest drives ContentClient with a fake transport that fails the second page
 * once, to check paging, errors and caching.
 */
package com.dordarix.jobs

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.dordarix.R
import com.dordarix.testing.OnlineDevice
import com.dordarix.testing.ShotOnFailure
import com.dordarix.testing.logIn
import com.dordarix.testing.waitFor
import com.dordarix.testing.waitForText
import com.dordarix.twilio.data.ConversationsClientWrapper
import com.dordarix.twilio.data.models.MessageListViewItem
import com.dordarix.twilio.ui.MessageListActivity
import com.dordarix.twilio.ui.views.EditReactionsView
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import com.dordarix.ui.MainActivity
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Message
import com.twilio.conversations.content.ContentClient
import com.twilio.conversations.content.ContentData
import com.twilio.twilsock.commands.CommandsScheduler
import com.twilio.twilsock.commands.HttpResponse
import com.twilio.util.TwilioException
import java.time.Duration
import java.util.Base64
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Group C: the chat with the coach, GIFs in it, and the chat session's token (jobs 54, 55, 80). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatJobsTest {
    /**
     * The rules apply in order: device setup, then the app, then ShotOnFailure, which is given the
     * app rule.
     */
    @get:Rule(order = 0)
    val device = OnlineDevice()

    @get:Rule(order = 1)
    val app = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val shots = ShotOnFailure(app)

    /** Jobs 54, 55: the home widget opens the chat; the coach's messages are listed, texts and a searched GIF are sent. */
    @Test
    fun `the member chats with the coach and sends a GIF`() {
        // The process start creates the start-up initialisers (EmojiCompat among them); Robolectric starts none.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
        val sid = logInAndConnect()
        coachSays(sid, "Hi Iris, how was your week?")
        coachSays(sid, "Any trouble with the meal plan?")
        // Waiting for the later message shows the home screen has caught up with the coach before
        // the widget is clicked.
        app.waitForText("Any trouble with the meal plan?")
        app.onAllNodesWithContentDescription("Open coach messages")[0].performClick()
        app.waitForIdle()
        // Under Robolectric the click only records the started intent. That intent must carry the
        // conversation sid, and the test then launches it by hand.
        val intent: Intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(sid, intent.getStringExtra(MessageListActivity.EXTRA_CONVERSATION_SID))

        ActivityScenario.launch<MessageListActivity>(intent).use { chat ->
            lateinit var list: RecyclerView
            lateinit var input: EditText
            chat.onActivity {
                list = it.findViewById(R.id.messageList)!!
                input = it.findViewById(R.id.messageInput)!!
            }
            // Sending goes through the editor's IME send action, as the keyboard's send key would.
            fun send(text: String) = chat.onActivity {
                input.setText(text)
                input.onEditorAction(EditorInfo.IME_ACTION_SEND)
            }
            // The chat's list updates on the main looper, which onActivity runs.
            fun items(): List<MessageListViewItem> {
                var items = emptyList<MessageListViewItem>()
                // Reads the paged adapter's current list, empty while none is loaded, casting each
                // item to MessageListViewItem.
                chat.onActivity { items = (list.adapter as PagedListAdapter<*, *>).currentList.orEmpty().map { it as MessageListViewItem } }
                return items
            }
            fun bodies() = items().map { it.body }
            // Both coach messages must be listed before the long press at position 0, which holds
            // the older one.
            app.waitFor { bodies().size == 2 }
            // A long press opens the message's actions; a reaction chosen there reaches the coach's side.
            chat.onActivity { list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick() }
            // Taps the first child of the dialog's reactions view; the coach side then expects
            // "heart" in the message attributes.
            chat.onActivity { ShadowDialog.getLatestDialog().findViewById<EditReactionsView>(R.id.edit_reactions)!!.getChildAt(0).performClick() }
            // lastAttributes(2) reads the second-last message on the coach's side, the same older
            // message that was long-pressed.
            app.waitFor { asCoach(sid).lastAttributes(2).contains("\"heart\"") }
            // A blank text is sent on purpose: the exact four-body list below shows it never
            // became a message.
            send("   ")
            send("Great, I hit my protein every day")
            send("Lunches were hard though")
            // Waiting for at least four bodies, then comparing the exact list, makes an extra
            // blank message fail the test instead of being missed.
            app.waitFor { bodies().size >= 4 }
            assertEquals(
                listOf("Hi Iris, how was your week?", "Any trouble with the meal plan?", "Great, I hit my protein every day", "Lunches were hard though"),
                bodies(),
            )
            assertEquals("Lunches were hard though", asCoach(sid).lastBody())

            // The /giphy command opens a GIF search whose Share button sends the chosen GIF as a
            // fifth message.
            send("/giphy thumbs up")
            app.waitForText("Share")
            app.onAllNodesWithText("Share")[0].performClick()
            app.waitFor { bodies().size == 5 }
            val gif = items().last()
            assertTrue(gif.body, gif.isGif)
            // On the coach's side the GIF arrives as a message whose body ends with the expected
            // GIF path.
            assertTrue(asCoach(sid).lastBody()!!.endsWith("/media/gifs/thumbsUp02.gif"))
        }
    }

    /** Job 80: the chat's token runs out; a new one comes from the backend and the coach's next message still reaches home. */
    @Test
    fun `the chat session outlives its token`() {
        val sid = logInAndConnect()
        // The client is taken before the idle span, so the check below is made on that same client
        // object.
        val client = ConversationsClientWrapper.clientFlow.value!!
        // Advances the main looper's clock by 61 minutes, running every task due in that span. The
        // same client must then be connected again, and a new coach message must reach the home
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        app.waitFor { client.connectionState == ConversationsClient.ConnectionState.CONNECTED }
        coachSays(sid, "Your plan for next week is ready")
        app.waitForText("Your plan for next week is ready")
    }

    private fun logInAndConnect(): String {
        app.logIn("tester12@mail.example")
        // The conversation id is set once the app's Twilio manager has joined the member's
        // conversation; the coach side uses it as the sid.
        app.waitFor { app.activity.twilioManager.conversationId != null }
        return app.activity.twilioManager.conversationId!!
    }

    /** The coach's side of the conversation (another participant, through the Twilio stand-in). */
    private fun asCoach(sid: String): Conversation {
        // The token is the URL-safe Base64 of a text holding the conversation sid, built here
        // rather than fetched.
        val token = Base64.getUrlEncoder().encodeToString("coach-501:$sid:test".toByteArray())
        var conversation: Conversation? = null
        ConversationsClient.create(app.activity, token, ConversationsClient.Properties.newBuilder().createProperties(),
            object : CallbackListener<ConversationsClient> {
                override fun onSuccess(result: ConversationsClient) = result.getConversation(sid, object : CallbackListener<Conversation> {
                    override fun onSuccess(result: Conversation) {
                        conversation = result
                    }
                })
            })
        // The conversation is read right after create returns, so both callbacks must have run by
        // then; otherwise the !! throws.
        return conversation!!
    }

    private fun coachSays(sid: String, text: String) = asCoach(sid).prepareMessage().setBody(text).buildAndSend(
        object : CallbackListener<Message> {
            override fun onSuccess(result: Message) {}
        })

    /** The attributes of the [back]-th last message (1: the last). */
    private fun Conversation.lastAttributes(back: Int): String {
        var attributes = ""
        // The result stays the empty string if the callback has not run by the time
        // getLastMessages returns.
        getLastMessages(back, object : CallbackListener<List<Message>> {
            override fun onSuccess(result: List<Message>) {
                attributes = result.first().attributes.toString()
            }
        })
        return attributes
    }

    private fun Conversation.lastBody(): String? {
        var body: String? = null
        getLastMessages(1, object : CallbackListener<List<Message>> {
            override fun onSuccess(result: List<Message>) {
                // lastOrNull gives null when the conversation has no messages.
                body = result.lastOrNull()?.body
            }
        })
        return body
    }
}

/** Job 56: the Twilio library's content templates, fetched page by page and kept for the cache's time. */
class ChatContentTemplatesTest {
    /**
     * The host is never contacted: every request goes to the fake transport below, which records
     * its URL.
     */
    private val url = "https://content.invalid/v1/Content"

    /**
     * Builds one page holding a single template with variable 1. next_token is the quoted token,
     * or JSON null when no next page is given, and the null ends paging.
     */
    private fun page(sid: String, type: String, data: String, next: String?) =
        """{"contents":[{"sid":"$sid","friendly_name":"$sid name","variables":{"1":"Iris"},"types":{"$type":$data}}],""" +
            """"meta":{"next_token":${next?.let { "\"$it\"" }}}}"""

    @Test
    fun `templates of every page are fetched once and cached, a failed page caches nothing`() = runBlocking {
        val requests = mutableListOf<String>()
        var failSecondPage = true
        // The first page names PT/2 as the next token, and the request for it carries that token
        // URL-encoded as PT%2F2. That page answers 500 while failSecondPage is set.
        val scheduler = CommandsScheduler(transport = { request ->
            requests += request.url
            when {
                "PageToken=PT%2F2" in request.url && failSecondPage -> HttpResponse(500, "Server Error")
                "PageToken=PT%2F2" in request.url -> HttpResponse(200, "OK", page("HX2", "twilio/media", """{"body":"Look","media":["https://m.invalid/a.png"]}""", null))
                else -> HttpResponse(200, "OK", page("HX1", "twilio/text", """{"body":"Hi {{1}}"}""", "PT/2"))
            }
        })
        // The requests below show 50 as the page size.
        val client = ContentClient(this, scheduler, url, 50, 10.minutes)

        try {
            client.getContentTemplates()
            fail("a failed page must fail the fetch")
        } catch (e: TwilioException) {
            // The HTTP status 500 is expected back as the exception's error code.
            assertEquals(500, e.errorInfo.code)
        }
        failSecondPage = false
        // This fetch asks for the first page again, showing the failed fetch left nothing cached.
        val templates = client.getContentTemplates()
        assertEquals(listOf("HX1", "HX2"), templates.map { it.sid })
        assertEquals("Hi {{1}}", (templates[0].variants["twilio/text"] as ContentData.Text).body)
        assertEquals(listOf("https://m.invalid/a.png"), (templates[1].variants["twilio/media"] as ContentData.Media).media)
        assertEquals("Iris", templates[0].variables.single { it.name == "1" }.value)

        // The third call returns equal templates without new requests: the request list ends at
        // four.
        assertEquals(templates, client.getContentTemplates())
        assertEquals(
            listOf("$url?PageSize=50", "$url?PageSize=50&PageToken=PT%2F2", "$url?PageSize=50", "$url?PageSize=50&PageToken=PT%2F2"),
            requests,
        )
    }
}
