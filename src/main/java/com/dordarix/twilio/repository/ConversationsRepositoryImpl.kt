/*
 * Keeps a Room cache of the member's Twilio conversations in step with the service and serves the
 * chat from that cache. Conversations are opened once through conversation(), which keeps them in
 * a map under a mutex and attaches one shared listener. Listener callbacks, fetches and sends
 * write the DAOs on IO threads, and the get methods' Flows read from Room, so every change reaches
 * the screen through the database. After each change, refreshConversation rewrites the
 * conversation row and reports the unread count and the newest coach message to the
 * MessageListener. A send first inserts a placeholder keyed by a random uuid, which the service's
 * copy later replaces.
 */
package com.dordarix.twilio.repository

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.paging.PagedList
import androidx.paging.LivePagedListBuilder
import androidx.lifecycle.asFlow
import com.dordarix.R
import com.dordarix.twilio.common.DefaultDispatcherProvider
import com.dordarix.twilio.common.DispatcherProvider
import com.dordarix.twilio.common.enums.ConversationsError
import com.dordarix.twilio.common.enums.Direction
import com.dordarix.twilio.common.enums.DownloadState
import com.dordarix.twilio.common.enums.MessageType
import com.dordarix.twilio.common.enums.Reaction
import com.dordarix.twilio.common.enums.SendStatus
import com.dordarix.twilio.data.ConversationsClientWrapper
import com.dordarix.twilio.data.localCache.LocalCacheProvider
import com.dordarix.twilio.data.localCache.entity.ConversationDataItem
import com.dordarix.twilio.data.localCache.entity.MessageDataItem
import com.dordarix.twilio.data.localCache.entity.ParticipantDataItem
import com.dordarix.twilio.data.models.LastMessageInfo
import com.dordarix.twilio.data.models.MemberInfo
import com.dordarix.twilio.data.models.MessageListViewItem
import com.dordarix.twilio.data.models.RepositoryRequestStatus
import com.dordarix.twilio.data.models.RepositoryResult
import com.dordarix.twilio.manager.MessageListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.extensions.buildAndSend
import com.twilio.conversations.extensions.getConversation
import com.twilio.conversations.extensions.getUnreadMessagesCount
import com.twilio.conversations.extensions.removeMessage
import com.twilio.conversations.extensions.setAllMessagesRead
import com.twilio.conversations.extensions.setAttributes
import com.twilio.conversations.extensions.getMessagesBefore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber

/**
 * Keeps the Room cache of the chat in step with the Twilio conversation and reports to the app
 * (MessageListener) what it needs outside the chat: new messages, unread count, last coach message.
 */
object ConversationsRepositoryImpl : ConversationsRepository {

    /** The object itself, as TwilioModule names it. */
    val INSTANCE: ConversationsRepositoryImpl get() = this

    /**
     * The scope below reads this once, when the object is first used; assigning it later only
     * changes the withContext and flowOn calls.
     */
    var dispatchers: DispatcherProvider = DefaultDispatcherProvider()
    /**
     * SupervisorJob keeps one failing launch from cancelling the others on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.io())

    /**
     * Null until setMessageListener is called; every report is skipped while it is null.
     */
    private var messageListener: MessageListener? = null
    /**
     * Null until setMemberInfo is called; toParticipantDataItem takes the coach name from it.
     */
    private val _memberInfo = MutableStateFlow<MemberInfo?>(null)
    override val memberInfo: StateFlow<MemberInfo?> = _memberInfo.asStateFlow()
    /**
     * Opened conversations by sid. It is read without the lock as a fast path and filled only
     * under conversationLock.
     */
    private val conversations = ConcurrentHashMap<String, Conversation>()
    /**
     * Serialises opening, so two callers asking for the same sid attach the listener and store
     * participants only once.
     */
    private val conversationLock = Mutex()

    private val cache get() = LocalCacheProvider.getInstance(ConversationsClientWrapper.appContext)
    /**
     * Null while the wrapper holds no client; methods that need it then return null or false, or
     * do nothing.
     */
    private val client: ConversationsClient? get() = ConversationsClientWrapper.clientFlow.value
    private val myIdentity get() = client?.myIdentity.orEmpty()

