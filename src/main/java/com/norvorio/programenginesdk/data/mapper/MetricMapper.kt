/*
 * Converts a remote metric into a local StatsMetric and uses the label as the pillar. A null label
 * becomes an empty string and null task counts become zero.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.local.StatsMetric
import com.norvorio.programenginesdk.data.model.remote.Metric
import javax.inject.Inject

internal class MetricMapper @Inject constructor(): Mapper <Metric, StatsMetric> {

    override fun map(input: Metric) : StatsMetric {
        return StatsMetric(
            pillar = input.label ?: "",
            completedTasks = input.completedTasks ?: 0,
            assignedTasks = input.assignedTasks ?: 0
        )
    }

}
