/*
 * Pairs a MeasureValue with an optional goal and a change that defaults to zero.
 */
package com.dordarix.data.model.local

data class AverageItem(
    val measure: MeasureValue,
    val goal: Float? = null,
    val change: Float = 0f,
)
