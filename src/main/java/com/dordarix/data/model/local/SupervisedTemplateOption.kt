/*
 * Defines a closed set of four parcelable template choices, each pairing a display string resource
 * with a numeric string id, and maps a stored id back to its singleton object.
 */
package com.dordarix.data.model.local

import android.os.Parcelable

import com.dordarix.R

import kotlinx.parcelize.Parcelize

sealed class SupervisedTemplateOption(
    override val labelResId: Int,
    override val id: String
) : SelectOption(labelResId, id), Parcelable {

    companion object {
        /**
         * Unknown ids, including null, return null rather than a default option.
         */
        fun fromId(id: String?): SupervisedTemplateOption? = when (id) {
            "1" -> WeightLoss
            "2" -> WeightGain
            "3" -> MuscleGain
            "4" -> Keto
            else -> null
        }
    }

    @Parcelize
    object WeightLoss : SupervisedTemplateOption(R.string.weight_loss_label, "1")

    @Parcelize
    object WeightGain : SupervisedTemplateOption(R.string.weight_gain_label, "2")

    @Parcelize
    object MuscleGain : SupervisedTemplateOption(R.string.muscle_gain_label, "3")

    @Parcelize
    object Keto : SupervisedTemplateOption(R.string.keto_label, "4")
}
