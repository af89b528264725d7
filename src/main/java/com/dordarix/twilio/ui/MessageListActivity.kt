/*
 * Shows one conversation's messages and lets the member send text, files, photos and GIF links,
 * and react to, copy, share or delete a message. onCreate picks the theme from the stored setting
 * and closes at once without a conversation id. Otherwise it builds a view model for that id and
 * wires the list and the input to it. Four collectors, active only while the screen is started,
 * push the message list, member info, typing names and errors into the views. The GIF search is a
 * Compose view laid over the message layout, and giphyView is the state that sendInput, showGiphy,
 * hideGiphy and back handling share.
 */
package com.dordarix.twilio.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordarix.R
import com.dordarix.data.datastore.ThemeManager
import com.dordarix.data.di.GiphyRepositoryEntryPoint
import com.dordarix.databinding.ActivityMessageListBinding
import com.dordarix.databinding.DialogAttachFileBinding
import com.dordarix.databinding.DialogMessageActionsBinding
import com.dordarix.twilio.common.enums.Direction
import com.dordarix.twilio.common.enums.MessageType
import com.dordarix.twilio.data.ConversationsClientWrapper
import com.dordarix.twilio.data.api.GIPHY_PREFIX
import com.dordarix.twilio.data.models.MessageListViewItem
import com.dordarix.twilio.repository.ConversationsRepositoryImpl
import com.dordarix.twilio.ui.views.GiphyScreen
import com.dordarix.twilio.viewModel.GiphyViewModel
import com.dordarix.twilio.viewModel.MessageListViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The chat with the coach: one conversation (extra "ExtraConversationSid"), its messages, the
 * input with attachments (file, photo, GIF) and the message actions.
 */
class MessageListActivity : Hilt_MessageListActivity() {

    /**
     * Set by inject() in the base class, which runs during super.onCreate, so it is ready when the
     * theme is chosen.
     */
    @Inject
    lateinit var themeManager: ThemeManager

    private lateinit var binding: ActivityMessageListBinding
    private lateinit var viewModel: MessageListViewModel
    private lateinit var adapter: MessageListAdapter
    private var giphyView: ComposeView? = null
    /**
     * Holds the camera's target URI because the TakePicture result reports only success, not where
     * the picture went.
     */
    private var photoUri: Uri? = null

    /**
     * Registered as a field initializer so the launcher exists before the activity starts; a
     * cancelled pick gives a null URI and sends nothing.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.sendMediaMessage(it, null, null) }
    }

    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val uri = photoUri
        // The fixed name and MIME type match the .jpg temp file created in showAttachmentDialog.
        if (taken && uri != null) viewModel.sendMediaMessage(uri, "image.jpg", "image/jpeg")
    }

    /**
     * Built on first use from the application-level entry point rather than through
     * ViewModelProvider, so it lives only as long as this activity instance; showGiphy resets its
     * state.
     */
    private val giphyViewModel by lazy {
        GiphyViewModel(EntryPointAccessors.fromApplication(applicationContext, GiphyRepositoryEntryPoint::class.java).giphyRepository())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState) // injects themeManager
        // Blocks until the store gives its first theme value; any value other than "Blurple"
        // selects the Jade theme, and this happens before setContentView so the inflated views use
        // it.
        setTheme(
            if (runBlocking { themeManager.appThemeFlow.first() } == "Blurple") R.style.Twilio_BlurpleTheme else R.style.Twilio_JadeTheme,
        )
        val conversationSid = intent.getStringExtra(EXTRA_CONVERSATION_SID)
        // Without a conversation id the activity closes before any view or view model exists, so
        // the lateinit fields stay unset.
        if (conversationSid == null) {
            finish()
            return
        }
        ConversationsClientWrapper.init(applicationContext)
        binding = ActivityMessageListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The factory hands the id and repository to the view model; on a configuration change the
        // provider returns the existing instance instead.
        viewModel = ViewModelProvider(this, MessageListViewModel.Factory(conversationSid, ConversationsRepositoryImpl))
            .get(MessageListViewModel::class.java)

