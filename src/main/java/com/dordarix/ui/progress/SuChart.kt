/*
 * Draws one progress graph: a header row and a card holding a Vico chart, which is a column chart
 * or a line chart depending on the graph type. The entries are converted to the chosen unit of
 * measurement and wrapped in a model, and that model drives the chart, its y range and the card's
 * content. The bottom axis combines DateAxisItemPlacer with a formatter that turns x values into
 * date text. A persistent-marker map is shared between the marker listener, which writes it, and
 * the chart, which draws it, and the map is cleared whenever the timeframe changes. Daily line
 * charts fix the x range to the last four or twelve weeks, ending today.
 */
package com.dordarix.ui.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import com.patrykandpatrick.vico.compose.axis.axisGuidelineComponent
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberEndAxis
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.column.columnChart
import com.patrykandpatrick.vico.compose.chart.line.lineChart
import com.patrykandpatrick.vico.compose.chart.scroll.rememberChartScrollSpec
import com.patrykandpatrick.vico.compose.component.shapeComponent
import com.patrykandpatrick.vico.compose.style.currentChartStyle
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.chart.DefaultPointConnector
import com.patrykandpatrick.vico.core.chart.copy
import com.patrykandpatrick.vico.core.chart.layout.HorizontalLayout
import com.patrykandpatrick.vico.core.chart.values.AxisValuesOverrider
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.text.TextComponent
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import com.patrykandpatrick.vico.core.marker.Marker
import com.patrykandpatrick.vico.core.marker.MarkerVisibilityChangeListener
import com.dordarix.R
import com.dordarix.data.model.local.ProgressInfo
import com.dordarix.data.model.local.UnitOfMeasurement
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.caption1
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.theme.title2
import com.dordarix.ui.util.convert
import com.dordarix.ui.util.fmtValue
import com.dordarix.ui.util.parseWeight
import com.dordarix.ui.util.progressMonthFormatter
import com.dordarix.ui.util.progressMonthYearFormatter
import com.dordarix.ui.util.toEpochSecond
import com.dordarix.ui.util.toLocalDate
import com.dordarix.ui.util.weight
import java.time.LocalDate

/**
 * Passed as maxItemCount, so the end axis shows at most this many labels.
 */
private const val END_AXIS_LABEL_COUNT = 4

/**
 * Builds the header first, then the chart component, then the card. The chart is drawn only when
 * the converted model is non-null; otherwise the card stays empty.
 */