    /**
     * Both token callbacks ask the app for a fresh token through the MessageListener.
     */
    private val clientListener = object : ConversationsClientListener {
        override fun onTokenAboutToExpire() {
            messageListener?.refreshToken()
        }

        override fun onTokenExpired() {
            messageListener?.refreshToken()
        }
    }

    /**
     * One listener is shared by all opened conversations; each callback moves onto scope because
     * the DAO writes block.
     */
    private val conversationListener = object : ConversationListener {
        override fun onMessageAdded(message: Message) {
            scope.launch {
                // Goes through the uuid match, so a message this device sent replaces its SENDING
                // placeholder instead of showing twice.
                cache.messagesDao().updateByUuidOrInsert(message.toMessageDataItem())
                refreshConversation(message.conversation)
                // Any message whose author is the member's identity is reported as sent, with its
                // body.
                if (message.author == myIdentity) {
                    messageListener?.onNewMessageSent(message.body.orEmpty())
                } else {
                    messageListener?.onNewMessageReceived()
                }
            }
        }

        override fun onMessageUpdated(message: Message, reason: Message.UpdateReason) {
            scope.launch {
                // A copy rebuilt from the service has default local-only columns. So download
                // state, upload link and error code are carried over from the cached row, while
                // upload progress returns to its defaults.
                val item = message.toMessageDataItem()
                val local = cache.messagesDao().getMessageBySid(message.sid)
                cache.messagesDao().insertOrReplace(
                    local?.let {
                        item.copy(
                            mediaUri = it.mediaUri, mediaDownloadId = it.mediaDownloadId,
                            mediaDownloadedBytes = it.mediaDownloadedBytes, mediaDownloadState = it.mediaDownloadState,
                            mediaUploadUri = it.mediaUploadUri, errorCode = it.errorCode,
                        )
                    } ?: item,
                )
            }
        }

        override fun onMessageDeleted(message: Message) {
            scope.launch {
                // Deleting also refreshes the conversation, so the counts and the last message
                // follow.
                cache.messagesDao().deleteBySid(message.sid)
                refreshConversation(message.conversation)
            }
        }

        override fun onParticipantAdded(participant: Participant) = storeParticipant(participant)

        override fun onParticipantUpdated(participant: Participant, reason: Participant.UpdateReason) =
            storeParticipant(participant)

        override fun onParticipantDeleted(participant: Participant) {
            // @Delete matches on sid, so the rebuilt item only needs the right sid.
            scope.launch { cache.participantsDao().delete(participant.toParticipantDataItem()) }
        }

        // The typing flag comes from the event rather than from participant.isTyping.
        override fun onTypingStarted(conversation: Conversation, participant: Participant) = storeParticipant(participant, true)

        override fun onTypingEnded(conversation: Conversation, participant: Participant) = storeParticipant(participant, false)
    }

    override fun subscribeToConversationsClientEvents() {
        // Only token events; conversation events are attached per conversation in conversation().
        client?.addListener(clientListener)
    }

    override fun unsubscribeFromConversationsClientEvents() {
        client?.removeListener(clientListener)
        // Emptying the map makes the next conversation() call reopen the conversation and reattach
        // the listener.
        conversations.values.forEach { it.removeListener(conversationListener) }
        conversations.clear()
    }

    override fun setMessageListener(listener: MessageListener) {
        messageListener = listener
    }

    override fun setMemberInfo(member: MemberInfo) {
        _memberInfo.value = member
    }

    /** Opens the conversation, caches its newest page, participants and state, and reports unread count and last coach message. */
    override fun initConversation(id: String) {
        // Fire and forget: a conversation that cannot be opened ends the launch silently, and
        // fetch errors are only logged.
        scope.launch {
            fetchMessages(id, LastMessagesFetcher(conversation(id) ?: return@launch, MESSAGE_PAGE)).collect {
                if (it is RepositoryRequestStatus.Error) Timber.e("initConversation: ${it.error}")
            }
        }
    }

