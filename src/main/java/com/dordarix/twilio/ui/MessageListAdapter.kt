/*
 * Binds a paged list of messages to two row layouts chosen by direction. The view type is the
 * direction's value, so onCreateViewHolder inflates the outgoing or incoming binding and
 * onBindViewHolder dispatches on which binding the holder holds. Both kinds of row share
 * bindCommon for GIF images, click handlers and reaction chips, and incoming rows also show the
 * coach's avatar from memberInfo.
 */
package com.dordarix.twilio.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import coil.load
import com.dordarix.R
import com.dordarix.databinding.RowMessageItemIncomingBinding
import com.dordarix.databinding.RowMessageItemOutgoingBinding
import com.dordarix.databinding.ViewReactionItemBinding
import com.dordarix.twilio.common.enums.Direction
import com.dordarix.twilio.data.models.MemberInfo
import com.dordarix.twilio.data.models.MessageListViewItem
import android.widget.LinearLayout

/**
 * The chat rows: the member's messages on the outgoing row, the coach's on the incoming one.
 */
class MessageListAdapter(
    private val myIdentity: () -> String,
    private val onMessageLongClick: (MessageListViewItem) -> Unit,
    private val onMediaClick: (MessageListViewItem) -> Unit,
) : PagedListAdapter<MessageListViewItem, MessageListAdapter.ViewHolder>(DIFF) {

    /**
     * A change rebinds every row, since each incoming row shows data taken from it.
     */
    var memberInfo: MemberInfo? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Placeholder positions with no loaded item count as incoming.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.direction?.value ?: Direction.INCOMING.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            if (viewType == Direction.OUTGOING.value) {
                RowMessageItemOutgoingBinding.inflate(inflater, parent, false)
            } else {
                RowMessageItemIncomingBinding.inflate(inflater, parent, false)
            },
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A placeholder row stays as it is until its item loads.
        val message = getItem(position) ?: return
        when (val binding = holder.binding) {
            is RowMessageItemIncomingBinding -> {
                binding.message = message
                binding.memberInfo = memberInfo
                binding.executePendingBindings()
                // The avatar placeholder shows while loading, and also when the URL is null or the
                // load fails.
                binding.messageAvatar.load(memberInfo?.coachAvatarUrl) {
                    placeholder(R.drawable.ic_avatar)
                    error(R.drawable.ic_avatar)
                }
                bindCommon(binding.root, binding.messageImage, binding.messageReactionHolder, message)
            }
            is RowMessageItemOutgoingBinding -> {
                binding.message = message
                binding.executePendingBindings()
                bindCommon(binding.root, binding.messageImage, binding.messageReactionHolder, message)
            }
        }
    }

    private fun bindCommon(
        root: android.view.View,
        image: android.widget.ImageView,
        reactionHolder: LinearLayout,
        message: MessageListViewItem,
    ) {
        // Rows are recycled, so a non-GIF row clears any image left by an earlier bind.
        if (message.isGif) image.load(message.body?.trim()) else image.setImageDrawable(null)
        root.setOnLongClickListener {
            onMessageLongClick(message)
            true
        }
        // A click opens media only when the message has a remote media id or a local upload; other
        // rows ignore it.
        root.setOnClickListener { if (message.mediaSid != null || message.mediaUploadUri != null) onMediaClick(message) }
        // Chips are rebuilt on each bind so a recycled row keeps none of its previous chips.
        reactionHolder.removeAllViews()
        message.reactions.forEach { (reaction, identities) ->
            val item = ViewReactionItemBinding.inflate(LayoutInflater.from(reactionHolder.context), reactionHolder, true)
            item.emojiIcon.text = reaction.emoji
            item.emojiCounter.text = identities.size.toString()
            // For example, a reaction whose three identities include the member shows "3" on the
            // selected background.
            if (myIdentity() in identities) item.root.setBackgroundResource(R.drawable.bg_reaction_selected)
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<MessageListViewItem>() {
            override fun areItemsTheSame(oldItem: MessageListViewItem, newItem: MessageListViewItem) =
                oldItem.uuid.ifEmpty { oldItem.sid } == newItem.uuid.ifEmpty { newItem.sid }

            // Relies on the item's equals, so any field change rebinds the row.
            override fun areContentsTheSame(oldItem: MessageListViewItem, newItem: MessageListViewItem) = oldItem == newItem
        }
    }
}
