/*
 * Summarizes one plan: its name, completion as a Float, two start strings and per-pillar metrics.
 */
package com.norvorio.programenginesdk.data.model.local

data class StatsModel(
    val planName: String,
    val completePercent: Float,
    val startDate: String,
    val startStr: String,
    val metrics: List<StatsMetric>
)