@Composable
fun SuChart(
    graphInfo: ProgressInfo.GraphInfo,
    timeframe: Timeframe,
    unit: UnitOfMeasurement,
    onInfoClick: () -> Unit,
) {
    // isDaily selects the marker style, the date label format, whether line points and background
    // shaders are drawn, and whether the x range is fixed.
    val isDaily = graphInfo.valueType == ProgressInfo.ValueType.Daily
    val showChangePills = graphInfo.showChangePills

    val marker = rememberMarker(isProgressDataBox = isDaily)
    // Maps an entry's x to the marker kept on screen for it. Every assignment is either empty or a
    // single pair, so at most one marker persists at a time.
    var persistentMarkers by remember { mutableStateOf<Map<Float, Marker>>(emptyMap()) }
    val model = ChartEntryModelProducer(
        graphInfo.entries.convert(
            unitOfMeasurement = unit,
            unit = graphInfo.unit,
        ),
    ).getModel()
    // Keyed on timeframe, so switching the range drops a marker placed on the previous data. On
    // the first composition the map is already empty.
    LaunchedEffect(key1 = timeframe) {
        persistentMarkers = emptyMap()
    }

    // Bar charts read the x value as an index into graphInfo.entries: x 2.0 labels the date of
    // entries[2], and an index outside the list gives an empty label. Line charts treat x as a
    // timestamp, matching the epoch-second bounds used for daily charts.
    val axisLabelFormatter = AxisValueFormatter<AxisPosition.Horizontal.Bottom> { givenValue, _ ->
        if (graphInfo.type == ProgressInfo.ChartType.Bar) {
            graphInfo.entries.getOrNull(givenValue.toInt())
                ?.let { dateValue ->
                    dateFormatter(isDaily, timeframe, dateValue.timestamp.toLocalDate())
                } ?: ""
        } else {
            dateFormatter(isDaily, timeframe, givenValue.toLong().toLocalDate())
        }
    }

    // Shared by the end axis and the bottom axis: 12sp gray text with 24dp of padding above it.
    val labelTextComponent = TextComponent.Builder().apply {
        color = SuApplicationTheme.colors.gray5.toArgb()
        textSizeSp = 12.sp.value
        padding = MutableDimensions(
            startDp = 0f,
            topDp = 24.dp.value,
            endDp = 0f,
            bottomDp = 0f,
        )
    }.build()
    val guideline = axisGuidelineComponent(
        color = SuApplicationTheme.elementColors.progressGuideline,
        shape = Shapes.rectShape,
    )
    // Keeps the persistent marker in step with taps. A moved marker always replaces the stored
    // one, and a shown marker toggles it.
    val markerVisibilityChangeListener = object : MarkerVisibilityChangeListener {
        override fun onMarkerMoved(marker: Marker, markerEntryModels: List<Marker.EntryModel>) {
            // Keys the map by the x of the first entry model only, so one x holds the marker even
            // when several entries share it.
            persistentMarkers = mapOf(markerEntryModels.first().entry.x to marker)
        }

        override fun onMarkerShown(marker: Marker, markerEntryModels: List<Marker.EntryModel>) {
            val x = markerEntryModels.first().entry.x
            // Showing the marker on an already marked entry clears the persistent marker.
            persistentMarkers = if (x in persistentMarkers) {
                emptyMap()
            } else {
                mapOf(x to marker)
            }
        }
    }
    // The header splits the width 78% to 22%. The left side holds the title plus either change
    // pills or the value-type label, and the right side holds a legend dot with the unit label.
    Row(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterVertically)
                .weight(0.78f)
                .wrapContentWidth(Alignment.Start),
        ) {
            // With pills, the title is centred against the pill row; without pills, it shares a
            // baseline with the caption label beside it.
            Text(
                modifier = if (showChangePills) {
                    Modifier.align(Alignment.CenterVertically)
                } else {
                    Modifier.alignByBaseline()
                },
                text = graphInfo.title,
                style = MaterialTheme.typography.title2.weight(FontWeight.W700),
                color = MaterialTheme.colors.onBackground,
            )
            if (showChangePills) {
                DailyGraphHeader(
                    total = graphInfo.total,
                    percent = graphInfo.percent,
                    unit = unit,
                    onInfoClick = onInfoClick,
                )
            } else {
                Text(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .alignByBaseline(),
                    style = MaterialTheme.typography.caption1.weight(FontWeight.W400),
                    color = SuApplicationTheme.colors.gray6,
                    text = stringResource(graphInfo.valueType.labelResId),
                )
            }
        }
        // mergeDescendants makes the dot and the unit label one node for accessibility, so they
        // are read together.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterVertically)
                .weight(0.22f)
                .wrapContentWidth(Alignment.End)
                .semantics(mergeDescendants = true) { },
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .align(Alignment.CenterVertically)
                    .size(12.dp)
                    .clip(CircleShape)
                    .background(
                        color = SuApplicationTheme.colors.primaryTheme,
                    ),
            )
            Text(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .align(Alignment.CenterVertically),
                text = stringResource(graphInfo.unit.labelResId(unit)),
                style = MaterialTheme.typography.caption2.weight(FontWeight.W400),
                color = MaterialTheme.colors.onBackground,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }

    val chart = when (graphInfo.type) {
        ProgressInfo.ChartType.Bar -> {
            val columns = currentChartStyle.columnChart.columns
            // Rebuilds the column components only when the style's columns change. Each keeps its
            // style colour but is drawn as a 100dp-thick rectangle.
            val columnChart = remember(columns) {
                columns.map {
                    LineComponent(
                        color = it.color,
                        thicknessDp = 100f,
                        shape = Shapes.rectShape,
                    )
                }
            }
            columnChart(persistentMarkers = persistentMarkers, columns = columnChart)
        }
        ProgressInfo.ChartType.Line -> {
            val lines = currentChartStyle.lineChart.lines
            // A fully rounded (100% corner) shape in the primary colour, used as the point marker
            // on daily line charts only.
            val roundPointGap =
                shapeComponent(
                    shape = Shapes.roundedCornerShape(allPercent = 100),
                    color = SuApplicationTheme.colors.primaryTheme,
                )
            // Every line is drawn with straight segments (cubic strength 0) and 7dp points. Daily
            // lines drop the background shader and show round points; other lines keep the shader
            // and have no points.
            val lineChart = remember(lines) {
                lines.map { line ->
                    val pointConnector = DefaultPointConnector(cubicStrength = 0f)
                    line.copy(
                        pointSizeDp = 7f,
                        lineBackgroundShader = if (isDaily) null else line.lineBackgroundShader,
                        pointConnector = pointConnector,
                        point = if (isDaily) {
                            roundPointGap
                        } else {
                            null
                        },
                    )
                }
            }

            lineChart(
                persistentMarkers = persistentMarkers,
                lines = lineChart,
                axisValuesOverrider = model?.let {
                    // Pads the y range by 10 on each side, with the lower bound clamped at 0. For
                    // example, minY 4 and maxY 50 give 0..60, and minY 30 with maxY 30 gives
                    // 20..40. A maxY of 0 keeps the top at 0.
                    val minimum = (it.minY - 10).coerceAtLeast(0f)
                    val maximum = if (it.maxY == 0f) {
                        0f
                    } else {
                        it.maxY + 10
                    }
                    // x bounds are fixed only for daily charts, from the timeframe's start to
                    // today. A null bound leaves that side to the library.
                    AxisValuesOverrider.fixed(
                        minX = if (isDaily) {
                            getStartDateTimestamp(timeframe)
                        } else {
                            null
                        },
                        maxX = if (isDaily) {
                            getEndDateTimestamp()
                        } else {
                            null
                        },
                        minY = minimum,
                        maxY = maximum,
                    )
                },
            )
        }
    }

    // Without a model the card renders with no chart inside.
    Card(
        shape = RoundedCornerShape(14.dp),
        backgroundColor = SuApplicationTheme.colors.gray1,
        elevation = 0.dp,
        modifier = Modifier.padding(top = 8.dp),
    ) {
        if (model != null) {
            Box(modifier = Modifier.padding(16.dp)) {
                Chart(
                    model = model,
                    chart = chart,
                    endAxis = rememberEndAxis(
                        label = labelTextComponent,
                        axis = null,
                        tick = null,
                        guideline = guideline,
                        itemPlacer = AxisItemPlacer.Vertical.default(maxItemCount = END_AXIS_LABEL_COUNT),
                    ),
                    bottomAxis = rememberBottomAxis(
                        label = labelTextComponent,
                        axis = null,
                        tick = null,
                        guideline = guideline,
                        valueFormatter = axisLabelFormatter,
                        itemPlacer = DateAxisItemPlacer(graphInfo = graphInfo),
                    ),
                    chartScrollSpec = rememberChartScrollSpec(isScrollEnabled = false),
                    isZoomEnabled = false,
                    horizontalLayout = HorizontalLayout.FullWidth(
                        unscalableStartPaddingDp = 8f,
                        unscalableEndPaddingDp = 8f,
                    ),
                    marker = marker,
                    markerVisibilityChangeListener = markerVisibilityChangeListener,
                )
            }
        }
    }
}

