/*
 * Draws a touch marker for the first marked chart entry: a vertical guideline from the point down
 * to the chart bottom, an optional indicator centred on the point, the formatted value above it
 * and a date label under the chart. The draw method paints the guideline, then the indicator, then
 * the labels, so text lands on top. Both labels share one x position, clamped so the value text
 * stays inside the bounds. The tempBounds field is reused as scratch space for text measurement.
 * getInsets reserves room above the chart for the value label.
 */
package com.dordarix.ui.progress

import android.graphics.RectF
import com.patrykandpatrick.vico.core.chart.dimensions.HorizontalDimensions
import com.patrykandpatrick.vico.core.chart.insets.Insets
import com.patrykandpatrick.vico.core.chart.values.ChartValuesProvider
import com.patrykandpatrick.vico.core.component.Component
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.text.TextComponent
import com.patrykandpatrick.vico.core.component.text.VerticalPosition
import com.patrykandpatrick.vico.core.context.DrawContext
import com.patrykandpatrick.vico.core.context.MeasureContext
import com.patrykandpatrick.vico.core.marker.Marker
import com.dordarix.data.model.local.ProgressInfo
import com.dordarix.ui.util.fmtValue
import com.dordarix.ui.util.progressMonthFormatter
import com.dordarix.ui.util.toLocalDate

open class SuMarkerComponent(
    private val label: TextComponent,
    private val dateLabel: TextComponent,
    private val indicator: Component?,
    private val guideline: LineComponent?,
    private val isDailyChart: Boolean,
) : Marker {

    private val tempBounds = RectF()
    /**
     * Starts at 0, which collapses the indicator to a point and adds no lift to the value label
     * until a caller sets it.
     */
    var indicatorSizeDp: Float = 0f

    override fun draw(
        context: DrawContext,
        bounds: RectF,
        markedEntries: List<Marker.EntryModel>,
        chartValuesProvider: ChartValuesProvider,
    ): Unit = with(context) {
        drawGuideline(context, bounds, markedEntries)
        val halfIndicatorSizePx = indicatorSizeDp.pixels / 2
        // Only the first marked entry is used; an empty list throws IndexOutOfBoundsException.
        val markedEntry = markedEntries[0]
        indicator?.draw(
            context = context,
            left = markedEntry.location.x - halfIndicatorSizePx,
            top = markedEntry.location.y - halfIndicatorSizePx,
            right = markedEntry.location.x + halfIndicatorSizePx,
            bottom = markedEntry.location.y + halfIndicatorSizePx,
        )
        drawLabel(context, bounds, markedEntries)
    }

    private fun drawLabel(
        context: DrawContext,
        bounds: RectF,
        markedEntries: List<Marker.EntryModel>,
    ): Unit = with(context) {
        val markedEntry = markedEntries[0]
        val text = markedEntry.entry.y.fmtValue()
        // Entries must be ProgressInfo.Entry, or this cast throws ClassCastException.
        val entry = markedEntry.entry as ProgressInfo.Entry
        val date = entry.timestamp.toLocalDate()
        val dateText = if (isDailyChart) {
            date.atStartOfDay().format(progressMonthFormatter) + " " + date.dayOfMonth
        } else {
            // Weekly label spans the seven days from the start date, using the start month only: a
            // start on the 28th of a 31-day month gives the month followed by "28-3".
            date.atStartOfDay().format(progressMonthFormatter) + " " + date.dayOfMonth + "-" + date.plusDays(6).dayOfMonth
        }
        val textBounds = label.getTextBounds(
            context = context,
            outRect = tempBounds,
            text = text,
        )
        val labelX = markedEntry.location.x.let {
            overrideXPositionToFit(it, bounds, textBounds.width() / 2)
        }
        // The value sits above the point, raised by its own height, its vertical padding and half
        // the indicator, so it clears the indicator.
        label.drawText(
            context = this,
            text = text,
            textX = labelX,
            textY = markedEntry.location.y - textBounds.height() - label.padding.verticalDp.pixels - (indicatorSizeDp.pixels / 2),
            verticalPosition = VerticalPosition.Bottom,
        )
        // Placed just below the chart bottom, offset by the date label's vertical padding.
        dateLabel.drawText(
            context = this,
            text = dateText,
            textX = labelX,
            textY = bounds.bottom + dateLabel.padding.verticalDp.pixels,
            verticalPosition = VerticalPosition.Bottom,
        )
    }

    // Shifts a label centred on xPosition so that it stays within the horizontal bounds.
    private fun overrideXPositionToFit(
        xPosition: Float,
        bounds: RectF,
        halfOfTextWidth: Float,
    ): Float =
        when {
            // With left 0, half width 20 and x 5, 5 - 20 < 0, so the centre moves to 20.
            xPosition - halfOfTextWidth < bounds.left -> bounds.left + halfOfTextWidth
            xPosition + halfOfTextWidth > bounds.right -> bounds.right - halfOfTextWidth
            else -> xPosition
        }

    private fun drawGuideline(
        context: DrawContext,
        bounds: RectF,
        markedEntries: List<Marker.EntryModel>,
    ): Unit = with(context) {
        val markedEntry = markedEntries[0]
        guideline?.drawVertical(
            context = this,
            top = markedEntry.location.y,
            bottom = bounds.bottom,
            centerX = markedEntry.location.x,
        )
    }

    override fun getInsets(
        context: MeasureContext,
        outInsets: Insets,
        horizontalDimensions: HorizontalDimensions,
    ) {
        with(context) {
            // Only the top inset is set, to the value label's height.
            outInsets.top = label.getHeight(context = context)
        }
    }
}