        binding.conversationToolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.conversationToolbar.setNavigationOnClickListener { finish() }

        // The identity is a lambda read at each bind, so it picks up the client's identity once a
        // client exists.
        adapter = MessageListAdapter(
            myIdentity = { ConversationsClientWrapper.clientFlow.value?.myIdentity.orEmpty() },
            onMessageLongClick = ::showMessageActions,
            onMediaClick = ::openMedia,
        )
        // stackFromEnd keeps a short list anchored at the bottom, as a chat reads.
        binding.messageList.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        binding.messageList.adapter = adapter

        binding.messageInputHolder.endIconMode = TextInputLayout.END_ICON_CUSTOM
        binding.messageInputHolder.setEndIconDrawable(R.drawable.ic_send_message)
        binding.messageInputHolder.setEndIconOnClickListener { sendInput() }
        // Returns true only for the Send action, which consumes it; other actions fall through to
        // default handling.
        binding.messageInput.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEND).also { if (it) sendInput() }
        }
        // Each non-empty edit reports typing; clearing the field, as sendInput does, reports
        // nothing.
        binding.messageInput.doAfterTextChanged { if (!it.isNullOrEmpty()) viewModel.typing() }
        binding.messageAttachmentButton.setOnClickListener { showAttachmentDialog() }

        lifecycleScope.launch {
            // The collectors are cancelled on stop and relaunched on start, so no view is touched
            // in the background; the state flows hand over their latest value on relaunch.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.messageItems.collect { list ->
                        adapter.submitList(list) {
                            // Runs after the diff is applied, so itemCount already counts the new
                            // list when scrolling to the newest message.
                            if (adapter.itemCount > 0) binding.messageList.scrollToPosition(adapter.itemCount - 1)
                        }
                        // Every list update, including newly arrived messages, marks the
                        // conversation read while the screen is started.
                        viewModel.markAllRead()
                    }
                }
                launch { viewModel.memberInfo.collect { info ->
                    adapter.memberInfo = info
                    // Until member info arrives, the toolbar shows the generic coach title.
                    binding.conversationToolbar.title = info?.coachName ?: getString(R.string.your_coach)
                } }
                launch {
                    viewModel.typingParticipants.collect { names ->
                        binding.typingIndicator.visibility = if (names.isEmpty()) View.GONE else View.VISIBLE
                        // The plural is chosen by the number of typers and the names are joined
                        // with ", "; with no typers the text is still set but hidden.
                        binding.typingIndicator.text =
                            resources.getQuantityString(R.plurals.typing_indicator, names.size, names.joinToString())
                    }
                }
                launch {
                    // The error flow has no replay, so an error emitted while the screen is
                    // stopped is never shown.
                    viewModel.errors.collect { error ->
                        Toast.makeText(this@MessageListActivity, error.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun sendInput() {
        val text = binding.messageInput.text?.toString().orEmpty()
        // Text that starts with the GIF prefix is a search command: the rest becomes the search
        // term and nothing is sent.
        if (text.startsWith(GIPHY_PREFIX)) {
            showGiphy(text.removePrefix(GIPHY_PREFIX))
        } else {
            viewModel.sendTextMessage(text)
        }
        // The field is cleared in both cases, even when sendTextMessage drops blank text.
        binding.messageInput.text = null
    }

    private fun showAttachmentDialog() {
        val dialog = BottomSheetDialog(this)
        val dialogBinding = DialogAttachFileBinding.inflate(LayoutInflater.from(this))
        dialogBinding.fileManager.setOnClickListener {
            dialog.dismiss()
            pickFile.launch("*/*")
        }
        dialogBinding.takePhoto.setOnClickListener {
            dialog.dismiss()
            // A fresh temp file is made for each photo, in the external cache or, when that is
            // unavailable, the internal one.
            val file = File.createTempFile("selected_image_", ".jpg", externalCacheDir ?: cacheDir)
            // The URI is stored before launching so the result callback can find it; the authority
            // must match a FileProvider declared for the app.
            photoUri = FileProvider.getUriForFile(this, "com.dordarix.dna.provider", file).also { takePhoto.launch(it) }
        }
        dialogBinding.giphy.setOnClickListener {
            dialog.dismiss()
            showGiphy(null)
        }
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    /** Opens the GIF search over the chat; a shared GIF is sent as its link. */
    private fun showGiphy(term: String?) {
        // Any open search is removed first so only one overlay exists, and the shared view model
        // is cleared so old results do not reappear.
        hideGiphy()
        giphyViewModel.clear()
        // A null or blank term opens the search empty; for example, "   " typed after the prefix
        // starts no search.
        term?.takeIf { it.isNotBlank() }?.let { giphyViewModel.search(it) }
        giphyView = ComposeView(this).apply {
            setBackgroundColor(android.graphics.Color.WHITE)
            setContent {
                GiphyScreen(
                    giphyViewModel = giphyViewModel,
                    onShare = { url ->
                        viewModel.sendTextMessage(url.removePrefix(GIPHY_PREFIX)) // GiphyScreen shares "/giphy <url>"
                        hideGiphy()
                    },
                    onBackAction = { hideGiphy() },
                )
            }
        }
        // Added last with MATCH_PARENT on both sides, so it covers the whole message layout.
        binding.messageListLayout.addView(
            giphyView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT),
        )
    }

    private fun hideGiphy() {
        // Does nothing when no overlay is shown.
        giphyView?.let { binding.messageListLayout.removeView(it) }
        giphyView = null
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes the GIF search first; only a second back leaves the chat.
        if (giphyView != null) hideGiphy() else super.onBackPressed()
    }

    private fun showMessageActions(message: MessageListViewItem) {
        val dialog = BottomSheetDialog(this)
        val dialogBinding = DialogMessageActionsBinding.inflate(LayoutInflater.from(this))
        val me = ConversationsClientWrapper.clientFlow.value?.myIdentity.orEmpty()
        val reactionsView = dialogBinding.editReactions.root
        // Only reactions whose identities include the member are preselected; reactions made only
        // by others start unmarked.
        reactionsView.reactions = message.reactions.filterValues { me in it }.keys
        // The view reports the whole new set after each tap, and the view model sends that set for
        // this message.
        reactionsView.onChangeListener = { viewModel.setReactions(message.sid, it) }
        // Copy is offered only for text messages.
        dialogBinding.copy.visibility = if (message.type == MessageType.TEXT) View.VISIBLE else View.GONE
        dialogBinding.copy.setOnClickListener {
            val clipboard = getSystemService(ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText(getString(R.string.message), message.body.orEmpty()))
            Toast.makeText(this, R.string.message_copied, Toast.LENGTH_SHORT).show()
            dialog.dismiss()
        }
        dialogBinding.share.setOnClickListener {
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message.body.orEmpty()), null))
            dialog.dismiss()
        }
        // Delete is shown only for the member's own outgoing messages.
        dialogBinding.delete.visibility = if (message.direction == Direction.OUTGOING) View.VISIBLE else View.GONE
        dialogBinding.delete.setOnClickListener {
            viewModel.removeMessage(message.sid)
            dialog.dismiss()
        }
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    private fun openMedia(message: MessageListViewItem) {
        // A local upload URI wins over the remote one; with neither, there is nothing to open.
        val uri = message.mediaUploadUri ?: message.mediaUri ?: return
        // runCatching swallows a failure to start a viewer, such as no app handling that type.
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, message.mediaType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }
    }

    companion object {
        /**
         * Key under which callers pass the conversation id; onCreate finishes without it.
         */
        const val EXTRA_CONVERSATION_SID = "ExtraConversationSid"
    }
}
