/*
 * Defines a closed set of three feeling ratings. Each one is a parcelable singleton with a label
 * resource and a string id, and fromId turns that id back into the singleton.
 */
package com.dordarix.data.model.local

import android.os.Parcelable
import androidx.annotation.StringRes
import com.dordarix.R
import kotlinx.parcelize.Parcelize

sealed class FeelingToday(
    @get:StringRes override val labelResId: Int, override
    val id: String
) : SelectOption(labelResId, id), Parcelable {

    @Parcelize
    object Good : FeelingToday(
        labelResId = R.string.feeling_good_label,
        id = GOOD_ID
    ) {
    }

    @Parcelize
    object PrettyDarnGood : FeelingToday(
        labelResId = R.string.feeling_pretty_good_label,
        id = PRETTY_DARN_GOOD_ID
    ) {
    }

    @Parcelize
    object NeedsImprovement : FeelingToday(
        labelResId = R.string.feeling_bad_label,
        id = NEEDS_IMPROV_ID
    ) {
    }

    companion object {
        private const val GOOD_ID = "1"
        private const val PRETTY_DARN_GOOD_ID = "2"
        private const val NEEDS_IMPROV_ID = "3"

        /**
         * "1", "2" and "3" map to Good, PrettyDarnGood and NeedsImprovement; null or any other
         * string yields null.
         */
        fun fromId(id: String?): FeelingToday? = when (id) {
            GOOD_ID -> Good
            PRETTY_DARN_GOOD_ID -> PrettyDarnGood
            NEEDS_IMPROV_ID -> NeedsImprovement
            else -> null
        }
    }
}
