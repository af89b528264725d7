package com.dordarix.twilio.common.enums

import androidx.annotation.StringRes
import com.dordarix.R

/**
 * The reactions a message can carry; value is the key kept in the message attributes.
 */
enum class Reaction(val value: String, val emoji: String, @StringRes val label: Int) {
    HEART("heart", "\u2764\uFE0F", R.string.reaction_heart),
    LAUGH("laugh", "\uD83D\uDE02", R.string.reaction_laugh),
    SAD("sad", "\uD83D\uDE22", R.string.reaction_sad),
    POUTING("pouting", "\uD83D\uDE21", R.string.reaction_pouting),
    THUMBS_UP("thumbs_up", "\uD83D\uDC4D", R.string.reaction_thumbs_up),
    THUMBS_DOWN("thumbs_down", "\uD83D\uDC4E", R.string.reaction_thumbs_down);

    companion object {
        fun fromValue(value: String) = values().firstOrNull { it.value == value }
    }
}
