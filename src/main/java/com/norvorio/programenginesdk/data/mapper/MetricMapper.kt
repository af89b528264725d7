package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.local.StatsMetric
import com.norvorio.programenginesdk.data.model.remote.Metric
import javax.inject.Inject

internal class MetricMapper @Inject constructor(): Mapper <Metric, StatsMetric> {

    override fun map(input: Metric) : StatsMetric {
        // Completed and assigned counts become currentTasks and totalTasks; missing counts default
        // to zero.
        return StatsMetric(
            label = input.label ?: "",
            currentTasks = input.completedTasks ?: 0,
            totalTasks = input.assignedTasks ?: 0
        )
    }

}