    /**
     * Opens the conversation once and reuses it. A failed lookup returns null without caching
     * anything, so the next call retries. Participants are stored only on the first open; later
     * changes come from the listener.
     */
    private suspend fun conversation(sid: String): Conversation? {
        conversations[sid]?.let { return it }
        return conversationLock.withLock {
            conversations[sid]?.let { return@withLock it }
            val client = client ?: return@withLock null
            // Any exception from the lookup becomes null.
            runCatching { client.getConversation(sid) }.getOrNull()?.also { conversation ->
                conversations[sid] = conversation
                conversation.addListener(conversationListener)
                // Each store is launched on scope and not awaited, so rows may land after this
                // returns.
                conversation.participantsList.forEach { storeParticipant(it) }
            }
        }
    }

    /**
     * Runs one fetch of messages from the conversation into the cache: FETCHING, then COMPLETE or
     * an Error.
     */
    fun fetchMessages(
        conversationSid: String,
        fetcher: suspend (Conversation) -> List<Message>,
    ): Flow<RepositoryRequestStatus> = flow {
        // Cold flow: each collection opens or reuses the conversation and runs the fetcher again.
        emit(RepositoryRequestStatus.FETCHING)
        val conversation = conversation(conversationSid)
        if (conversation == null) {
            emit(RepositoryRequestStatus.Error(ConversationsError.CONVERSATION_GET_FAILED))
            return@flow
        }
        // Any failure of the fetcher becomes MESSAGE_FETCH_FAILED, and nothing is cached.
        val messages = runCatching { fetcher(conversation) }.getOrElse {
            emit(RepositoryRequestStatus.Error(ConversationsError.MESSAGE_FETCH_FAILED))
            return@flow
        }
        // REPLACE by sid: a fetched row overwrites the whole cached row, local media columns
        // included.
        cache.messagesDao().insert(messages.map { it.toMessageDataItem() })
        // Runs after the insert, so the refresh sees the new newest message.
        refreshConversation(conversation)
        emit(RepositoryRequestStatus.COMPLETE)
    }

    /** Writes the conversation row and reports the unread count and the newest coach message. */
    private suspend fun refreshConversation(conversation: Conversation) {
        // If the service count fails, the cached row's count is used, else 0. For example, a
        // cached 3 stays 3, and no row gives 0.
        val unread = runCatching { conversation.getUnreadMessagesCount() }.getOrElse {
            Timber.e(it, "refreshConversation: unread count unavailable")
            cache.conversationsDao().getConversation(conversation.sid).first()?.unreadMessagesCount
        } ?: 0L
        // This may be a SENDING placeholder, since negative-index rows sort last.
        val last = cache.messagesDao().getLastMessage(conversation.sid)
        cache.conversationsDao().insert(listOf(conversation.toConversationDataItem(unread, last)))
        messageListener?.onUnreadCountUpdated(unread.toInt())
        // Each refresh fetches messages from the service again to find the coach message.
        messageListener?.onLastMessageReceived(lastCoachMessage(conversation, unread))
    }

    /**
     * Walks back through the conversation one page at a time until a page holds a message not by
     * the member. It then describes the last such message of that page. Returns null if none is
     * found or a fetch fails. isRead is true only when unread is 0.
     */
    private suspend fun lastCoachMessage(conversation: Conversation, unread: Long): LastMessageInfo? {
        var batch = runCatching { LastMessagesFetcher(conversation, MESSAGE_PAGE)(conversation) }.getOrDefault(emptyList())
        while (batch.isNotEmpty()) {
            batch.lastOrNull { it.author != myIdentity }?.let { message ->
                val media = message.attachedMedia.firstOrNull()
                return LastMessageInfo(
                    body = message.body,
                    timestamp = message.dateCreatedAsDate.time,
                    isRead = unread == 0L,
                    isMedia = media != null,
                    fileName = media?.filename,
                    fileType = media?.contentType,
                )
            }
            // A first message at index 0 or lower is the start of the conversation, so there is
            // nothing older to fetch. For example, a page whose first message has index 950 leads
            // to another fetch reaching back from that message.
            if (batch.first().messageIndex <= 0) break
            batch = runCatching { LastCoachMessagesFetcher(conversation, batch.first(), MESSAGE_PAGE)(conversation) }
                .getOrDefault(emptyList())
        }
        return null
    }

