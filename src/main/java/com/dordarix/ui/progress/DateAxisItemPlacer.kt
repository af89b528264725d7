/*
 * Chooses which x values get labels on the progress chart's bottom axis, and adds no inset at
 * either end. The labels come from the chart's current min and max x and the size of its first
 * series, so they follow whatever model the chart draws. For bar charts the middle label is
 * rounded to a whole x, which matches SuChart's bottom-axis formatter reading a bar's x as an
 * index into the graph entries.
 */
package com.dordarix.ui.progress

import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.chart.dimensions.HorizontalDimensions
import com.patrykandpatrick.vico.core.chart.draw.ChartDrawContext
import com.patrykandpatrick.vico.core.context.MeasureContext
import com.dordarix.data.model.local.ProgressInfo
import kotlin.math.roundToInt

class DateAxisItemPlacer(private val graphInfo: ProgressInfo.GraphInfo) : AxisItemPlacer.Horizontal {
    override fun getEndHorizontalAxisInset(
        context: MeasureContext,
        horizontalDimensions: HorizontalDimensions,
        tickThickness: Float,
    ): Float = 0f

    override fun getStartHorizontalAxisInset(
        context: MeasureContext,
        horizontalDimensions: HorizontalDimensions,
        tickThickness: Float,
    ): Float = 0f

    /**
     * Picks labels by the number of entries in the first series: zero entries give no labels, one
     * gives only minX, two give minX and maxX, and three or more add the midpoint between them.
     */
    override fun getLabelValues(
        context: ChartDrawContext,
        visibleXRange: ClosedFloatingPointRange<Float>,
        fullXRange: ClosedFloatingPointRange<Float>,
    ): List<Float> {
        val chartValues = context.chartValuesProvider.getChartValues()
        val series = chartValues.chartEntryModel.entries[0]
        val labelValues = mutableListOf<Float>()
        return when (series.isEmpty()) {
            true -> emptyList()
            false -> series.size.let {
                labelValues.add(chartValues.minX)
                when {
                    it > 1 -> {
                        if (it > 2) {
                            labelValues.add(
                                ((chartValues.maxX + chartValues.minX) / 2).let { middleValue ->
                                    when (graphInfo.type) {
                                        // A bar's x is an entry index, so the midpoint is rounded
                                        // to a whole number: minX 0 and maxX 5 give 2.5, which
                                        // rounds to 3. Line charts keep 2.5.
                                        ProgressInfo.ChartType.Bar -> middleValue.roundToInt().toFloat()
                                        ProgressInfo.ChartType.Line -> middleValue
                                    }
                                },
                            )
                        }
                        labelValues += chartValues.maxX
                    }
                }
                labelValues
            }
        }
    }

    override fun getAddLastLabelPadding(context: MeasureContext): Boolean = true
    override fun getAddFirstLabelPadding(context: MeasureContext): Boolean = true
    /**
     * Returns min, midpoint and max whatever the entry count, so space is measured for three
     * labels even when fewer are drawn.
     */
    override fun getMeasuredLabelValues(
        context: MeasureContext,
        horizontalDimensions: HorizontalDimensions,
        fullXRange: ClosedFloatingPointRange<Float>,
    ): List<Float> {
        val chartValues = context.chartValuesProvider.getChartValues()
        return listOf(
            chartValues.minX,
            (chartValues.minX + chartValues.maxX) / 2,
            chartValues.maxX,
        )
    }
}