/**
 * Daily charts show the month text and the day, such as the month then 5. Otherwise the format
 * depends on the timeframe. TwelveWeeks shows the span of the date's whole month, for example 1-29
 * for February of a leap year. FourWeeks shows the day and the day six days later, so the 28th of
 * a 31-day month becomes 28-3.
 */
private fun dateFormatter(
    isDaily: Boolean,
    timeframe: Timeframe,
    date: LocalDate,
) = if (isDaily) {
    "${date.atStartOfDay().format(progressMonthFormatter)} ${date.dayOfMonth}"
} else {
    when (timeframe) {
        Timeframe.Lifetime -> "${date.atStartOfDay().format(progressMonthYearFormatter)}"
        Timeframe.CurrentYear -> "${date.atStartOfDay().format(progressMonthFormatter)}"
        Timeframe.TwelveWeeks -> {
            "${date.atStartOfDay().format(progressMonthFormatter)} ${
                date.withDayOfMonth(1).dayOfMonth
            }-${date.withDayOfMonth(date.month.length(date.isLeapYear)).dayOfMonth}"
        }
        Timeframe.FourWeeks -> "${date.atStartOfDay().format(progressMonthFormatter)} ${date.dayOfMonth}-${date.plusDays(6).dayOfMonth}"
    }
}