    override fun getConversation(conversationSid: String): Flow<RepositoryResult<ConversationDataItem>> {
        // Starts as FETCHING; combine emits nothing until the row exists, since nulls are filtered
        // out.
        val status = MutableStateFlow<RepositoryRequestStatus>(RepositoryRequestStatus.FETCHING)
        return combine(
            cache.conversationsDao().getConversation(conversationSid).filterNotNull(),
            status,
        ) { item, requestStatus -> ConversationResultCombiner()(item, requestStatus) }
            .onStart {
                // Launched on scope, so the refresh outlives the collector. COMPLETE is set even
                // when the conversation cannot be opened.
                scope.launch { conversation(conversationSid)?.let { refreshConversation(it) }; status.value = RepositoryRequestStatus.COMPLETE }
            }
            .flowOn(dispatchers.io())
    }

    /**
     * The cached messages of the conversation, paged by pageSize; reaching the top of the list
     * loads the page before it from the conversation.
     */
    override fun getMessages(
        conversationSid: String,
        pageSize: Int,
    ): Flow<RepositoryResult<PagedList<MessageListViewItem>>> {
        // replay = 1, so a new collector still gets the latest boundary-fetch status.
        val requestStatus = MutableSharedFlow<RepositoryRequestStatus>(replay = 1)
        val boundaryCallback = object : PagedList.BoundaryCallback<MessageListViewItem>() {
            // An empty cache loads a first page from the service.
            override fun onZeroItemsLoaded() {
                scope.launch {
                    fetchMessages(conversationSid, ZeroItemsMessagesFetcher(pageSize))
                        .collect(ZeroItemsRequestStatusForwarder<RepositoryRequestStatus>(requestStatus))
                }
            }

            override fun onItemAtFrontLoaded(itemAtFront: MessageListViewItem) {
                // Index 0 is the first message and negative indexes are unsent, so neither has
                // anything older to load.
                if (itemAtFront.index <= 0) return
                scope.launch {
                    FrontLoadedCollector(this@ConversationsRepositoryImpl, conversationSid, itemAtFront, pageSize, requestStatus)(this)
                }
            }
        }
        // mapByPage converts one page at a time. So authorChanged compares neighbours only within
        // a page, and the first row of each page is always marked changed.
        val pagedList = LivePagedListBuilder(
            cache.messagesDao().getMessagesSorted(conversationSid).mapByPage { it.asMessageListViewItems() },
            PagedList.Config.Builder().setPageSize(pageSize).setInitialLoadSizeHint(pageSize).setEnablePlaceholders(false).build(),
        )
            .setBoundaryCallback(boundaryCallback)
            .build()
            .asFlow()
        // combine waits for a value from each side; the COMPLETE emitted on start lets the list
        // show before any boundary fetch.
        return combine(pagedList, requestStatus.onStart { emit(RepositoryRequestStatus.COMPLETE) }) { list, status ->
            MessagesResultCombiner()(list, status)
        }
    }

    override fun getTypingParticipants(conversationSid: String): Flow<List<ParticipantDataItem>> =
        cache.participantsDao().getTypingParticipants(conversationSid).flowOn(dispatchers.io())

    override fun getParticipants(conversationSid: String): Flow<RepositoryResult<List<ParticipantDataItem>>> =
        combine(
            cache.participantsDao().getAllParticipants(conversationSid),
            flow { emit(RepositoryRequestStatus.FETCHING); conversation(conversationSid); emit(RepositoryRequestStatus.COMPLETE) },
        ) { list, status -> ParticipantsResultCombiner()(list, status) }.flowOn(dispatchers.io())

