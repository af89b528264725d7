/*
 * Defines three fixed energy levels, each a parcelable singleton carrying a label string, an icon
 * and a string id, and maps a stored id back to its level.
 */
package com.dordarix.data.model.local

import android.os.Parcelable
import com.dordarix.R
import kotlinx.parcelize.Parcelize

sealed class EnergyLevel(
    override val labelResId: Int,
    override val iconResId: Int,
    override val id: String
) : Level(labelResId, iconResId, id), Parcelable {

    @Parcelize
    object Energetic :
        EnergyLevel(R.string.energetic_label, R.drawable.ic_full_battery, id = "3")

    @Parcelize
    object Normal :
        EnergyLevel(R.string.normal_label, R.drawable.ic_half_battery, id = "2")

    @Parcelize
    object Fatigued :
        EnergyLevel(R.string.fatigued_label, R.drawable.ic_empty_battery, id = "1")

    companion object {
        /**
         * Ids run from "1" for Fatigued to "3" for Energetic; null or any other string, such as
         * "4", gives null rather than a default level.
         */
        fun fromId(id: String?): EnergyLevel? {
            return when (id) {
                "1" -> Fatigued
                "2" -> Normal
                "3" -> Energetic
                else -> null
            }
        }
    }
}
