/*
 * Checks the four message fetchers against one conversation holding MESSAGE_COUNT + 10 messages. A
 * ConversationsClient is created and the messages are sent one by one. The newest page must hold
 * the last MESSAGE_COUNT indexes, from either fetcher that reads it. The page before that page's
 * front item must hold the ten older ones, from either fetcher that reads it.
 */
package com.dordarix.twilio.repository

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.dordarix.twilio.common.enums.Direction
import com.dordarix.twilio.common.enums.MessageType
import com.dordarix.twilio.common.enums.SendStatus
import com.dordarix.twilio.data.models.MessageListViewItem
import com.dordarix.twilio.viewModel.MESSAGE_COUNT
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.extensions.buildAndSend
import com.twilio.conversations.extensions.getConversation
import com.twilio.util.ErrorInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessagePagingTest {

    @Test
    fun `messages page by MESSAGE_COUNT - newest page first, then the page before the front item`() = runBlocking {
        // Set in onSuccess and read right after create returns, so onSuccess must have run by
        // then, or the read throws.
        lateinit var client: ConversationsClient
        val token = Base64.encodeToString("member-paging:CHpaging".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        ConversationsClient.create(ApplicationProvider.getApplicationContext(), token,
            ConversationsClient.Properties.newBuilder().createProperties(), object : CallbackListener<ConversationsClient> {
                override fun onSuccess(result: ConversationsClient) { client = result }
                override fun onError(errorInfo: ErrorInfo) = error(errorInfo.toString())
            })
        val conversation = client.getConversation("CHpaging")
        // For example, with total = MESSAGE_COUNT + 10 and indexes 0 until total, the newest page
        // is 10 until total and the ten older messages are 0 until 10.
        val total = MESSAGE_COUNT + 10
        repeat(total) { conversation.prepareMessage().setBody("m$it").buildAndSend() }

        val newest = ZeroItemsMessagesFetcher(MESSAGE_COUNT)(conversation)
        // The newest page comes in ascending index order, so its first item, index 10, is the
        // oldest one shown.
        assertEquals((10L until total).toList(), newest.map { it.messageIndex })
        assertEquals(newest.map { it.messageIndex }, LastMessagesFetcher(conversation, MESSAGE_COUNT)(conversation).map { it.messageIndex })

        // The list's front item carries the newest page's first index, 10; the fetcher must page
        // back from it.
        val front = MessageListViewItem("s", "u", newest.first().messageIndex, Direction.INCOMING, "a", false, "b", "",
            SendStatus.SENT, 0, MessageType.TEXT)
        // Only ten messages lie before index 10, fewer than MESSAGE_COUNT, so the page holds just
        // 0 until 10.
        assertEquals((0L until 10).toList(), MessagesBeforeFetcher(front, MESSAGE_COUNT)(conversation).map { it.messageIndex })
        // Given the newest page's first message, this fetcher must return the same older page.
        assertEquals((0L until 10).toList(),
            LastCoachMessagesFetcher(conversation, newest.first(), MESSAGE_COUNT)(conversation).map { it.messageIndex })
    }
}