    /** Shows the message at once as SENDING, then SENT with its index, or ERROR. */
    override suspend fun sendTextMessage(conversationSid: String, text: String): Boolean = withContext(dispatchers.io()) {
        // The uuid is stored in the message attributes, so the service's copy carries it back and
        // uuidOf can match it to the placeholder.
        val uuid = UUID.randomUUID().toString()
        val attributes = attributesOf(uuid, emptyMap())
        // The placeholder has sid = uuid, index -1 and SENDING status, so it shows at once, sorted
        // last.
        cache.messagesDao().insertOrReplace(pendingMessage(conversationSid, uuid, attributes, text, MessageType.TEXT))
        val conversation = conversation(conversationSid)
        // A conversation that cannot be opened leaves sent null and takes the error path.
        val sent = conversation?.let {
            runCatching { it.prepareMessage().setBody(text).setAttributes(attributes).buildAndSend() }.getOrNull()
        }
        if (sent == null) {
            // Updated by uuid, since the placeholder never got a service sid.
            cache.messagesDao().updateMessageStatus(uuid, SendStatus.ERROR.value, ConversationsError.MESSAGE_SEND_FAILED.code)
            return@withContext false
        }
        // Through the DAO's transaction, as onMessageAdded writes the same row: Room's shared update statement, first
        // compiled outside a transaction while another thread holds one, would wait on that thread for good.
        cache.messagesDao().updateByUuidOrInsert(sent.toMessageDataItem())
        true
    }

    override suspend fun sendMediaMessage(conversationSid: String, uri: Uri, fileName: String?, mimeType: String?): Boolean =
        withContext(dispatchers.io()) {
            val context = ConversationsClientWrapper.appContext
            val uuid = UUID.randomUUID().toString()
            val attributes = attributesOf(uuid, emptyMap())
            // The type falls back to the resolver, then to a generic binary type. The name falls
            // back to the URI's last segment, then to "file." plus the type's extension; for
            // example, image/png with neither gives file.png.
            val type = mimeType ?: context.contentResolver.getType(uri) ?: "application/octet-stream"
            val name = fileName ?: uri.lastPathSegment ?: "file." + (MimeTypeMap.getSingleton().getExtensionFromMimeType(type) ?: "bin")
            cache.messagesDao().insertOrReplace(
                pendingMessage(conversationSid, uuid, attributes, null, MessageType.MEDIA)
                    .copy(mediaFileName = name, mediaType = type, mediaUploading = true, mediaUploadUri = uri.toString()),
            )
            // Failing to open the stream or the conversation throws inside runCatching and counts
            // as a failed send. use closes the stream after buildAndSend.
            val sent = runCatching {
                (context.contentResolver.openInputStream(uri) ?: error("cannot read $uri")).use { stream ->
                    conversation(conversationSid)!!.prepareMessage().setAttributes(attributes).addMedia(stream, type, name).buildAndSend()
                }
            }.getOrNull()
            // Cleared on both outcomes, before the status is settled.
            cache.messagesDao().updateMediaUploadStatus(uuid, false)
            if (sent == null) {
                cache.messagesDao().updateMessageStatus(uuid, SendStatus.ERROR.value, ConversationsError.MESSAGE_SEND_FAILED.code)
                return@withContext false
            }
            cache.messagesDao().updateByUuidOrInsert(sent.toMessageDataItem())
            true
        }

    override suspend fun removeMessage(conversationSid: String, messageSid: String): Boolean = withContext(dispatchers.io()) {
        val conversation = conversation(conversationSid) ?: return@withContext false
        val item = cache.messagesDao().getMessageBySid(messageSid) ?: return@withContext false
        // A message never sent exists only in the cache, so it is deleted there alone.
        if (item.index < 0) {
            cache.messagesDao().deleteBySid(messageSid)
            return@withContext true
        }
        // The service message is looked up from the cached index and checked by sid, so a
        // neighbouring message is never removed.
        val message = runCatching { conversation.getMessagesBefore(item.index, 1).firstOrNull { it.sid == messageSid } }.getOrNull()
            ?: return@withContext false
        runCatching { conversation.removeMessage(message) }.isSuccess.also {
            // The cached row is deleted only after the service removal succeeds.
            if (it) cache.messagesDao().deleteBySid(messageSid)
        }
    }

