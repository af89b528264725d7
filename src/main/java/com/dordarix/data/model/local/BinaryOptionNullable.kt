/*
 * Defines a parcelable two-state choice whose lookup keeps an unrecognised id apart from an
 * explicit No answer.
 */
package com.dordarix.data.model.local

import android.os.Parcelable
import androidx.annotation.StringRes
import com.dordarix.R
import kotlinx.parcelize.Parcelize

/**
 * Yes/No choice whose [fromId] yields null for an unknown id.
 */
sealed class BinaryOptionNullable(
    @get:StringRes override val labelResId: Int,
    override val id: String,
) : SelectOption(labelResId, id), Parcelable {

    @Parcelize
    object Yes : BinaryOptionNullable(R.string.yes_label, "1")

    @Parcelize
    object No : BinaryOptionNullable(R.string.no_label, "0")

    companion object {
        /**
         * For example, "2" or null gives null, so callers must handle the missing case themselves.
         */
        fun fromId(id: String?): BinaryOptionNullable? = when (id) {
            "1" -> Yes
            "0" -> No
            else -> null
        }
    }

    /**
     * Exhaustive over both sealed objects, so adding a subclass breaks compilation here until it
     * is mapped.
     */
    fun toBoolean(): Boolean = when (this) {
        Yes -> true
        No -> false
    }
}