/**
 * Goes back 4 weeks for FourWeeks and 12 weeks for every other timeframe, then returns that date's
 * epoch seconds as a Float for the chart's x axis.
 */
fun getStartDateTimestamp(timeframe: Timeframe): Float {
    val then = LocalDate.now().minusWeeks(
        when (timeframe) {
            Timeframe.FourWeeks -> 4
            else -> 12
        },
    )
    return then.toEpochSecond().toFloat()
}

/**
 * The right-hand x bound for daily charts: today's date in the same epoch-second units as the
 * start bound.
 */
fun getEndDateTimestamp() = LocalDate.now().toEpochSecond().toFloat()

/**
 * Lays out a percent-change pill, a total pill and an info button that calls onInfoClick. A null
 * percent or total gives its pill empty text. The total goes through parseWeight with a pounds
 * label for Imperial units and a kilograms label otherwise.
 */
@Composable
fun DailyGraphHeader(
    total: Float?,
    percent: Float?,
    unit: UnitOfMeasurement,
    onInfoClick: () -> Unit,
) {
    Row {
        GraphHeaderPill(
            modifier = Modifier.align(Alignment.CenterVertically),
            color = SuApplicationTheme.elementColors.progressChangePillBackground,
            text = percent?.let { "${it.fmtValue()} %" } ?: "",
        )
        GraphHeaderPill(
            modifier = Modifier.align(Alignment.CenterVertically),
            color = SuApplicationTheme.colors.primaryVariantLightTheme,
            text = total?.let {
                "${it.parseWeight(unit)} ${
                    stringResource(
                        id = if (unit is UnitOfMeasurement.Imperial) {
                            R.string.pounds
                        } else {
                            R.string.unit_kg
                        },
                    )
                }"
            } ?: "",
        )
        IconButton(
            modifier = Modifier.align(Alignment.CenterVertically),
            onClick = onInfoClick,
        ) {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
            )
        }
    }
}

/**
 * Draws one value as single-line text, ellipsized if too long, inside a 45dp-rounded coloured
 * background with 4dp of start padding. Its contents are merged into one accessibility node.
 */
@Composable
fun GraphHeaderPill(
    modifier: Modifier,
    color: Color,
    text: String,
) {
    Box(
        modifier = modifier
            .padding(start = 4.dp)
            .clip(RoundedCornerShape(45.dp))
            .background(color = color)
            .semantics(mergeDescendants = true) { },
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 4.dp)
                .align(Alignment.Center),
            text = text,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption2.weight(FontWeight.W500),
            color = SuApplicationTheme.colors.onBackgroundTheme,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Shows the daily header with a metric total and a 20.5 percent change.
 */
@Composable
@Preview
private fun DailyGraphHeaderPreview() {
    SuApplicationTheme {
        DailyGraphHeader(
            total = 160000f,
            percent = 20.5f,
            unit = UnitOfMeasurement.Metric,
            onInfoClick = { },
        )
    }
}