    /** Sets this member's reactions on the message; other participants' reactions are kept. */
    override suspend fun setReactions(conversationSid: String, messageSid: String, reactions: Set<Reaction>): Boolean =
        withContext(dispatchers.io()) {
            val conversation = conversation(conversationSid) ?: return@withContext false
            val item = cache.messagesDao().getMessageBySid(messageSid) ?: return@withContext false
            val message = runCatching { conversation.getMessagesBefore(item.index, 1).firstOrNull { it.sid == messageSid } }.getOrNull()
                ?: return@withContext false
            // Only the member's own identity is added or removed. For example, with current R =
            // {A, me}, asking for no reactions leaves R = {A}; a set that ends up empty drops its
            // key.
            val current = reactionsOf(message.attributes).toMutableMap()
            Reaction.values().forEach { reaction ->
                val identities = current[reaction].orEmpty() - myIdentity
                val updated = if (reaction in reactions) identities + myIdentity else identities
                if (updated.isEmpty()) current.remove(reaction) else current[reaction] = updated
            }
            // Keeps the message's uuid. Only uuid and reactions are written, so any other
            // attribute keys are dropped. Nothing is written to the cache here.
            runCatching { message.setAttributes(attributesOf(uuidOf(message.attributes), current)) }.isSuccess
        }

    override suspend fun markAllRead(conversationSid: String) {
        withContext(dispatchers.io()) {
            val conversation = conversation(conversationSid) ?: return@withContext
            // A failed read mark is ignored; the refresh still runs and reports the counts.
            runCatching { conversation.setAllMessagesRead() }
            refreshConversation(conversation)
        }
    }

    override fun typing(conversationSid: String) {
        // Only reaches conversations already opened; otherwise nothing happens.
        conversations[conversationSid]?.typing()
    }

    override suspend fun clear() {
        withContext(dispatchers.io()) {
            conversations.clear()
            // The cache getter needs the app context, so tables are cleared only once it is set.
            if (ConversationsClientWrapper.isAppContextSet()) cache.clearAllTables()
        }
    }

    private fun storeParticipant(participant: Participant, typing: Boolean? = null) {
        scope.launch {
            // A null typing keeps the participant's own flag.
            cache.participantsDao().insertOrReplace(participant.toParticipantDataItem(typing ?: participant.isTyping))
        }
    }

    private fun pendingMessage(conversationSid: String, uuid: String, attributes: String, body: String?, type: MessageType) =
        MessageDataItem(
            sid = uuid, conversationSid = conversationSid, participantSid = null, type = type.value, author = myIdentity,
            dateCreated = System.currentTimeMillis(), body = body, index = -1, attributes = attributes,
            direction = Direction.OUTGOING.value, sendStatus = SendStatus.SENDING.value, uuid = uuid,
        )

    /**
     * Only the first attached media is kept. Status is always SENT, and uuid is empty when the
     * attributes carry none.
     */
    private fun Message.toMessageDataItem(): MessageDataItem {
        val media = attachedMedia.firstOrNull()
        return MessageDataItem(
            sid = sid, conversationSid = conversationSid, participantSid = participantSid,
            type = (if (media != null) MessageType.MEDIA else MessageType.TEXT).value, author = author,
            dateCreated = dateCreatedAsDate.time, body = body, index = messageIndex, attributes = attributes,
            direction = (if (author == myIdentity) Direction.OUTGOING else Direction.INCOMING).value,
            sendStatus = SendStatus.SENT.value, uuid = uuidOf(attributes), mediaSid = media?.sid,
            mediaFileName = media?.filename, mediaType = media?.contentType, mediaSize = media?.size,
        )
    }

    /**
     * messagesCount is lastMessageIndex + 1: for example, a last index of 41 gives 42, and no
     * messages gives 0.
     */
    private fun Conversation.toConversationDataItem(unread: Long, last: MessageDataItem?) = ConversationDataItem(
        sid = sid, friendlyName = friendlyName, attributes = attributes, uniqueName = uniqueName,
        dateUpdated = dateUpdatedAsDate.time, dateCreated = dateCreatedAsDate.time,
        lastMessageDate = last?.dateCreated ?: 0L, lastMessageText = last?.body.orEmpty(),
        lastMessageSendStatus = last?.sendStatus ?: SendStatus.UNDEFINED.value, createdBy = createdBy,
        participantsCount = participantsList.size.toLong(), messagesCount = (lastMessageIndex ?: -1L) + 1,
        unreadMessagesCount = unread, participatingStatus = status.value, notificationLevel = notificationLevel.value,
    )

