/*
 * Builds one chip for each Reaction value at construction and keeps the chips in a map. The
 * reactions property is the selected set, and each assignment restyles every chip. A tap toggles
 * that reaction through the same setter, then reports the whole set to onChangeListener.
 */
package com.dordarix.twilio.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dordarix.R
import com.dordarix.databinding.ViewReactionItemBinding
import com.dordarix.twilio.common.enums.Reaction

/**
 * The row of reactions in the message actions dialog: one chip per reaction, the member's own
 * ones marked; a tap toggles one and reports the new set.
 */
class EditReactionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var reactions: Set<Reaction> = emptySet()
        set(value) {
            field = value
            update()
        }

    var onChangeListener: ((Set<Reaction>) -> Unit)? = null

    private val items = mutableMapOf<Reaction, ViewReactionItemBinding>()

    init {
        orientation = HORIZONTAL
        Reaction.values().forEach { reaction ->
            val item = ViewReactionItemBinding.inflate(LayoutInflater.from(context), this, true)
            item.emojiIcon.text = reaction.emoji
            item.root.contentDescription = context.getString(reaction.label)
            item.root.setOnClickListener {
                // Assigning through the setter runs update before the listener sees the new set.
                reactions = if (reaction in reactions) reactions - reaction else reactions + reaction
                onChangeListener?.invoke(reactions)
            }
            items[reaction] = item
        }
        update()
    }

    private fun update() {
        items.forEach { (reaction, item) ->
            val selected = reaction in reactions
            item.root.setBackgroundResource(if (selected) R.drawable.bg_reaction_selected else R.drawable.bg_reaction)
            // Selected chips show a count of 1, since the set holds only this member's picks;
            // unselected chips show no count.
            item.emojiCounter.text = if (selected) "1" else ""
        }
    }
}
