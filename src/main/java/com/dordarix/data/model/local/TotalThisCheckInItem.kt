/*
 * Pairs a measure value with an optional average, null by default.
 */
package com.dordarix.data.model.local

data class TotalThisCheckInItem(
    val measure: MeasureValue,
    val average: Float? = null,
)