    /**
     * Other participants are named after the coach when one is known, else by identity; isOnline
     * is always true.
     */
    private fun Participant.toParticipantDataItem(typing: Boolean = isTyping) = ParticipantDataItem(
        sid = sid, identity = identity, conversationSid = conversation.sid,
        friendlyName = if (identity == myIdentity) identity else _memberInfo.value?.coachName ?: identity,
        isOnline = true, lastReadMessageIndex = lastReadMessageIndex, lastReadTimestamp = lastReadTimestamp, typing = typing,
    )
}

/** Page size of the conversation fetches run outside the chat screen. */
private const val MESSAGE_PAGE = 50

private val jsonParser = Json { ignoreUnknownKeys = true }

/**
 * Attributes that are not a JSON object parse to null.
 */
private fun attributesJson(attributes: String): JsonObject? =
    runCatching { jsonParser.parseToJsonElement(attributes).jsonObject }.getOrNull()

/**
 * Empty when there are no attributes or no uuid key.
 */
internal fun uuidOf(attributes: String): String =
    attributesJson(attributes)?.get("uuid")?.jsonPrimitive?.content.orEmpty()

internal fun reactionsOf(attributes: String): Map<Reaction, Set<String>> =
    attributesJson(attributes)?.get("reactions")?.let { element ->
        runCatching {
            // One malformed entry fails the whole map, which then becomes empty; keys
            // Reaction.fromValue does not know are dropped.
            element.jsonObject.mapNotNull { (key, value) ->
                Reaction.fromValue(key)?.let { it to value.jsonArray.map { id -> id.jsonPrimitive.content }.toSet() }
            }.toMap()
        }.getOrNull()
    }.orEmpty()

/**
 * Builds an object with a uuid string and a reactions object mapping each reaction value to an
 * array of identities, the shape uuidOf and reactionsOf read.
 */
internal fun attributesOf(uuid: String, reactions: Map<Reaction, Set<String>>): String =
    JsonObject(
        mapOf(
            "uuid" to JsonPrimitive(uuid),
            "reactions" to JsonObject(reactions.entries.associate { (reaction, ids) -> reaction.value to JsonArray(ids.map { JsonPrimitive(it) }) }),
        ),
    ).toString()

/**
 * A getter, so each call builds a new SimpleDateFormat in the current default locale.
 * SimpleDateFormat is not thread-safe, and these instances are not shared.
 */
private val messageDateFormat get() = SimpleDateFormat("MMM d, h:mm a", Locale.getDefault())

/** Rows of one page; authorChanged marks the first of a run of messages by the same author. */
internal fun List<MessageDataItem>.asMessageListViewItems(): List<MessageListViewItem> =
    mapIndexed { i, item -> item.toMessageListViewItem(authorChanged = i == 0 || this[i - 1].author != item.author) }

internal fun MessageDataItem.toMessageListViewItem(authorChanged: Boolean): MessageListViewItem {
    val sendStatus = SendStatus.fromInt(sendStatus)
    return MessageListViewItem(
        sid = sid, uuid = uuid, index = index, direction = Direction.fromInt(direction), author = author,
        authorChanged = authorChanged, body = body, dateCreated = messageDateFormat.format(Date(dateCreated)),
        sendStatus = sendStatus,
        sendStatusIcon = when (sendStatus) {
            // Only SENT and ERROR have their own icons; SENDING, UNDEFINED and any other status
            // get the waiting icon.
            SendStatus.SENT -> R.drawable.ic_sent_message
            SendStatus.ERROR -> R.drawable.ic_failed_message
            else -> R.drawable.ic_waiting_message
        },
        type = MessageType.fromInt(type), mediaSid = mediaSid, mediaFileName = mediaFileName, mediaType = mediaType,
        mediaSize = mediaSize, mediaUri = mediaUri?.let { Uri.parse(it) }, mediaDownloadId = mediaDownloadId,
        mediaDownloadedBytes = mediaDownloadedBytes, mediaDownloadState = DownloadState.fromInt(mediaDownloadState),
        mediaUploading = mediaUploading, mediaUploadedBytes = mediaUploadedBytes,
        mediaUploadUri = mediaUploadUri?.let { Uri.parse(it) }, errorCode = errorCode, reactions = reactionsOf(attributes),
    )
}
