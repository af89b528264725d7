/*
 * Defines the fixed set of measurement data sources, each a parcelable select option with a label
 * resource and a string id, and maps a stored id back to its source.
 */
package com.dordarix.data.model.local

import android.os.Parcelable
import com.dordarix.R
import kotlinx.parcelize.Parcelize

/**
 * The private constructor means the nested objects are the only possible instances.
 */
sealed class MeasurementsDataSource private constructor(
    override val labelResId: Int,
    override val id: String,
) : SelectOption(labelResId, id),
    Parcelable {
    @Parcelize
    object ManualInput : MeasurementsDataSource(
        R.string.manual_input,
        "2",
    )

    @Parcelize
    object HealthConnect : MeasurementsDataSource(
        R.string.health_connect_measurements,
        "4",
    )

    /**
     * For example, fromId("4") returns HealthConnect, while null or "3" falls through to
     * ManualInput.
     */
    companion object {
        /**
         * Retrieves [MeasurementsDataSource] from an id.
         * [ManualInput] is selected if there is no match.
         */
        fun fromId(id: String?): MeasurementsDataSource =
            when (id) {
                "4" -> HealthConnect
                "2" -> ManualInput
                else -> ManualInput
            }
    }
}
