package com.dordarix.twilio.data.models

import android.net.Uri
import com.dordarix.twilio.common.enums.Direction
import com.dordarix.twilio.common.enums.DownloadState
import com.dordarix.twilio.common.enums.MessageType
import com.dordarix.twilio.common.enums.Reaction
import com.dordarix.twilio.common.enums.SendStatus

/**
 * One row of the chat list, as the row layouts bind it.
 */
data class MessageListViewItem(
    val sid: String,
    val uuid: String,
    val index: Long,
    val direction: Direction,
    val author: String,
    val authorChanged: Boolean,
    val body: String?,
    val dateCreated: String,
    val sendStatus: SendStatus,
    val sendStatusIcon: Int,
    val type: MessageType,
    val mediaSid: String? = null,
    val mediaFileName: String? = null,
    val mediaType: String? = null,
    val mediaSize: Long? = null,
    val mediaUri: Uri? = null,
    val mediaDownloadId: Long? = null,
    val mediaDownloadedBytes: Long? = null,
    val mediaDownloadState: DownloadState = DownloadState.NOT_STARTED,
    val mediaUploading: Boolean = false,
    val mediaUploadedBytes: Long? = null,
    val mediaUploadUri: Uri? = null,
    val errorCode: Int = 0,
    val reactions: Map<Reaction, Set<String>> = emptyMap(),
) {
    /** A text message that is only a GIF link (what the Giphy picker sends) shows as an image. */
    val isGif: Boolean
        get() = type == MessageType.TEXT && body?.trim()?.let { isGifUrl(it) } == true
}

fun isGifUrl(text: String): Boolean =
    text.startsWith("http") && !text.contains(' ') &&
        (text.substringBefore('?').endsWith(".gif", ignoreCase = true) || text.contains("giphy.com/media/"))
