/*
 * Converts one remote graph into chart data. Type, unit and value type are parsed from their
 * strings, the title's first letter is capitalised, and data points become chart entries whose x
 * axis depends on the chart type.
 */
package com.dordarix.data.mapper

import com.dordarix.data.model.local.ProgressInfo
import com.dordarix.data.model.remote.ProgressInfoResponse
import java.util.Locale
import javax.inject.Inject

class GraphMapper @Inject constructor() :
    Mapper<ProgressInfoResponse.Graph, ProgressInfo.GraphInfo> {

    override fun map(input: ProgressInfoResponse.Graph) = with(input) {
        // Parsed once here because mapDataPoints needs it to choose between index and timestamp
        // for x.
        val chartType = ProgressInfo.ChartType.fromString(type)
        // Change pills show for daily value types or when the raw title is exactly "weight",
        // checked before capitalisation. Missing data points give an empty entry list.
        ProgressInfo.GraphInfo(
            title = title?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            } ?: "",
            type = chartType,
            unit = ProgressInfo.UnitType.fromString(unit),
            valueType = ProgressInfo.ValueType.fromString(valueType),
            entries = mapDataPoints(dataPoints, chartType),
            total = change?.total,
            percent = change?.percentage,
            showChangePills = ProgressInfo.ValueType.fromString(valueType) == ProgressInfo.ValueType.Daily ||
                input.title == "weight"
        )
    }

    // Bar charts are laid out by index rather than by creation time
    private fun mapDataPoints(dataPoints: List<ProgressInfoResponse.DataPoint>?, type: ProgressInfo.ChartType) =
        dataPoints?.mapIndexed { index, data ->
            ProgressInfo.Entry(
                timestamp = data.createdAt,
                x = if (type == ProgressInfo.ChartType.Bar) index.toFloat() else data.createdAt.toFloat(),
                y = data.value ?: 0f
            )
        }.orEmpty()
}
