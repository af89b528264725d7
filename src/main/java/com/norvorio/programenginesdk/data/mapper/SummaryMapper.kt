/*
 * Maps a plan response into a stats model, filling each missing field with a neutral default.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.local.StatsMetric
import com.norvorio.programenginesdk.data.model.local.StatsModel
import com.norvorio.programenginesdk.data.model.remote.Metric
import com.norvorio.programenginesdk.data.model.remote.PlanResponse
import javax.inject.Inject

internal class SummaryMapper @Inject constructor(
    private val metricListMapper: NullableInputListMapper<Metric, StatsMetric>,
) : Mapper<PlanResponse, StatsModel> {
    /**
     * A null summary gives 0.0 percent and empty strings. Its metrics go to metricListMapper even
     * when null, which leaves that case to the nullable-input list mapper.
     */
    override fun map(input: PlanResponse) = StatsModel(
        planName = input.name.orEmpty(),
        completePercent = input.summary?.completePercent ?: 0.0f,
        startDate = input.summary?.startDate.orEmpty(),
        startStr = input.summary?.startStr.orEmpty(),
        metrics = metricListMapper.map(input.summary?.metrics),
    )
}
