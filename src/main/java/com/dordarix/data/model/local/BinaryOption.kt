/*
 * Models a two-state choice as parcelable singleton SelectOption subclasses, converting string ids
 * "1"/"0" and booleans in both directions.
 */
package com.dordarix.data.model.local

import android.os.Parcelable
import androidx.annotation.StringRes
import com.dordarix.R
import kotlinx.parcelize.Parcelize

sealed class BinaryOption(
    @get:StringRes override val labelResId: Int,
    override val id: String,
) : SelectOption(labelResId, id), Parcelable {

    @Parcelize
    object Yes : BinaryOption(R.string.yes_label, "1")

    @Parcelize
    object No : BinaryOption(R.string.no_label, "0")

    companion object {
        /**
         * Any id other than "1", including null or "2", resolves to No.
         */
        fun fromId(id: String?): BinaryOption = when (id) {
            "1" -> Yes
            "0" -> No
            else -> No
        }

        /**
         * Same mapping as fromId, except that null or unrecognised ids fall back to Yes.
         */
        fun fromIdTrueDefault(id: String?): BinaryOption = when (id) {
            "1" -> Yes
            "0" -> No
            else -> Yes
        }

        fun fromBoolean(value: Boolean): BinaryOption = if (value) Yes else No
    }

    /**
     * The when is exhaustive over the two sealed objects, so no else branch is needed.
     */
    fun toBoolean(): Boolean = when (this) {
        Yes -> true
        No -> false
    }
}
