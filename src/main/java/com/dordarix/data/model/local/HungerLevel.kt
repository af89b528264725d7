/*
 * Defines three fixed hunger states as parcelable singleton objects, each with a label string
 * resource, a stomach icon drawable and a string id, and maps a stored id back to its state.
 */
package com.dordarix.data.model.local

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dordarix.R
import kotlinx.parcelize.Parcelize

sealed class HungerLevel(
    @StringRes override val labelResId: Int,
    @DrawableRes override val iconResId: Int,
    override val id: String
) : Level(labelResId, iconResId, id), Parcelable {

    @Parcelize
    object Hungry : HungerLevel(
        labelResId = R.string.hungry_label,
        iconResId = R.drawable.ic_empty_stomach,
        id = "1"
    )

    @Parcelize
    object Satisfied : HungerLevel(
        labelResId = R.string.satisfied_label,
        iconResId = R.drawable.ic_half_stomach,
        id = "2"
    )

    @Parcelize
    object Stuffed : HungerLevel(
        labelResId = R.string.stuffed_label,
        iconResId = R.drawable.ic_full_stomach,
        id = "3"
    )

    companion object {
        /**
         * Matches only the exact strings "1" to "3"; null or any other id, such as "4" or " 1",
         * yields null rather than a default state.
         */
        fun fromId(id: String?): HungerLevel? {
            return when (id) {
                "1" -> Hungry
                "2" -> Satisfied
                "3" -> Stuffed
                else -> null
            }
        }
    }
}
